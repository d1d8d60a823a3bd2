/*
 * Wraps the sales_list layout so callers reach its title, total and payment EditTexts, three
 * buttons and the ListView through typed fields rather than repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves all twelve child ids and either
 * returns a fully populated instance or throws, so an instance never holds a null field. Each
 * inflate call creates a new, separate view tree.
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

public final class SalesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final EditText TxtTotal;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final ListView lstDG;

  @NonNull
  public final EditText txtBayar;

  @NonNull
  public final EditText txtCard;

  @NonNull
  public final EditText txtCash;

  @NonNull
  public final EditText txtCharge;

  @NonNull
  public final EditText txtDiscAkhir;

  @NonNull
  public final EditText txtSisa;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private SalesListBinding(@NonNull LinearLayout rootView, @NonNull TextView Title,
      @NonNull EditText TxtTotal, @NonNull Button btnDelete, @NonNull Button btnEdit,
      @NonNull Button btnNew, @NonNull ListView lstDG, @NonNull EditText txtBayar,
      @NonNull EditText txtCard, @NonNull EditText txtCash, @NonNull EditText txtCharge,
      @NonNull EditText txtDiscAkhir, @NonNull EditText txtSisa) {
    this.rootView = rootView;
    this.Title = Title;
    this.TxtTotal = TxtTotal;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnNew = btnNew;
    this.lstDG = lstDG;
    this.txtBayar = txtBayar;
    this.txtCard = txtCard;
    this.txtCash = txtCash;
    this.txtCharge = txtCharge;
    this.txtDiscAkhir = txtDiscAkhir;
    this.txtSisa = txtSisa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the add is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the lookups after it are skipped. For example, if Title and TxtTotal are found
    // but btnDelete is not, id equals R.id.btnDelete at the break and the exception names
    // btnDelete.
    missingId: {
      id = R.id.Title;
      // The lookup returns whatever view carries the id. Assigning it to a TextView throws
      // ClassCastException if the layout uses an incompatible widget type there.
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.TxtTotal;
      EditText TxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (TxtTotal == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNew;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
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

      id = R.id.txtCharge;
      EditText txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      // The layout id txtDisc_Akhir is exposed as the field txtDiscAkhir, so this field's name
      // differs from its resource id.
      id = R.id.txtDisc_Akhir;
      EditText txtDiscAkhir = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscAkhir == null) {
        break missingId;
      }

      id = R.id.txtSisa;
      EditText txtSisa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisa == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout, otherwise it throws ClassCastException.
      return new SalesListBinding((LinearLayout) rootView, Title, TxtTotal, btnDelete, btnEdit,
          btnNew, lstDG, txtBayar, txtCard, txtCash, txtCharge, txtDiscAkhir, txtSisa);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
