/*
 * Binds the find_customer_dg row: a LinearLayout root with the TextViews Alamat, KodeC, Nama,
 * Point and Saldo and a CheckBox Grosir. inflate builds the row and optionally attaches it, then
 * bind resolves the six children by ID in order. The field KodeC is bound to the resource ID
 * Kode_C, so here the field name and the ID differ.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FindCustomerDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Alamat;

  /**
   * Typed as CheckBox, giving callers a checked state in addition to text.
   */
  @NonNull
  public final CheckBox Grosir;

  @NonNull
  public final TextView KodeC;

  @NonNull
  public final TextView Nama;

  @NonNull
  public final TextView Point;

  @NonNull
  public final TextView Saldo;

  private FindCustomerDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Alamat,
      @NonNull CheckBox Grosir, @NonNull TextView KodeC, @NonNull TextView Nama,
      @NonNull TextView Point, @NonNull TextView Saldo) {
    this.rootView = rootView;
    this.Alamat = Alamat;
    this.Grosir = Grosir;
    this.KodeC = KodeC;
    this.Nama = Nama;
    this.Point = Point;
    this.Saldo = Saldo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCustomerDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCustomerDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.find_customer_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCustomerDgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.Alamat;
      TextView Alamat = ViewBindings.findChildViewById(rootView, id);
      if (Alamat == null) {
        break missingId;
      }

      id = R.id.Grosir;
      CheckBox Grosir = ViewBindings.findChildViewById(rootView, id);
      if (Grosir == null) {
        break missingId;
      }

      // The ID is Kode_C while the field is KodeC, so an error here names Kode_C, not KodeC.
      id = R.id.Kode_C;
      TextView KodeC = ViewBindings.findChildViewById(rootView, id);
      if (KodeC == null) {
        break missingId;
      }

      id = R.id.Nama;
      TextView Nama = ViewBindings.findChildViewById(rootView, id);
      if (Nama == null) {
        break missingId;
      }

      id = R.id.Point;
      TextView Point = ViewBindings.findChildViewById(rootView, id);
      if (Point == null) {
        break missingId;
      }

      id = R.id.Saldo;
      TextView Saldo = ViewBindings.findChildViewById(rootView, id);
      if (Saldo == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, so any other root type would
      // throw ClassCastException.
      return new FindCustomerDgBinding((LinearLayout) rootView, Alamat, Grosir, KodeC, Nama, Point,
          Saldo);
    }
    // For example, a row missing Grosir reports a name ending in id/Grosir, since Alamat is found
    // first and Grosir is checked next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
