/*
 * Binds a row layout with a LinearLayout root holding five TextViews: HPP, Kode, Nama, Satuan and
 * Stock. Callers get it through inflate, which builds the layout and delegates to bind, or call
 * bind directly on a view inflated elsewhere. The fields then give direct access to each text view
 * without repeated lookups.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class DaftarStockDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView HPP;

  @NonNull
  public final TextView Kode;

  @NonNull
  public final TextView Nama;

  @NonNull
  public final TextView Satuan;

  @NonNull
  public final TextView Stock;

  private DaftarStockDgBinding(@NonNull LinearLayout rootView, @NonNull TextView HPP,
      @NonNull TextView Kode, @NonNull TextView Nama, @NonNull TextView Satuan,
      @NonNull TextView Stock) {
    this.rootView = rootView;
    this.HPP = HPP;
    this.Kode = Kode;
    this.Nama = Nama;
    this.Satuan = Satuan;
    this.Stock = Stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaftarStockDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarStockDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.daftar_stock_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarStockDgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // exception code, with id still holding the ID that failed.
    missingId: {
      id = R.id.HPP;
      TextView HPP = ViewBindings.findChildViewById(rootView, id);
      if (HPP == null) {
        break missingId;
      }

      id = R.id.Kode;
      TextView Kode = ViewBindings.findChildViewById(rootView, id);
      if (Kode == null) {
        break missingId;
      }

      id = R.id.Nama;
      TextView Nama = ViewBindings.findChildViewById(rootView, id);
      if (Nama == null) {
        break missingId;
      }

      id = R.id.Satuan;
      TextView Satuan = ViewBindings.findChildViewById(rootView, id);
      if (Satuan == null) {
        break missingId;
      }

      id = R.id.Stock;
      TextView Stock = ViewBindings.findChildViewById(rootView, id);
      if (Stock == null) {
        break missingId;
      }

      return new DaftarStockDgBinding((LinearLayout) rootView, HPP, Kode, Nama, Satuan, Stock);
    }
    // For example, a missing Satuan view yields a message ending in the getResourceName form
    // package:id/Satuan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
