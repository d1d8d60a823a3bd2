/*
 * Typed holder for the barcode_pending_dg layout: a LinearLayout root holding three TextViews
 * named Harga, Kode and Nama. inflate builds the tree and passes its root to bind. bind finds each
 * TextView by ID and stops with a NullPointerException naming the first ID it cannot find.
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

public final class BarcodePendingDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Harga;

  @NonNull
  public final TextView Kode;

  @NonNull
  public final TextView Nama;

  private BarcodePendingDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Harga,
      @NonNull TextView Kode, @NonNull TextView Nama) {
    this.rootView = rootView;
    this.Harga = Harga;
    this.Kode = Kode;
    this.Nama = Nama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodePendingDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodePendingDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the new root itself. When attachToParent is true, it
    // is added by hand below and parent must then be non-null.
    View root = inflater.inflate(R.layout.barcode_pending_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodePendingDgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with id set before each one, so a break leaves id on the missing
    // view. Example: Harga found but Kode absent ends with id equal to R.id.Kode, and Nama is
    // never searched.
    missingId: {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new BarcodePendingDgBinding((LinearLayout) rootView, Harga, Kode, Nama);
    }
    // Only reached through a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
