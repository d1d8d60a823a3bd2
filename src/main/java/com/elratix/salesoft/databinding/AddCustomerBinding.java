/*
 * Holds typed references to the add_customer layout's root LinearLayout and nine views inside it,
 * so callers reach them without their own findViewById calls. Both inflate overloads end in bind.
 * bind resolves every child once and either returns a binding with all fields set or throws.
 * Callers show getRoot() and read the public fields, which stay tied to the one view tree the
 * binding was built from.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class AddCustomerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot() with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Spinner cboHarga;

  @NonNull
  public final LinearLayout dummyId;

  @NonNull
  public final TextView lblSupplier;

  @NonNull
  public final EditText txtAlamat;

  @NonNull
  public final EditText txtKodeC;

  @NonNull
  public final EditText txtNama;

  @NonNull
  public final EditText txtRegion;

  @NonNull
  public final EditText txtTelp;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private AddCustomerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull Spinner cboHarga, @NonNull LinearLayout dummyId, @NonNull TextView lblSupplier,
      @NonNull EditText txtAlamat, @NonNull EditText txtKodeC, @NonNull EditText txtNama,
      @NonNull EditText txtRegion, @NonNull EditText txtTelp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cboHarga = cboHarga;
    this.dummyId = dummyId;
    this.lblSupplier = lblSupplier;
    this.txtAlamat = txtAlamat;
    this.txtKodeC = txtKodeC;
    this.txtNama = txtNama;
    this.txtRegion = txtRegion;
    this.txtTelp = txtTelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching, so the caller must add getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the root's layout params match that container, because attaching is
    // done by the addView below. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCustomerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // id is set before every lookup, so a break out of this block leaves the id that was not found
    // in it. For example, if btnSave and cboHarga are found but dummy_id is not, id is
    // R.id.dummy_id and the later views are never searched.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cboHarga;
      Spinner cboHarga = ViewBindings.findChildViewById(rootView, id);
      if (cboHarga == null) {
        break missingId;
      }

      id = R.id.dummy_id;
      LinearLayout dummyId = ViewBindings.findChildViewById(rootView, id);
      if (dummyId == null) {
        break missingId;
      }

      id = R.id.lblSupplier;
      TextView lblSupplier = ViewBindings.findChildViewById(rootView, id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.txtAlamat;
      EditText txtAlamat = ViewBindings.findChildViewById(rootView, id);
      if (txtAlamat == null) {
        break missingId;
      }

      id = R.id.txtKode_C;
      EditText txtKodeC = ViewBindings.findChildViewById(rootView, id);
      if (txtKodeC == null) {
        break missingId;
      }

      id = R.id.txtNama;
      EditText txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      EditText txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txtTelp;
      EditText txtTelp = ViewBindings.findChildViewById(rootView, id);
      if (txtTelp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AddCustomerBinding((LinearLayout) rootView, btnSave, cboHarga, dummyId, lblSupplier,
          txtAlamat, txtKodeC, txtNama, txtRegion, txtTelp);
    }
    // Turns the failing id into its full resource name, so the message names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
