/*
 * Holds typed references to the six TextView fields of the so_list_dg layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks each id up
 * under the root and either builds the binding or throws naming the first id it cannot find.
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

@SuppressWarnings("all")
public final class SoListDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names start with an upper-case letter because they repeat the layout ids exactly, for
   * example R.id.Bayar for Bayar.
   */
  @NonNull
  public final TextView Bayar;

  @NonNull
  public final TextView Customer;

  @NonNull
  public final TextView NoFaktur;

  @NonNull
  public final TextView Sisa;

  @NonNull
  public final TextView Subtotal;

  @NonNull
  public final TextView TglKirim;

  /**
   * All six parameters are TextView, so bind's positional arguments must follow this order
   * exactly. A swap would compile and show text in the wrong view.
   */
  private SoListDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Bayar,
      @NonNull TextView Customer, @NonNull TextView NoFaktur, @NonNull TextView Sisa,
      @NonNull TextView Subtotal, @NonNull TextView TglKirim) {
    this.rootView = rootView;
    this.Bayar = Bayar;
    this.Customer = Customer;
    this.NoFaktur = NoFaktur;
    this.Sisa = Sisa;
    this.Subtotal = Subtotal;
    this.TglKirim = TglKirim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoListDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoListDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, and a non-null parent only
    // supplies layout params here. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.so_list_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoListDgBinding bind(@NonNull View rootView) {
    int id;
    // If, say, Sisa is missing, Bayar, Customer and NoFaktur resolve first. The break then leaves
    // id equal to R.id.Sisa, and the message names id/Sisa.
    missingId: {
      id = R.id.Bayar;
      TextView Bayar = ViewBindings.findChildViewById(rootView, id);
      if (Bayar == null) {
        break missingId;
      }

      id = R.id.Customer;
      TextView Customer = ViewBindings.findChildViewById(rootView, id);
      if (Customer == null) {
        break missingId;
      }

      id = R.id.NoFaktur;
      TextView NoFaktur = ViewBindings.findChildViewById(rootView, id);
      if (NoFaktur == null) {
        break missingId;
      }

      id = R.id.Sisa;
      TextView Sisa = ViewBindings.findChildViewById(rootView, id);
      if (Sisa == null) {
        break missingId;
      }

      id = R.id.Subtotal;
      TextView Subtotal = ViewBindings.findChildViewById(rootView, id);
      if (Subtotal == null) {
        break missingId;
      }

      id = R.id.TglKirim;
      TextView TglKirim = ViewBindings.findChildViewById(rootView, id);
      if (TglKirim == null) {
        break missingId;
      }

      return new SoListDgBinding((LinearLayout) rootView, Bayar, Customer, NoFaktur, Sisa, Subtotal,
          TglKirim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
