/*
 * Gives typed access to the fifteen views of the sales_dg layout: fourteen text views and one
 * button. Inflation goes through R.layout.sales_dg and then bind, which finds each id under the
 * root in a fixed order. bind builds the binding only when every view is present; otherwise it
 * throws, naming the first missing id. No field stands for the root, which is reached only through
 * getRoot and must be a LinearLayout.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class SalesDgBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are bound as TextView, so the layout may use any TextView subclass for their ids,
   * including EditText.
   */
  @NonNull
  public final TextView Discount;

  @NonNull
  public final TextView HPP;

  @NonNull
  public final TextView Harga;

  @NonNull
  public final TextView Harga2;

  @NonNull
  public final TextView Idx;

  @NonNull
  public final TextView KodeBrg;

  @NonNull
  public final TextView Konversi;

  @NonNull
  public final TextView NamaBrg;

  @NonNull
  public final TextView NoFak;

  @NonNull
  public final TextView Qty;

  @NonNull
  public final TextView Qty2;

  @NonNull
  public final TextView Satuan;

  @NonNull
  public final TextView Satuan2;

  @NonNull
  public final TextView SubTotal;

  /**
   * The only Button field; a view with this id that is not a Button makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button btnEditItem;

  private SalesDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Discount,
      @NonNull TextView HPP, @NonNull TextView Harga, @NonNull TextView Harga2,
      @NonNull TextView Idx, @NonNull TextView KodeBrg, @NonNull TextView Konversi,
      @NonNull TextView NamaBrg, @NonNull TextView NoFak, @NonNull TextView Qty,
      @NonNull TextView Qty2, @NonNull TextView Satuan, @NonNull TextView Satuan2,
      @NonNull TextView SubTotal, @NonNull Button btnEditItem) {
    this.rootView = rootView;
    this.Discount = Discount;
    this.HPP = HPP;
    this.Harga = Harga;
    this.Harga2 = Harga2;
    this.Idx = Idx;
    this.KodeBrg = KodeBrg;
    this.Konversi = Konversi;
    this.NamaBrg = NamaBrg;
    this.NoFak = NoFak;
    this.Qty = Qty;
    this.Qty2 = Qty2;
    this.Satuan = Satuan;
    this.Satuan2 = Satuan2;
    this.SubTotal = SubTotal;
    this.btnEditItem = btnEditItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it by hand.
   * The inflater never attaches; it uses parent only to build the root's LayoutParams.
   */
  @NonNull
  public static SalesDgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until the constructor call. A root that is not a LinearLayout therefore
   * passes every lookup and fails only at the end with ClassCastException.
   */
  @NonNull
  public static SalesDgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups follow field order. For example, a layout lacking both Harga2 and Qty2 reports
      // Harga2, because that id is checked first.
      id = R.id.Discount;
      TextView Discount = ViewBindings.findChildViewById(rootView, id);
      if (Discount == null) {
        break missingId;
      }

      id = R.id.HPP;
      TextView HPP = ViewBindings.findChildViewById(rootView, id);
      if (HPP == null) {
        break missingId;
      }

      id = R.id.Harga;
      TextView Harga = ViewBindings.findChildViewById(rootView, id);
      if (Harga == null) {
        break missingId;
      }

      id = R.id.Harga2;
      TextView Harga2 = ViewBindings.findChildViewById(rootView, id);
      if (Harga2 == null) {
        break missingId;
      }

      id = R.id.Idx;
      TextView Idx = ViewBindings.findChildViewById(rootView, id);
      if (Idx == null) {
        break missingId;
      }

      id = R.id.KodeBrg;
      TextView KodeBrg = ViewBindings.findChildViewById(rootView, id);
      if (KodeBrg == null) {
        break missingId;
      }

      id = R.id.Konversi;
      TextView Konversi = ViewBindings.findChildViewById(rootView, id);
      if (Konversi == null) {
        break missingId;
      }

      id = R.id.NamaBrg;
      TextView NamaBrg = ViewBindings.findChildViewById(rootView, id);
      if (NamaBrg == null) {
        break missingId;
      }

      id = R.id.NoFak;
      TextView NoFak = ViewBindings.findChildViewById(rootView, id);
      if (NoFak == null) {
        break missingId;
      }

      id = R.id.Qty;
      TextView Qty = ViewBindings.findChildViewById(rootView, id);
      if (Qty == null) {
        break missingId;
      }

      id = R.id.Qty2;
      TextView Qty2 = ViewBindings.findChildViewById(rootView, id);
      if (Qty2 == null) {
        break missingId;
      }

      id = R.id.Satuan;
      TextView Satuan = ViewBindings.findChildViewById(rootView, id);
      if (Satuan == null) {
        break missingId;
      }

      id = R.id.Satuan2;
      TextView Satuan2 = ViewBindings.findChildViewById(rootView, id);
      if (Satuan2 == null) {
        break missingId;
      }

      id = R.id.SubTotal;
      TextView SubTotal = ViewBindings.findChildViewById(rootView, id);
      if (SubTotal == null) {
        break missingId;
      }

      id = R.id.btnEditItem;
      Button btnEditItem = ViewBindings.findChildViewById(rootView, id);
      if (btnEditItem == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no argument is null.
      return new SalesDgBinding((LinearLayout) rootView, Discount, HPP, Harga, Harga2, Idx, KodeBrg,
          Konversi, NamaBrg, NoFak, Qty, Qty2, Satuan, Satuan2, SubTotal, btnEditItem);
    }
    // The name has the form package:type/entry, e.g. com.elratix.salesoft:id/Qty.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, rather than later at the first use of its field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
