/*
 * Gives typed access to the views of the sales_edit_item layout, whose root is a FrameLayout. The
 * views are three buttons, nine EditText fields and one AutoCompleteTextView. inflate reads
 * R.layout.sales_edit_item and passes the root to bind. bind looks up each required id in a fixed
 * order and either returns a binding with every field set or throws, naming the first missing id.
 * No field holds the root; callers reach it through getRoot.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class SalesEditItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, so getRoot returns it without a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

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

  /**
   * Must be an AutoCompleteTextView in the layout; a plain EditText with this id passes the null
   * check but fails the assignment with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView txtSatuan;

  @NonNull
  public final EditText txtSubDiscItem;

  @NonNull
  public final EditText txtSubHPPItem;

  @NonNull
  public final EditText txtSubTotalItem;

  private SalesEditItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText txtDisc,
      @NonNull EditText txtHPP, @NonNull EditText txtHarga, @NonNull EditText txtKodeBrg,
      @NonNull EditText txtNamaBrg, @NonNull EditText txtQty,
      @NonNull AutoCompleteTextView txtSatuan, @NonNull EditText txtSubDiscItem,
      @NonNull EditText txtSubHPPItem, @NonNull EditText txtSubTotalItem) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.txtDisc = txtDisc;
    this.txtHPP = txtHPP;
    this.txtHarga = txtHarga;
    this.txtKodeBrg = txtKodeBrg;
    this.txtNamaBrg = txtNamaBrg;
    this.txtQty = txtQty;
    this.txtSatuan = txtSatuan;
    this.txtSubDiscItem = txtSubDiscItem;
    this.txtSubHPPItem = txtSubHPPItem;
    this.txtSubTotalItem = txtSubTotalItem;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it after inflation
   * rather than by the inflater.
   */
  @NonNull
  public static SalesEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws before building anything if a required id is missing, so no caller sees a half-filled
   * binding. Views are searched for beneath rootView.
   */
  @NonNull
  public static SalesEditItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups follow field order. For example, with btnDelete and txtQty both absent, the block
      // exits at btnDelete, and that id is reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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
      AutoCompleteTextView txtSatuan = ViewBindings.findChildViewById(rootView, id);
      if (txtSatuan == null) {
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

      id = R.id.txtSubTotalItem;
      EditText txtSubTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotalItem == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a FrameLayout still
      // runs every check first.
      return new SalesEditItemBinding((FrameLayout) rootView, btnCancel, btnDelete, btnSave,
          txtDisc, txtHPP, txtHarga, txtKodeBrg, txtNamaBrg, txtQty, txtSatuan, txtSubDiscItem,
          txtSubHPPItem, txtSubTotalItem);
    }
    // E.g. com.elratix.salesoft:id/btnDelete when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only existence is checked at this point; view types were already enforced by the casts on
    // assignment above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
