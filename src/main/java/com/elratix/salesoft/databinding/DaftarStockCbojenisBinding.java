/*
 * Typed holder for the daftar_stock_cbojenis layout, whose root is a single TextView. bind does no
 * child lookup: text1 and the root are the same object, so no missing-view case exists here.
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

public final class DaftarStockCbojenisBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DaftarStockCbojenisBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DaftarStockCbojenisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarStockCbojenisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the TextView itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.daftar_stock_cbojenis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarStockCbojenisBinding bind(@NonNull View rootView) {
    // The explicit null check is the only failure this bind reports itself; a root that is not a
    // TextView instead throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to TextView, so the text1 field and getRoot() return one view.
    TextView text1 = (TextView) rootView;

    return new DaftarStockCbojenisBinding((TextView) rootView, text1);
  }
}
