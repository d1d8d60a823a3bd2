/*
 * Typed holder for the daftar_stock_cbosupplier layout, whose root is a single TextView. bind does
 * no ID lookup: the text1 field is the root cast to TextView. A null root throws
 * NullPointerException and a non-TextView root throws ClassCastException.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratix.salesoft.R;

public final class DaftarStockCbosupplierBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DaftarStockCbosupplierBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DaftarStockCbosupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarStockCbosupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the TextView root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.daftar_stock_cbosupplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarStockCbosupplierBinding bind(@NonNull View rootView) {
    // Explicit null guard with the message rootView; there are no child IDs, so no missing-view
    // error is possible.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is not searched for; it is the root itself, so text1 and getRoot() are the same view.
    TextView text1 = (TextView) rootView;

    return new DaftarStockCbosupplierBinding((TextView) rootView, text1);
  }
}
