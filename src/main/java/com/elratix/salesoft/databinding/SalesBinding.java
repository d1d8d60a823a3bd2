/*
 * Holds typed references to the views of the sales layout, so callers reach each widget through a
 * field instead of searching for it. Either inflate overload builds the tree from R.layout.sales
 * and hands its root to bind. bind looks up every required id under that root in a fixed order and
 * passes the views it finds to the private constructor. If any id is absent, bind throws before an
 * instance exists, so every public field of a returned binding is set. The root also serves as
 * MainLayout, so it must be a LinearLayout.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final, so the binding keeps the same views for its whole life.
 */
public final class SalesBinding implements ViewBinding {
  /**
   * The root that bind was given; getRoot returns it, and it is the same object as MainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id but taken from the root itself, so this field holds the whole layout rather
   * than one of its children.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCariBarang;

  @NonNull
  public final Button btnCariCustomer;

  @NonNull
  public final Button btnPPOB;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScanBarang;

  @NonNull
  public final Button btnScanCustomer;

  /**
   * Bound as a plain TextView, so the layout may use any TextView subclass for this id; the same
   * holds for txtNoFaktur.
   */
  @NonNull
  public final TextView lblReprint;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText txtBayar;

  @NonNull
  public final EditText txtDisc;

  @NonNull
  public final EditText txtGrandTotal;

  @NonNull
  public final EditText txtHPP;

  @NonNull
  public final EditText txtHarga;

  @NonNull
  public final EditText txtKodeBrg;

  @NonNull
  public final EditText txtKodeC;

  @NonNull
  public final EditText txtNama;

  @NonNull
  public final EditText txtNamaBrg;

  @NonNull
  public final TextView txtNoFaktur;

  @NonNull
  public final EditText txtPoint;

  @NonNull
  public final EditText txtQty;

  /**
   * The view with this id must be an AutoCompleteTextView; anything else passes the null check in
   * bind but fails the assignment with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView txtSatuan;

  @NonNull
  public final EditText txtSisa;

  @NonNull
  public final EditText txtSubDisc;

  @NonNull
  public final EditText txtSubDiscItem;

  @NonNull
  public final EditText txtSubHPPItem;

  @NonNull
  public final EditText txtSubTotal;

  @NonNull
  public final EditText txtSubTotalItem;

  /**
   * Takes the views in field order; bind is the only caller, and it passes only views it has
   * already checked for null.
   */
  private SalesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout MainLayout,
      @NonNull ProgressBar PBar, @NonNull Button btnCancel, @NonNull Button btnCariBarang,
      @NonNull Button btnCariCustomer, @NonNull Button btnPPOB, @NonNull Button btnSave,
      @NonNull Button btnScanBarang, @NonNull Button btnScanCustomer, @NonNull TextView lblReprint,
      @NonNull ListView listView, @NonNull EditText txtBayar, @NonNull EditText txtDisc,
      @NonNull EditText txtGrandTotal, @NonNull EditText txtHPP, @NonNull EditText txtHarga,
      @NonNull EditText txtKodeBrg, @NonNull EditText txtKodeC, @NonNull EditText txtNama,
      @NonNull EditText txtNamaBrg, @NonNull TextView txtNoFaktur, @NonNull EditText txtPoint,
      @NonNull EditText txtQty, @NonNull AutoCompleteTextView txtSatuan, @NonNull EditText txtSisa,
      @NonNull EditText txtSubDisc, @NonNull EditText txtSubDiscItem,
      @NonNull EditText txtSubHPPItem, @NonNull EditText txtSubTotal,
      @NonNull EditText txtSubTotalItem) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.PBar = PBar;
    this.btnCancel = btnCancel;
    this.btnCariBarang = btnCariBarang;
    this.btnCariCustomer = btnCariCustomer;
    this.btnPPOB = btnPPOB;
    this.btnSave = btnSave;
    this.btnScanBarang = btnScanBarang;
    this.btnScanCustomer = btnScanCustomer;
    this.lblReprint = lblReprint;
    this.listView = listView;
    this.txtBayar = txtBayar;
    this.txtDisc = txtDisc;
    this.txtGrandTotal = txtGrandTotal;
    this.txtHPP = txtHPP;
    this.txtHarga = txtHarga;
    this.txtKodeBrg = txtKodeBrg;
    this.txtKodeC = txtKodeC;
    this.txtNama = txtNama;
    this.txtNamaBrg = txtNamaBrg;
    this.txtNoFaktur = txtNoFaktur;
    this.txtPoint = txtPoint;
    this.txtQty = txtQty;
    this.txtSatuan = txtSatuan;
    this.txtSisa = txtSisa;
    this.txtSubDisc = txtSubDisc;
    this.txtSubDiscItem = txtSubDiscItem;
    this.txtSubHPPItem = txtSubHPPItem;
    this.txtSubTotal = txtSubTotal;
    this.txtSubTotalItem = txtSubTotalItem;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added to it
   * directly.
   */
  @NonNull
  public static SalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build LayoutParams
    // for the root, and any attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so a missing id throws when the root may already be
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree with these ids, not only one built by inflate. When several ids are
   * missing, the one reported is the first in the lookup order below.
   */
  @NonNull
  public static SalesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Throws ClassCastException at once if the root is not a LinearLayout, before any id is
      // checked.
      LinearLayout MainLayout = (LinearLayout) rootView;

      // Each step sets id before its lookup, so on a null result the break leaves id naming the
      // view that was not found. For example, if only txtQty is missing, every check before it
      // passes and id equals R.id.txtQty on exit.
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

      id = R.id.btnCariBarang;
      Button btnCariBarang = ViewBindings.findChildViewById(rootView, id);
      if (btnCariBarang == null) {
        break missingId;
      }

      id = R.id.btnCariCustomer;
      Button btnCariCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCariCustomer == null) {
        break missingId;
      }

      id = R.id.btnPPOB;
      Button btnPPOB = ViewBindings.findChildViewById(rootView, id);
      if (btnPPOB == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScanBarang;
      Button btnScanBarang = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarang == null) {
        break missingId;
      }

      id = R.id.btnScanCustomer;
      Button btnScanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCustomer == null) {
        break missingId;
      }

      id = R.id.lblReprint;
      TextView lblReprint = ViewBindings.findChildViewById(rootView, id);
      if (lblReprint == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtBayar;
      EditText txtBayar = ViewBindings.findChildViewById(rootView, id);
      if (txtBayar == null) {
        break missingId;
      }

      id = R.id.txtDisc;
      EditText txtDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtDisc == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      EditText txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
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

      // The resource entry is txtKode_C, while the field drops the underscore, so a search for one
      // name will not find the other.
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

      id = R.id.txtNamaBrg;
      EditText txtNamaBrg = ViewBindings.findChildViewById(rootView, id);
      if (txtNamaBrg == null) {
        break missingId;
      }

      id = R.id.txtNoFaktur;
      TextView txtNoFaktur = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFaktur == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      EditText txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtQty;
      EditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSatuan;
      AutoCompleteTextView txtSatuan = ViewBindings.findChildViewById(rootView, id);
      if (txtSatuan == null) {
        break missingId;
      }

      id = R.id.txtSisa;
      EditText txtSisa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisa == null) {
        break missingId;
      }

      id = R.id.txtSubDisc;
      EditText txtSubDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDisc == null) {
        break missingId;
      }

      id = R.id.txtSubDiscItem;
      EditText txtSubDiscItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDiscItem == null) {
        break missingId;
      }

      id = R.id.txtSubHPPItem;
      EditText txtSubHPPItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHPPItem == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      EditText txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtSubTotalItem;
      EditText txtSubTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotalItem == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again because
      // rootView and MainLayout are separate parameters that hold the same view.
      return new SalesBinding((LinearLayout) rootView, MainLayout, PBar, btnCancel, btnCariBarang,
          btnCariCustomer, btnPPOB, btnSave, btnScanBarang, btnScanCustomer, lblReprint, listView,
          txtBayar, txtDisc, txtGrandTotal, txtHPP, txtHarga, txtKodeBrg, txtKodeC, txtNama,
          txtNamaBrg, txtNoFaktur, txtPoint, txtQty, txtSatuan, txtSisa, txtSubDisc, txtSubDiscItem,
          txtSubHPPItem, txtSubTotal, txtSubTotalItem);
    }
    // getResourceName gives package:type/entry, so the message reads e.g. "Missing required view
    // with ID: com.elratix.salesoft:id/txtBayar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never get a partly filled binding. Only
    // existence is checked here; view types were checked by the casts on assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
