/*
 * Wraps an inflated dropdown item layout whose root is a single CheckedTextView, so the same view
 * serves as both the root and the TextItem field. inflate builds the view and hands it to bind,
 * which only casts it and does no child lookup.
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

public final class DaftarStockCbosupplierDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView TextItem;

  private DaftarStockCbosupplierDropdownBinding(@NonNull CheckedTextView rootView,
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
  public static DaftarStockCbosupplierDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarStockCbosupplierDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daftar_stock_cbosupplier_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarStockCbosupplierDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a CheckedTextView, this cast throws ClassCastException; otherwise both
    // fields hold the same object.
    CheckedTextView textItem = (CheckedTextView) rootView;

    return new DaftarStockCbosupplierDropdownBinding((CheckedTextView) rootView, textItem);
  }
}
