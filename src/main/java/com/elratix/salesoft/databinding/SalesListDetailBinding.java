/*
 * Wraps the sales_list_detail layout, exposing fifteen views as typed fields: a close button, a
 * ListView, the two LinearLayout containers lnrDiscount and lnrKembali, the customer and txtNoFak
 * TextViews, and EditTexts for totals, discounts and payment amounts. The inflate overloads create
 * the tree and pass it to bind. bind checks each id in a fixed order and throws on the first one
 * that is absent. Ids such as txtCard, txtCash, txtCharge, txtSisa and txtDisc_Akhir also appear
 * in SalesListBinding. Lookups run within each binding's own root, so the two bindings resolve
 * those ids independently.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class SalesListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout lnrDiscount;

  @NonNull
  public final LinearLayout lnrKembali;

  @NonNull
  public final EditText txtCard;

  @NonNull
  public final EditText txtCash;

  @NonNull
  public final EditText txtChange;

  @NonNull
  public final EditText txtCharge;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final EditText txtDiscAkhir;

  @NonNull
  public final EditText txtDiscount;

  @NonNull
  public final EditText txtGrandTotal;

  @NonNull
  public final TextView txtNoFak;

  @NonNull
  public final EditText txtSisa;

  @NonNull
  public final EditText txtTotal;

  /**
   * Private constructor. Every argument was already checked non-null by bind, which keeps the
   * NonNull annotations on the fields true.
   */
  private SalesListDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ListView listView, @NonNull LinearLayout lnrDiscount,
      @NonNull LinearLayout lnrKembali, @NonNull EditText txtCard, @NonNull EditText txtCash,
      @NonNull EditText txtChange, @NonNull EditText txtCharge, @NonNull TextView txtCustomer,
      @NonNull EditText txtDiscAkhir, @NonNull EditText txtDiscount,
      @NonNull EditText txtGrandTotal, @NonNull TextView txtNoFak, @NonNull EditText txtSisa,
      @NonNull EditText txtTotal) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.listView = listView;
    this.lnrDiscount = lnrDiscount;
    this.lnrKembali = lnrKembali;
    this.txtCard = txtCard;
    this.txtCash = txtCash;
    this.txtChange = txtChange;
    this.txtCharge = txtCharge;
    this.txtCustomer = txtCustomer;
    this.txtDiscAkhir = txtDiscAkhir;
    this.txtDiscount = txtDiscount;
    this.txtGrandTotal = txtGrandTotal;
    this.txtNoFak = txtNoFak;
    this.txtSisa = txtSisa;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout_ attributes from XML
    // are not applied and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout params. The actual add happens below when
    // requested, so passing attachToParent true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.sales_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesListDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields. The first missing view breaks out with id set to
    // that view's id, so only one absence is ever reported. If btnClose and listView resolve but
    // lnrDiscount does not, the message names lnrDiscount.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lnrDiscount;
      // The lookup must yield a LinearLayout. A different view type under this id fails here with
      // ClassCastException rather than later at use.
      LinearLayout lnrDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lnrDiscount == null) {
        break missingId;
      }

      id = R.id.lnrKembali;
      LinearLayout lnrKembali = ViewBindings.findChildViewById(rootView, id);
      if (lnrKembali == null) {
        break missingId;
      }

      id = R.id.txtCard;
      EditText txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txtCash;
      EditText txtCash = ViewBindings.findChildViewById(rootView, id);
      if (txtCash == null) {
        break missingId;
      }

      id = R.id.txtChange;
      EditText txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      EditText txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txtCustomer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      // As in SalesListBinding, the resource id txtDisc_Akhir maps to the field txtDiscAkhir.
      id = R.id.txtDisc_Akhir;
      EditText txtDiscAkhir = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscAkhir == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      EditText txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      EditText txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtNoFak;
      TextView txtNoFak = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFak == null) {
        break missingId;
      }

      id = R.id.txtSisa;
      EditText txtSisa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisa == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      EditText txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found. The root cast requires sales_list_detail
      // to have a LinearLayout as its top element.
      return new SalesListDetailBinding((LinearLayout) rootView, btnClose, listView, lnrDiscount,
          lnrKembali, txtCard, txtCash, txtChange, txtCharge, txtCustomer, txtDiscAkhir,
          txtDiscount, txtGrandTotal, txtNoFak, txtSisa, txtTotal);
    }
    // The numeric id left in id is turned into its resource name so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
