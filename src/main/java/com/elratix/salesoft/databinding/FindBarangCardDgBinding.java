/*
 * Binds the find_barang_card_dg layout: a CardView root with the TextViews Harga, Kode, Nama and
 * Stock. bind looks up the four text views and then reuses the root itself as cvMain, so getRoot
 * and cvMain return the same CardView. inflate builds the card, optionally attaches it, and
 * delegates to bind.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FindBarangCardDgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Harga;

  @NonNull
  public final TextView Kode;

  @NonNull
  public final TextView Nama;

  @NonNull
  public final TextView Stock;

  @NonNull
  public final CardView cvMain;

  private FindBarangCardDgBinding(@NonNull CardView rootView, @NonNull TextView Harga,
      @NonNull TextView Kode, @NonNull TextView Nama, @NonNull TextView Stock,
      @NonNull CardView cvMain) {
    this.rootView = rootView;
    this.Harga = Harga;
    this.Kode = Kode;
    this.Nama = Nama;
    this.Stock = Stock;
    this.cvMain = cvMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBarangCardDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBarangCardDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.find_barang_card_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBarangCardDgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only the four TextViews are searched; cvMain needs no lookup because it is the root.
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

      // If the layout root is not a CardView, this cast throws ClassCastException instead of the
      // missing-view exception below.
      CardView cvMain = (CardView) rootView;

      return new FindBarangCardDgBinding((CardView) rootView, Harga, Kode, Nama, Stock, cvMain);
    }
    // Reached only when one of the four lookups returned null, with id set to that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
