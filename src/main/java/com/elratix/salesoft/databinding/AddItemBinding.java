/*
 * Gives typed access to the add__item layout: a LinearLayout root holding three AppCompatButtons
 * and nine EditTexts. Both inflate overloads hand the new tree to bind. bind checks each required
 * child in declaration order and either returns a binding with every field set or throws, naming
 * the first missing one. coordinatorLayout is not a separate child but the root itself, so it and
 * getRoot() are the same view.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class AddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCari;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Alias of the root LinearLayout. Unlike the other fields it is never looked up by id, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final EditText txtDisc;

  @NonNull
  public final EditText txtHPP;

  @NonNull
  public final EditText txtHarga;

  @NonNull
  public final EditText txtKodeBrg;

  @NonNull
  public final EditText txtNamaBrg;

  @NonNull
  public final EditText txtQty;

  @NonNull
  public final EditText txtSatuan;

  @NonNull
  public final EditText txtSubDisc;

  @NonNull
  public final EditText txtSubTotal;

  /**
   * Private, so instances only come from bind after every reference has passed its null check.
   */
  private AddItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCari,
      @NonNull AppCompatButton btnScan, @NonNull AppCompatButton btnSubmit,
      @NonNull LinearLayout coordinatorLayout, @NonNull EditText txtDisc, @NonNull EditText txtHPP,
      @NonNull EditText txtHarga, @NonNull EditText txtKodeBrg, @NonNull EditText txtNamaBrg,
      @NonNull EditText txtQty, @NonNull EditText txtSatuan, @NonNull EditText txtSubDisc,
      @NonNull EditText txtSubTotal) {
    this.rootView = rootView;
    this.btnCari = btnCari;
    this.btnScan = btnScan;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.txtDisc = txtDisc;
    this.txtHPP = txtHPP;
    this.txtHarga = txtHarga;
    this.txtKodeBrg = txtKodeBrg;
    this.txtNamaBrg = txtNamaBrg;
    this.txtQty = txtQty;
    this.txtSatuan = txtSatuan;
    this.txtSubDisc = txtSubDisc;
    this.txtSubTotal = txtSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here and the parent only shapes the root's layout params. The
    // manual addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.add__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // Because id is overwritten before each lookup, a break leaves it on the failing id. For
    // example, if the three buttons and txtDisc are found but txtHPP is not, id is R.id.txtHPP and
    // txtHarga onward are never searched.
    missingId: {
      id = R.id.btnCari;
      AppCompatButton btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Taken straight from the root with a cast rather than a lookup, so id is left unchanged. A
      // root that is not a LinearLayout throws ClassCastException here, before txtDisc and the
      // later children are checked.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.txtDisc;
      EditText txtDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtDisc == null) {
        break missingId;
      }

      id = R.id.txtHPP;
      EditText txtHPP = ViewBindings.findChildViewById(rootView, id);
      if (txtHPP == null) {
        break missingId;
      }

      id = R.id.txtHarga;
      EditText txtHarga = ViewBindings.findChildViewById(rootView, id);
      if (txtHarga == null) {
        break missingId;
      }

      id = R.id.txtKodeBrg;
      EditText txtKodeBrg = ViewBindings.findChildViewById(rootView, id);
      if (txtKodeBrg == null) {
        break missingId;
      }

      id = R.id.txtNamaBrg;
      EditText txtNamaBrg = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaBrg == null) {
        break missingId;
      }

      id = R.id.txtQty;
      EditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSatuan;
      EditText txtSatuan = ViewBindings.findChildViewById(rootView, id);
      if (txtSatuan == null) {
        break missingId;
      }

      id = R.id.txtSubDisc;
      EditText txtSubDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDisc == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      EditText txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      // Only reached once all twelve child lookups succeeded; the same root is passed twice, as
      // rootView and as coordinatorLayout.
      return new AddItemBinding((LinearLayout) rootView, btnCari, btnScan, btnSubmit,
          coordinatorLayout, txtDisc, txtHPP, txtHarga, txtKodeBrg, txtNamaBrg, txtQty, txtSatuan,
          txtSubDisc, txtSubTotal);
    }
    // Converts the failing id into its resource name for the NullPointerException message, so no
    // partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
