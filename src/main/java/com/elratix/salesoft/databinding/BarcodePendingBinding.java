/*
 * Wraps the barcode_pending layout in a typed holder. inflate builds the view tree and passes its
 * root to bind. bind looks up twelve child views by ID and stores them, with the LinearLayout
 * root, in final fields. A caller can inflate a new tree or bind one it already has. Either way
 * every field is filled, or construction stops with a NullPointerException naming the first ID
 * that was not found, so no field of a built instance is null.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

/**
 * Immutable once built: each field is final and set only by the private constructor, so binding a
 * different view tree needs a new instance from bind or inflate.
 */
public final class BarcodePendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCari;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final CheckBox chkAutoSubmit;

  @NonNull
  public final LinearLayout dummyId;

  @NonNull
  public final TextView lblHPP;

  @NonNull
  public final TextView lblNama;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText txtJumlah;

  @NonNull
  public final EditText txtKodeBrg;

  @NonNull
  public final EditText txtNama;

  /**
   * Declared as plain View, so whatever widget carries this ID is accepted without a cast.
   */
  @NonNull
  public final View view;

  private BarcodePendingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCari,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnScan,
      @NonNull CheckBox chkAutoSubmit, @NonNull LinearLayout dummyId, @NonNull TextView lblHPP,
      @NonNull TextView lblNama, @NonNull ListView listView, @NonNull EditText txtJumlah,
      @NonNull EditText txtKodeBrg, @NonNull EditText txtNama, @NonNull View view) {
    this.rootView = rootView;
    this.btnCari = btnCari;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.chkAutoSubmit = chkAutoSubmit;
    this.dummyId = dummyId;
    this.lblHPP = lblHPP;
    this.lblNama = lblNama;
    this.listView = listView;
    this.txtJumlah = txtJumlah;
    this.txtKodeBrg = txtKodeBrg;
    this.txtNama = txtNama;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static BarcodePendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true returns the parent rather than
    // the new root. The parent is still passed so LayoutInflater can build layout params for the
    // root.
    View root = inflater.inflate(R.layout.barcode_pending, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodePendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup and breaks out of the labeled block on null.
    // After the block, id therefore holds the first missing ID, and later views are not searched.
    // Example: if btnCari and btnSave are found but btnScan is not, the break leaves id equal to
    // R.id.btnScan and the error names btnScan.
    missingId: {
      id = R.id.btnCari;
      AppCompatButton btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.chkAutoSubmit;
      CheckBox chkAutoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (chkAutoSubmit == null) {
        break missingId;
      }

      id = R.id.dummy_id;
      LinearLayout dummyId = ViewBindings.findChildViewById(rootView, id);
      if (dummyId == null) {
        break missingId;
      }

      id = R.id.lblHPP;
      TextView lblHPP = ViewBindings.findChildViewById(rootView, id);
      if (lblHPP == null) {
        break missingId;
      }

      id = R.id.lblNama;
      TextView lblNama = ViewBindings.findChildViewById(rootView, id);
      if (lblNama == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      EditText txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      id = R.id.txtKodeBrg;
      EditText txtKodeBrg = ViewBindings.findChildViewById(rootView, id);
      if (txtKodeBrg == null) {
        break missingId;
      }

      id = R.id.txtNama;
      EditText txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, only after all twelve lookups have succeeded.
      return new BarcodePendingBinding((LinearLayout) rootView, btnCari, btnSave, btnScan,
          chkAutoSubmit, dummyId, lblHPP, lblNama, listView, txtJumlah, txtKodeBrg, txtNama, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
