/*
 * Binds the stock_opname layout, a ScrollView root, to typed final fields: a ProgressBar, four
 * Buttons and ten EditTexts. Both inflate overloads end in bind, which looks up fifteen child ids
 * in a fixed order. It constructs the binding only if every one is found, and otherwise throws a
 * NullPointerException naming the first absent id. Two fields differ from their ids: txtNoTrx is
 * found by txtNo_Trx and txtStockLalu by txtStock_Lalu.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class StockOpnameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCari;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final EditText txtHPP;

  @NonNull
  public final EditText txtHarga;

  @NonNull
  public final EditText txtKodeBrg;

  @NonNull
  public final EditText txtNama;

  /**
   * Looked up by R.id.txtNo_Trx, not by an id named txtNoTrx.
   */
  @NonNull
  public final EditText txtNoTrx;

  @NonNull
  public final EditText txtSatuan;

  @NonNull
  public final EditText txtSelisih;

  @NonNull
  public final EditText txtStock;

  /**
   * Looked up by R.id.txtStock_Lalu.
   */
  @NonNull
  public final EditText txtStockLalu;

  @NonNull
  public final EditText txtSubtotal;

  /**
   * Private; bind is the only caller, after all fifteen lookups return non-null.
   */
  private StockOpnameBinding(@NonNull ScrollView rootView, @NonNull ProgressBar PBar,
      @NonNull Button btnCancel, @NonNull Button btnCari, @NonNull Button btnSave,
      @NonNull Button btnScan, @NonNull EditText txtHPP, @NonNull EditText txtHarga,
      @NonNull EditText txtKodeBrg, @NonNull EditText txtNama, @NonNull EditText txtNoTrx,
      @NonNull EditText txtSatuan, @NonNull EditText txtSelisih, @NonNull EditText txtStock,
      @NonNull EditText txtStockLalu, @NonNull EditText txtSubtotal) {
    this.rootView = rootView;
    this.PBar = PBar;
    this.btnCancel = btnCancel;
    this.btnCari = btnCari;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.txtHPP = txtHPP;
    this.txtHarga = txtHarga;
    this.txtKodeBrg = txtKodeBrg;
    this.txtNama = txtNama;
    this.txtNoTrx = txtNoTrx;
    this.txtSatuan = txtSatuan;
    this.txtSelisih = txtSelisih;
    this.txtStock = txtStock;
    this.txtStockLalu = txtStockLalu;
    this.txtSubtotal = txtSubtotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockOpnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockOpnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, because inflate with attach set to true
    // returns the parent, and bind would then search the wrong view. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.stock_opname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockOpnameBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing, and PBar is tried
      // first.
      id = R.id.PBar;
      ProgressBar PBar = ViewBindings.findChildViewById(rootView, id);
      if (PBar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCari;
      Button btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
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

      id = R.id.txtNama;
      EditText txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      // This id name has an underscore, so if the view is missing the message reads e.g.
      // com.elratix.salesoft:id/txtNo_Trx, which is not the field name.
      id = R.id.txtNo_Trx;
      EditText txtNoTrx = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTrx == null) {
        break missingId;
      }

      id = R.id.txtSatuan;
      EditText txtSatuan = ViewBindings.findChildViewById(rootView, id);
      if (txtSatuan == null) {
        break missingId;
      }

      id = R.id.txtSelisih;
      EditText txtSelisih = ViewBindings.findChildViewById(rootView, id);
      if (txtSelisih == null) {
        break missingId;
      }

      id = R.id.txtStock;
      EditText txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      // The same mismatch applies here: a missing view is reported as txtStock_Lalu.
      id = R.id.txtStock_Lalu;
      EditText txtStockLalu = ViewBindings.findChildViewById(rootView, id);
      if (txtStockLalu == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      EditText txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a wrong root type shows up as ClassCastException only
      // when every child exists.
      return new StockOpnameBinding((ScrollView) rootView, PBar, btnCancel, btnCari, btnSave, btnScan,
          txtHPP, txtHarga, txtKodeBrg, txtNama, txtNoTrx, txtSatuan, txtSelisih, txtStock,
          txtStockLalu, txtSubtotal);
    }
    // The message names the resource, e.g. com.elratix.salesoft:id/txtHPP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
