/*
 * Holds typed references to the seven views of the sales_order_list layout, whose root is a
 * LinearLayout. Each inflate overload inflates R.layout.sales_order_list and passes the root to
 * bind. bind looks up every view by id in a fixed order. It either returns a binding with all
 * fields set or throws naming the first missing id.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

@SuppressWarnings("all")
public final class SalesOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and resource id both start with an upper-case letter, so the lookup uses R.id.TxtTotal
   * exactly as spelled.
   */
  @NonNull
  public final EditText TxtTotal;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnNew;

  @NonNull
  public final ListView lstDG;

  @NonNull
  public final EditText txtBayar;

  @NonNull
  public final EditText txtSisa;

  /**
   * Private. bind passes the views by position, and btnDelete, btnEdit and btnNew share a type, as
   * do the three EditText views. The argument order in bind must therefore track this parameter
   * order.
   */
  private SalesOrderListBinding(@NonNull LinearLayout rootView, @NonNull EditText TxtTotal,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatButton btnNew, @NonNull ListView lstDG, @NonNull EditText txtBayar,
      @NonNull EditText txtSisa) {
    this.rootView = rootView;
    this.TxtTotal = TxtTotal;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnNew = btnNew;
    this.lstDG = lstDG;
    this.txtBayar = txtBayar;
    this.txtSisa = txtSisa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, while
    // parent can still supply layout params. A true attachToParent then adds the root, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sales_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // view. For example, if only lstDG is absent, the four lookups before it succeed and the
    // exception names id/lstDG.
    missingId: {
      id = R.id.TxtTotal;
      EditText TxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (TxtTotal == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNew;
      AppCompatButton btnNew = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtSisa;
      EditText txtSisa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisa == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new SalesOrderListBinding((LinearLayout) rootView, TxtTotal, btnDelete, btnEdit, btnNew,
          lstDG, txtBayar, txtSisa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
