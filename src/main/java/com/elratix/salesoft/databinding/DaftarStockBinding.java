/*
 * Typed holder for the daftar_stock layout: a LinearLayout root with a refresh button, two
 * Spinners, a ListView, an EditText and seven TextViews. inflate builds the tree and passes its
 * root to bind. bind looks up every child by ID in field order. If any is missing it stops at that
 * one and throws a NullPointerException with its resource name, so a built instance has no null
 * fields.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class DaftarStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRefresh;

  /**
   * Spinner fields only hold the view; they get no adapter or items here, so filling them is left
   * to the caller.
   */
  @NonNull
  public final Spinner cboJenis;

  @NonNull
  public final Spinner cboSupplier;

  @NonNull
  public final TextView lblHPP;

  @NonNull
  public final TextView lblJenis;

  @NonNull
  public final TextView lblNama;

  @NonNull
  public final TextView lblStock;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final EditText txtCariNama;

  @NonNull
  public final TextView txtConsignor;

  @NonNull
  public final TextView txtJenis;

  private DaftarStockBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRefresh,
      @NonNull Spinner cboJenis, @NonNull Spinner cboSupplier, @NonNull TextView lblHPP,
      @NonNull TextView lblJenis, @NonNull TextView lblNama, @NonNull TextView lblStock,
      @NonNull ListView listView, @NonNull TextView textView4, @NonNull EditText txtCariNama,
      @NonNull TextView txtConsignor, @NonNull TextView txtJenis) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cboJenis = cboJenis;
    this.cboSupplier = cboSupplier;
    this.lblHPP = lblHPP;
    this.lblJenis = lblJenis;
    this.lblNama = lblNama;
    this.lblStock = lblStock;
    this.listView = listView;
    this.textView4 = textView4;
    this.txtCariNama = txtCariNama;
    this.txtConsignor = txtConsignor;
    this.txtJenis = txtJenis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaftarStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return the parent, so attach stays false and the root is
    // added manually. parent must then be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.daftar_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and a null result breaks out of the block at once. After a
    // break, id names the first missing view, and views after it are not searched. Example: the
    // button and both Spinners found but lblHPP absent leaves id equal to R.id.lblHPP, and the
    // nine later views are skipped.
    missingId: {
      id = R.id.btnRefresh;
      AppCompatButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cboJenis;
      Spinner cboJenis = ViewBindings.findChildViewById(rootView, id);
      if (cboJenis == null) {
        break missingId;
      }

      id = R.id.cboSupplier;
      Spinner cboSupplier = ViewBindings.findChildViewById(rootView, id);
      if (cboSupplier == null) {
        break missingId;
      }

      id = R.id.lblHPP;
      TextView lblHPP = ViewBindings.findChildViewById(rootView, id);
      if (lblHPP == null) {
        break missingId;
      }

      id = R.id.lblJenis;
      TextView lblJenis = ViewBindings.findChildViewById(rootView, id);
      if (lblJenis == null) {
        break missingId;
      }

      id = R.id.lblNama;
      TextView lblNama = ViewBindings.findChildViewById(rootView, id);
      if (lblNama == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextView lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txtCariNama;
      EditText txtCariNama = ViewBindings.findChildViewById(rootView, id);
      if (txtCariNama == null) {
        break missingId;
      }

      id = R.id.txtConsignor;
      TextView txtConsignor = ViewBindings.findChildViewById(rootView, id);
      if (txtConsignor == null) {
        break missingId;
      }

      id = R.id.txtJenis;
      TextView txtJenis = ViewBindings.findChildViewById(rootView, id);
      if (txtJenis == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the cast then throws ClassCastException if
      // the root is not a LinearLayout.
      return new DaftarStockBinding((LinearLayout) rootView, btnRefresh, cboJenis, cboSupplier,
          lblHPP, lblJenis, lblNama, lblStock, listView, textView4, txtCariNama, txtConsignor,
          txtJenis);
    }
    // Only reached through a break; getResourceName turns the stored id into the name shown in the
    // message and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
