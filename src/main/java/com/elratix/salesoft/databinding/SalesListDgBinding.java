/*
 * Wraps the sales_list_dg layout, a LinearLayout root holding eight TextViews such as Bayar,
 * Charge, NamaCustomer, NoFaktur, Sisa, Subtotal and Uploaded. The inflate overloads create a new
 * tree and pass it to bind. bind looks each id up in order and returns an instance only when all
 * eight are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class SalesListDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Bayar;

  @NonNull
  public final TextView Charge;

  @NonNull
  public final TextView Customer;

  @NonNull
  public final TextView NamaCustomer;

  @NonNull
  public final TextView NoFaktur;

  @NonNull
  public final TextView Sisa;

  @NonNull
  public final TextView Subtotal;

  @NonNull
  public final TextView Uploaded;

  /**
   * Private, so instances come only from bind, after every one of the eight views has been found.
   */
  private SalesListDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Bayar,
      @NonNull TextView Charge, @NonNull TextView Customer, @NonNull TextView NamaCustomer,
      @NonNull TextView NoFaktur, @NonNull TextView Sisa, @NonNull TextView Subtotal,
      @NonNull TextView Uploaded) {
    this.rootView = rootView;
    this.Bayar = Bayar;
    this.Charge = Charge;
    this.Customer = Customer;
    this.NamaCustomer = NamaCustomer;
    this.NoFaktur = NoFaktur;
    this.Sisa = Sisa;
    this.Subtotal = Subtotal;
    this.Uploaded = Uploaded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesListDgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in XML are ignored and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesListDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached to by the inflater. The addView below
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sales_list_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesListDgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, the break leaves id holding that view's id and skips the rest.
    // Uploaded is checked last, so a missing Uploaded is reported only after the other seven
    // lookups succeed.
    missingId: {
      id = R.id.Bayar;
      // The returned view is assigned as a TextView, so an incompatible type under this id throws
      // ClassCastException here.
      TextView Bayar = ViewBindings.findChildViewById(rootView, id);
      if (Bayar == null) {
        break missingId;
      }

      id = R.id.Charge;
      TextView Charge = ViewBindings.findChildViewById(rootView, id);
      if (Charge == null) {
        break missingId;
      }

      id = R.id.Customer;
      TextView Customer = ViewBindings.findChildViewById(rootView, id);
      if (Customer == null) {
        break missingId;
      }

      id = R.id.NamaCustomer;
      TextView NamaCustomer = ViewBindings.findChildViewById(rootView, id);
      if (NamaCustomer == null) {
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

      id = R.id.Uploaded;
      TextView Uploaded = ViewBindings.findChildViewById(rootView, id);
      if (Uploaded == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast requires sales_list_dg's root
      // element to be a LinearLayout.
      return new SalesListDgBinding((LinearLayout) rootView, Bayar, Charge, Customer, NamaCustomer,
          NoFaktur, Sisa, Subtotal, Uploaded);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
