/*
 * Binds a layout consisting of a single CheckedTextView, published both as getRoot() and as
 * TextItem. Both inflate overloads end in bind, which only rejects null and casts, since there are
 * no children to look up.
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

public final class BarangCbojenisDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView TextItem;

  private BarangCbojenisDropdownBinding(@NonNull CheckedTextView rootView,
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
  public static BarangCbojenisDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarangCbojenisDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.barang_cbojenis_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarangCbojenisDropdownBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    CheckedTextView TextItem = (CheckedTextView) rootView;

    return new BarangCbojenisDropdownBinding((CheckedTextView) rootView, TextItem);
  }
}
