/*
 * Typed holder for the daftar_stock_cbojenis_dropdown layout, whose root is a single
 * CheckedTextView. bind looks nothing up: the TextItem field is the root itself. Binding fails
 * only on a null root, or with ClassCastException if the root is another view type.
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

public final class DaftarStockCbojenisDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView TextItem;

  private DaftarStockCbojenisDropdownBinding(@NonNull CheckedTextView rootView,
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
  public static DaftarStockCbojenisDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarStockCbojenisDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the CheckedTextView itself. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.daftar_stock_cbojenis_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarStockCbojenisDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is done twice, so TextItem and rootView hold one object and getRoot() equals
    // TextItem.
    CheckedTextView TextItem = (CheckedTextView) rootView;

    return new DaftarStockCbojenisDropdownBinding((CheckedTextView) rootView, TextItem);
  }
}
