/*
 * Wraps the fragment_transaksi layout in an object with a FrameLayout root and twelve required
 * children, ten LinearLayouts and two CardViews. Inflation through either inflate method and
 * binding of an existing tree both go through bind. bind searches for each child under the root in
 * a fixed order and hands the results to the private constructor. A missing child stops the search
 * and ends in an exception instead of a partly filled binding.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FragmentTransaksiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout THutang;

  @NonNull
  public final LinearLayout TKK;

  @NonNull
  public final LinearLayout TPecah;

  /**
   * One of the two CardView fields, along with TPenjualan. bind declares its local with the same
   * type because findChildViewById casts its result to whatever type the assignment expects, so a
   * mismatch with the layout shows up as a ClassCastException during bind.
   */
  @NonNull
  public final CardView TPembelian;

  @NonNull
  public final LinearLayout TPenggunaan;

  @NonNull
  public final CardView TPenjualan;

  @NonNull
  public final LinearLayout TPiutang;

  @NonNull
  public final LinearLayout TReturBeli;

  @NonNull
  public final LinearLayout TReturJual;

  @NonNull
  public final LinearLayout TSO;

  @NonNull
  public final LinearLayout TTransfer;

  @NonNull
  public final LinearLayout btnDashboard;

  /**
   * Parameters follow the same order as the lookups in bind. Since ten of them are LinearLayouts,
   * an argument swapped at the call site would compile and attach a view to the wrong field.
   */
  private FragmentTransaksiBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout THutang,
      @NonNull LinearLayout TKK, @NonNull LinearLayout TPecah, @NonNull CardView TPembelian,
      @NonNull LinearLayout TPenggunaan, @NonNull CardView TPenjualan, @NonNull LinearLayout TPiutang,
      @NonNull LinearLayout TReturBeli, @NonNull LinearLayout TReturJual, @NonNull LinearLayout TSO,
      @NonNull LinearLayout TTransfer, @NonNull LinearLayout btnDashboard) {
    this.rootView = rootView;
    this.THutang = THutang;
    this.TKK = TKK;
    this.TPecah = TPecah;
    this.TPembelian = TPembelian;
    this.TPenggunaan = TPenggunaan;
    this.TPenjualan = TPenjualan;
    this.TPiutang = TPiutang;
    this.TReturBeli = TReturBeli;
    this.TReturJual = TReturJual;
    this.TSO = TSO;
    this.TTransfer = TTransfer;
    this.btnDashboard = btnDashboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransaksiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs. When
    // attachToParent is true the root is added to parent afterward, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_transaksi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransaksiBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Any null result breaks out of this block to the error path below, skipping the constructor
    // call; id keeps the last id assigned, which is the one that failed.
    missingId: {
      id = R.id.THutang;
      LinearLayout THutang = ViewBindings.findChildViewById(rootView, id);
      if (THutang == null) {
        break missingId;
      }

      id = R.id.TKK;
      LinearLayout TKK = ViewBindings.findChildViewById(rootView, id);
      if (TKK == null) {
        break missingId;
      }

      id = R.id.TPecah;
      LinearLayout TPecah = ViewBindings.findChildViewById(rootView, id);
      if (TPecah == null) {
        break missingId;
      }

      id = R.id.TPembelian;
      CardView TPembelian = ViewBindings.findChildViewById(rootView, id);
      if (TPembelian == null) {
        break missingId;
      }

      id = R.id.TPenggunaan;
      LinearLayout TPenggunaan = ViewBindings.findChildViewById(rootView, id);
      if (TPenggunaan == null) {
        break missingId;
      }

      id = R.id.TPenjualan;
      CardView TPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (TPenjualan == null) {
        break missingId;
      }

      id = R.id.TPiutang;
      LinearLayout TPiutang = ViewBindings.findChildViewById(rootView, id);
      if (TPiutang == null) {
        break missingId;
      }

      id = R.id.TReturBeli;
      LinearLayout TReturBeli = ViewBindings.findChildViewById(rootView, id);
      if (TReturBeli == null) {
        break missingId;
      }

      id = R.id.TReturJual;
      LinearLayout TReturJual = ViewBindings.findChildViewById(rootView, id);
      if (TReturJual == null) {
        break missingId;
      }

      id = R.id.TSO;
      LinearLayout TSO = ViewBindings.findChildViewById(rootView, id);
      if (TSO == null) {
        break missingId;
      }

      id = R.id.TTransfer;
      LinearLayout TTransfer = ViewBindings.findChildViewById(rootView, id);
      if (TTransfer == null) {
        break missingId;
      }

      id = R.id.btnDashboard;
      LinearLayout btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast still requires the layout root to
      // be a FrameLayout.
      return new FragmentTransaksiBinding((FrameLayout) rootView, THutang, TKK, TPecah, TPembelian,
          TPenggunaan, TPenjualan, TPiutang, TReturBeli, TReturJual, TSO, TTransfer, btnDashboard);
    }
    // The message carries the full resource name, for example com.elratix.salesoft:id/TSO,
    // which is easier to trace than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than left as a null field, so
    // callers never need to null-check the fields of a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
