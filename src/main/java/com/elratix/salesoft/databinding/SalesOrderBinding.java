/*
 * Holds typed references to the views of the sales_order layout so callers can use them without
 * repeated id lookups. An instance is made only by bind. Each inflate overload inflates
 * R.layout.sales_order and passes the root to bind, and bind can also be called directly on a view
 * that is already inflated. bind looks up all seventeen views by id and throws on the first one it
 * cannot find, so a returned binding never has a null field. Every field is final and set once by
 * the private constructor, and getRoot returns the same root view that bind received.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("all")
public final class SalesOrderBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot. It is typed as LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCari;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnNew;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText dtTglKirim;

  /**
   * Looked up through R.id.dummy_id. Like every other field, the layout must contain it or bind
   * throws.
   */
  @NonNull
  public final LinearLayout dummyId;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblSupplier;

  @NonNull
  public final ListView lstDG;

  @NonNull
  public final EditText txtBayar;

  @NonNull
  public final TextView txtGrandTotal;

  /**
   * bind looks this up through R.id.txtKode_C, so the layout id and the field name are spelled
   * differently.
   */
  @NonNull
  public final EditText txtKodeC;

  @NonNull
  public final EditText txtNama;

  @NonNull
  public final TextView txtNoFaktur;

  @NonNull
  public final EditText txtSisa;

  @NonNull
  public final TextView txtSubDisc;

  @NonNull
  public final TextView txtSubtotal;

  /**
   * Private, so instances come only from bind. Several parameters share a type: four
   * AppCompatButton, five EditText and six TextView. A swapped argument in bind's positional call
   * would still compile but bind the wrong view.
   */
  private SalesOrderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCari,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnNew,
      @NonNull AppCompatButton btnSave, @NonNull EditText dtTglKirim,
      @NonNull LinearLayout dummyId, @NonNull TextView lblDate, @NonNull TextView lblSupplier,
      @NonNull ListView lstDG, @NonNull EditText txtBayar, @NonNull TextView txtGrandTotal,
      @NonNull EditText txtKodeC, @NonNull EditText txtNama, @NonNull TextView txtNoFaktur,
      @NonNull EditText txtSisa, @NonNull TextView txtSubDisc, @NonNull TextView txtSubtotal) {
    this.rootView = rootView;
    this.btnCari = btnCari;
    this.btnDelete = btnDelete;
    this.btnNew = btnNew;
    this.btnSave = btnSave;
    this.dtTglKirim = dtTglKirim;
    this.dummyId = dummyId;
    this.lblDate = lblDate;
    this.lblSupplier = lblSupplier;
    this.lstDG = lstDG;
    this.txtBayar = txtBayar;
    this.txtGrandTotal = txtGrandTotal;
    this.txtKodeC = txtKodeC;
    this.txtNama = txtNama;
    this.txtNoFaktur = txtNoFaktur;
    this.txtSisa = txtSisa;
    this.txtSubDisc = txtSubDisc;
    this.txtSubtotal = txtSubtotal;
  }

  /**
   * Returns the exact view passed to bind. On the inflate paths, that is the newly inflated layout
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * detached for the caller to attach.
   */
  @NonNull
  public static SalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which is
    // the view bind must receive. When parent is non-null, it still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.sales_order, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before the lookup, so when a view is missing, the break leaves the
   * labeled block with id naming that view. The checks run in a fixed order, so only the first
   * missing id is reported.
   */
  @NonNull
  public static SalesOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCari;
      // findChildViewById returns null when no view with this id exists under rootView. That null
      // is the only thing that triggers a break.
      AppCompatButton btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNew;
      AppCompatButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dtTglKirim;
      EditText dtTglKirim = ViewBindings.findChildViewById(rootView, id);
      if (dtTglKirim == null) {
        break missingId;
      }

      id = R.id.dummy_id;
      LinearLayout dummyId = ViewBindings.findChildViewById(rootView, id);
      if (dummyId == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblSupplier;
      TextView lblSupplier = ViewBindings.findChildViewById(rootView, id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.lstDG;
      ListView lstDG = ViewBindings.findChildViewById(rootView, id);
      if (lstDG == null) {
        break missingId;
      }

      id = R.id.txtBayar;
      EditText txtBayar = ViewBindings.findChildViewById(rootView, id);
      if (txtBayar == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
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

      id = R.id.txtNoFaktur;
      TextView txtNoFaktur = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFaktur == null) {
        break missingId;
      }

      id = R.id.txtSisa;
      EditText txtSisa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisa == null) {
        break missingId;
      }

      id = R.id.txtSubDisc;
      TextView txtSubDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDisc == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast then throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new SalesOrderBinding((LinearLayout) rootView, btnCari, btnDelete, btnNew, btnSave,
          dtTglKirim, dummyId, lblDate, lblSupplier, lstDG, txtBayar, txtGrandTotal, txtKodeC,
          txtNama, txtNoFaktur, txtSisa, txtSubDisc, txtSubtotal);
    }
    // getResourceName turns the int id into its package:type/name form. For example, if only
    // btnNew is absent, the first three lookups succeed and the message names id/btnNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
