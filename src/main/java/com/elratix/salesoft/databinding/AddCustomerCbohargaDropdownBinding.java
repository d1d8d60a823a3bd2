/*
 * Wraps a layout whose root is a single CheckedTextView, published both through getRoot() and as
 * TextItem, which are the same object. Both inflate overloads end in bind, which only rejects null
 * and casts.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratix.salesoft.R;

public final class AddCustomerCbohargaDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same reference as rootView, since both are set from the one cast in bind.
   */
  @NonNull
  public final CheckedTextView TextItem;

  private AddCustomerCbohargaDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView TextItem) {
    this.rootView = rootView;
    this.TextItem = TextItem;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomerCbohargaDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomerCbohargaDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the root take layout params suited to it, because adding it
    // happens below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_customer_cboharga_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCustomerCbohargaDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type ends here with a ClassCastException.
    CheckedTextView TextItem = (CheckedTextView) rootView;

    return new AddCustomerCbohargaDropdownBinding((CheckedTextView) rootView, TextItem);
  }
}
