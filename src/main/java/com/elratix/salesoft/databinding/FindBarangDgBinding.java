/*
 * Binds a row layout: a LinearLayout root with four TextViews, Harga, Kode, Nama and Stock. These
 * are the same text fields as FindBarangCardDgBinding, but without a CardView wrapper. inflate
 * builds the row, optionally attaches it and passes it to bind, which resolves all four views or
 * throws an exception naming the first missing one.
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

public final class FindBarangDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Harga;

  @NonNull
  public final TextView Kode;

  @NonNull
  public final TextView Nama;

  @NonNull
  public final TextView Stock;

  private FindBarangDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Harga,
      @NonNull TextView Kode, @NonNull TextView Nama, @NonNull TextView Stock) {
    this.rootView = rootView;
    this.Harga = Harga;
    this.Kode = Kode;
    this.Nama = Nama;
    this.Stock = Stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBarangDgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBarangDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.find_barang_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBarangDgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The search order Harga, Kode, Nama, Stock decides which ID the error names when more than
      // one view is absent.
      id = R.id.Harga;
      TextView Harga = ViewBindings.findChildViewById(rootView, id);
      if (Harga == null) {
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

      id = R.id.Stock;
      TextView Stock = ViewBindings.findChildViewById(rootView, id);
      if (Stock == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, which is the type getRoot returns.
      return new FindBarangDgBinding((LinearLayout) rootView, Harga, Kode, Nama, Stock);
    }
    // id still holds the ID whose lookup returned null, and it is converted here to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
