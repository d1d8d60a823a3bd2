/*
 * Gives typed access to the barang_xml layout: a LinearLayout root with four AppCompatButtons, a
 * Spinner, a nested LinearLayout, two TextViews and eight EditTexts. bind resolves all sixteen
 * children in a fixed order. It either builds a binding with every field non-null or throws,
 * naming the first that is absent, so a caller never sees a partly filled binding. Both inflate
 * overloads funnel into bind, and getRoot() returns the root to place on screen.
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

public final class BarangXmlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and reached through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCari;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final Spinner cboSupplier;

  @NonNull
  public final LinearLayout dummyId;

  @NonNull
  public final TextView lblSupplier;

  @NonNull
  public final EditText txtHPP;

  @NonNull
  public final EditText txtHarga;

  /**
   * Field names drop the underscores of their ids, e.g. R.id.txtHarga_G is held in txtHargaG and
   * R.id.txtHarga_GS in txtHargaGS.
   */
  @NonNull
  public final EditText txtHargaG;

  @NonNull
  public final EditText txtHargaGS;

  @NonNull
  public final EditText txtKodeBrg;

  /**
   * Declared as a TextView rather than an EditText, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView txtKodeJenis;

  @NonNull
  public final EditText txtNama;

  @NonNull
  public final EditText txtSatuan;

  @NonNull
  public final EditText txtSatuanG;

  /**
   * Private; bind is the only caller and passes only references that have passed its null checks.
   */
  private BarangXmlBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCari, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnScan, @NonNull Spinner cboSupplier,
      @NonNull LinearLayout dummyId, @NonNull TextView lblSupplier, @NonNull EditText txtHPP,
      @NonNull EditText txtHarga, @NonNull EditText txtHargaG, @NonNull EditText txtHargaGS,
      @NonNull EditText txtKodeBrg, @NonNull TextView txtKodeJenis, @NonNull EditText txtNama,
      @NonNull EditText txtSatuan, @NonNull EditText txtSatuanG) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCari = btnCari;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.cboSupplier = cboSupplier;
    this.dummyId = dummyId;
    this.lblSupplier = lblSupplier;
    this.txtHPP = txtHPP;
    this.txtHarga = txtHarga;
    this.txtHargaG = txtHargaG;
    this.txtHargaGS = txtHargaGS;
    this.txtKodeBrg = txtKodeBrg;
    this.txtKodeJenis = txtKodeJenis;
    this.txtNama = txtNama;
    this.txtSatuan = txtSatuan;
    this.txtSatuanG = txtSatuanG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarangXmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarangXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only lets the root's layout params match it.
    // Attaching is done by the addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.barang_xml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarangXmlBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // id is assigned before each lookup so that breaking out leaves the failing id in it. For
    // example, if the four buttons and cboSupplier are found but dummy_id is not, id is
    // R.id.dummy_id and lblSupplier onward are never looked up.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.cboSupplier;
      Spinner cboSupplier = ViewBindings.findChildViewById(rootView, id);
      if (cboSupplier == null) {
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

      id = R.id.txtHarga_G;
      EditText txtHargaG = ViewBindings.findChildViewById(rootView, id);
      if (txtHargaG == null) {
        break missingId;
      }

      id = R.id.txtHarga_GS;
      EditText txtHargaGS = ViewBindings.findChildViewById(rootView, id);
      if (txtHargaGS == null) {
        break missingId;
      }

      id = R.id.txtKodeBrg;
      EditText txtKodeBrg = ViewBindings.findChildViewById(rootView, id);
      if (txtKodeBrg == null) {
        break missingId;
      }

      // Looked up as a TextView to match its field type; a view with this id whose type is not a
      // TextView would fail with ClassCastException on assignment.
      id = R.id.txtKodeJenis;
      TextView txtKodeJenis = ViewBindings.findChildViewById(rootView, id);
      if (txtKodeJenis == null) {
        break missingId;
      }

      id = R.id.txtNama;
      EditText txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtSatuan;
      EditText txtSatuan = ViewBindings.findChildViewById(rootView, id);
      if (txtSatuan == null) {
        break missingId;
      }

      id = R.id.txtSatuan_G;
      EditText txtSatuanG = ViewBindings.findChildViewById(rootView, id);
      if (txtSatuanG == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new BarangXmlBinding((LinearLayout) rootView, btnCancel, btnCari, btnSave, btnScan,
          cboSupplier, dummyId, lblSupplier, txtHPP, txtHarga, txtHargaG, txtHargaGS, txtKodeBrg,
          txtKodeJenis, txtNama, txtSatuan, txtSatuanG);
    }
    // getResourceName gives the id's full resource name, so the exception message identifies the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
