/*
 * Wraps the sales_list_detail_dg layout, whose LinearLayout root holds fourteen TextViews,
 * including paired fields such as Harga and Harga2, Qty and Qty2, and Satuan and Satuan2. The
 * inflate overloads create the tree and delegate to bind. bind resolves every TextView by id and
 * returns an instance only when all are present. Otherwise it throws naming the first id it could
 * not find, so no instance ever has a null field.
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

public final class SalesListDetailDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so an instance exists only through bind, after all fourteen lookups have returned
   * non-null views.
   */
  private SalesListDetailDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Discount,
      @NonNull TextView HPP, @NonNull TextView Harga, @NonNull TextView Harga2, @NonNull TextView Idx,
      @NonNull TextView KodeBrg, @NonNull TextView Konversi, @NonNull TextView NamaBrg,
      @NonNull TextView NoFak, @NonNull TextView Qty, @NonNull TextView Qty2,
      @NonNull TextView Satuan, @NonNull TextView Satuan2, @NonNull TextView SubTotal) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesListDetailDgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes in the XML are
    // not applied to the new tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesListDetailDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the layout params, and the
    // explicit addView below does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sales_list_detail_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesListDetailDgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left with break on the first null lookup, with id holding that lookup's id. For
    // example, if the layout lacks Qty2, the ten lookups before it succeed, id becomes R.id.Qty2,
    // the remaining three are skipped, and the exception names Qty2.
    missingId: {
      id = R.id.Discount;
      // Each field is typed TextView, so a view of another type under one of these ids fails with
      // ClassCastException at assignment instead of returning null.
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

      // Runs only when all fourteen lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout.
      return new SalesListDetailDgBinding((LinearLayout) rootView, Discount, HPP, Harga, Harga2,
          Idx, KodeBrg, Konversi, NamaBrg, NoFak, Qty, Qty2, Satuan, Satuan2, SubTotal);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
