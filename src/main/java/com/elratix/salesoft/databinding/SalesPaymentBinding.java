/*
 * Gives typed access to the thirty views of the sales_payment layout, whose root is a FrameLayout.
 * These are twelve Button views, two AutoCompleteTextView views, two LinearLayout containers and
 * fourteen EditText fields. A binding is built only by bind, which both inflate overloads call
 * after inflating R.layout.sales_payment. bind resolves every id under the root and throws as soon
 * as one is missing, so a returned binding never holds a null field. The fields are final and set
 * once by the private constructor.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

@SuppressWarnings("all")
public final class SalesPaymentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other sales bindings, because bind
   * casts the root to that type. getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of the eight buttons from btn500 to btn100000 is a separate required view. Removing any
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final Button btn1000;

  @NonNull
  public final Button btn10000;

  @NonNull
  public final Button btn100000;

  @NonNull
  public final Button btn2000;

  @NonNull
  public final Button btn20000;

  @NonNull
  public final Button btn500;

  @NonNull
  public final Button btn5000;

  @NonNull
  public final Button btn50000;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCardPayment;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  /**
   * cboBank and cboJenis are AutoCompleteTextView rather than EditText, so they can take an
   * adapter of suggestions besides typed text.
   */
  @NonNull
  public final AutoCompleteTextView cboBank;

  @NonNull
  public final AutoCompleteTextView cboJenis;

  /**
   * lnrBill and lnrCard are containers. bind finds them and the views inside them because
   * findChildViewById searches the whole tree below the root, not only its direct children.
   */
  @NonNull
  public final LinearLayout lnrBill;

  @NonNull
  public final LinearLayout lnrCard;

  /**
   * The fourteen EditText fields all share one type. Swapping two of them in the constructor call
   * would compile and silently bind the wrong view.
   */
  @NonNull
  public final EditText txtApproval;

  @NonNull
  public final EditText txtBayar;

  @NonNull
  public final EditText txtCharge;

  @NonNull
  public final EditText txtChargeIDR;

  @NonNull
  public final EditText txtDisc;

  @NonNull
  public final EditText txtDiscIDR;

  @NonNull
  public final EditText txtDiscount;

  @NonNull
  public final EditText txtGrandTotal;

  @NonNull
  public final EditText txtKembali;

  @NonNull
  public final EditText txtNama;

  @NonNull
  public final EditText txtNoKartu;

  @NonNull
  public final EditText txtNominal;

  @NonNull
  public final EditText txtPenerbit;

  @NonNull
  public final EditText txtTotal;

  /**
   * Private and only assigns fields. bind's positional call must list its thirty arguments in
   * exactly this order.
   */
  private SalesPaymentBinding(@NonNull FrameLayout rootView, @NonNull Button btn1000,
      @NonNull Button btn10000, @NonNull Button btn100000, @NonNull Button btn2000,
      @NonNull Button btn20000, @NonNull Button btn500, @NonNull Button btn5000,
      @NonNull Button btn50000, @NonNull Button btnCancel, @NonNull Button btnCardPayment,
      @NonNull Button btnPrint, @NonNull Button btnSave, @NonNull AutoCompleteTextView cboBank,
      @NonNull AutoCompleteTextView cboJenis, @NonNull LinearLayout lnrBill,
      @NonNull LinearLayout lnrCard, @NonNull EditText txtApproval, @NonNull EditText txtBayar,
      @NonNull EditText txtCharge, @NonNull EditText txtChargeIDR, @NonNull EditText txtDisc,
      @NonNull EditText txtDiscIDR, @NonNull EditText txtDiscount, @NonNull EditText txtGrandTotal,
      @NonNull EditText txtKembali, @NonNull EditText txtNama, @NonNull EditText txtNoKartu,
      @NonNull EditText txtNominal, @NonNull EditText txtPenerbit, @NonNull EditText txtTotal) {
    this.rootView = rootView;
    this.btn1000 = btn1000;
    this.btn10000 = btn10000;
    this.btn100000 = btn100000;
    this.btn2000 = btn2000;
    this.btn20000 = btn20000;
    this.btn500 = btn500;
    this.btn5000 = btn5000;
    this.btn50000 = btn50000;
    this.btnCancel = btnCancel;
    this.btnCardPayment = btnCardPayment;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.cboBank = cboBank;
    this.cboJenis = cboJenis;
    this.lnrBill = lnrBill;
    this.lnrCard = lnrCard;
    this.txtApproval = txtApproval;
    this.txtBayar = txtBayar;
    this.txtCharge = txtCharge;
    this.txtChargeIDR = txtChargeIDR;
    this.txtDisc = txtDisc;
    this.txtDiscIDR = txtDiscIDR;
    this.txtDiscount = txtDiscount;
    this.txtGrandTotal = txtGrandTotal;
    this.txtKembali = txtKembali;
    this.txtNama = txtNama;
    this.txtNoKartu = txtNoKartu;
    this.txtNominal = txtNominal;
    this.txtPenerbit = txtPenerbit;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same FrameLayout that bind received. Callers that used the one-argument inflate
   * must attach this view themselves.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static SalesPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than parent. When parent is present, it still supplies layout params.
    View root = inflater.inflate(R.layout.sales_payment, parent, false);
    // With attachToParent true the root is added to parent, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in a fixed sequence inside the labeled block missingId. Each step first
   * assigns id, then looks the view up, and breaks out on null, leaving id set to the view that
   * failed.
   */
  @NonNull
  public static SalesPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. If
      // btnCancel and txtTotal are both missing, the error names btnCancel because it is checked
      // first.
      id = R.id.btn1000;
      Button btn1000 = ViewBindings.findChildViewById(rootView, id);
      if (btn1000 == null) {
        break missingId;
      }

      id = R.id.btn10000;
      Button btn10000 = ViewBindings.findChildViewById(rootView, id);
      if (btn10000 == null) {
        break missingId;
      }

      id = R.id.btn100000;
      Button btn100000 = ViewBindings.findChildViewById(rootView, id);
      if (btn100000 == null) {
        break missingId;
      }

      id = R.id.btn2000;
      Button btn2000 = ViewBindings.findChildViewById(rootView, id);
      if (btn2000 == null) {
        break missingId;
      }

      id = R.id.btn20000;
      Button btn20000 = ViewBindings.findChildViewById(rootView, id);
      if (btn20000 == null) {
        break missingId;
      }

      id = R.id.btn500;
      Button btn500 = ViewBindings.findChildViewById(rootView, id);
      if (btn500 == null) {
        break missingId;
      }

      id = R.id.btn5000;
      Button btn5000 = ViewBindings.findChildViewById(rootView, id);
      if (btn5000 == null) {
        break missingId;
      }

      id = R.id.btn50000;
      Button btn50000 = ViewBindings.findChildViewById(rootView, id);
      if (btn50000 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCardPayment;
      Button btnCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCardPayment == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cboBank;
      AutoCompleteTextView cboBank = ViewBindings.findChildViewById(rootView, id);
      if (cboBank == null) {
        break missingId;
      }

      id = R.id.cboJenis;
      AutoCompleteTextView cboJenis = ViewBindings.findChildViewById(rootView, id);
      if (cboJenis == null) {
        break missingId;
      }

      id = R.id.lnrBill;
      LinearLayout lnrBill = ViewBindings.findChildViewById(rootView, id);
      if (lnrBill == null) {
        break missingId;
      }

      id = R.id.lnrCard;
      LinearLayout lnrCard = ViewBindings.findChildViewById(rootView, id);
      if (lnrCard == null) {
        break missingId;
      }

      id = R.id.txtApproval;
      EditText txtApproval = ViewBindings.findChildViewById(rootView, id);
      if (txtApproval == null) {
        break missingId;
      }

      id = R.id.txtBayar;
      EditText txtBayar = ViewBindings.findChildViewById(rootView, id);
      if (txtBayar == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      EditText txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txtChargeIDR;
      EditText txtChargeIDR = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeIDR == null) {
        break missingId;
      }

      id = R.id.txtDisc;
      EditText txtDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtDisc == null) {
        break missingId;
      }

      id = R.id.txtDiscIDR;
      EditText txtDiscIDR = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscIDR == null) {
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

      id = R.id.txtKembali;
      EditText txtKembali = ViewBindings.findChildViewById(rootView, id);
      if (txtKembali == null) {
        break missingId;
      }

      id = R.id.txtNama;
      EditText txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtNoKartu;
      EditText txtNoKartu = ViewBindings.findChildViewById(rootView, id);
      if (txtNoKartu == null) {
        break missingId;
      }

      id = R.id.txtNominal;
      EditText txtNominal = ViewBindings.findChildViewById(rootView, id);
      if (txtNominal == null) {
        break missingId;
      }

      id = R.id.txtPenerbit;
      EditText txtPenerbit = ViewBindings.findChildViewById(rootView, id);
      if (txtPenerbit == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      EditText txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The root is then cast to FrameLayout, which
      // throws ClassCastException if the layout root is some other type.
      return new SalesPaymentBinding((FrameLayout) rootView, btn1000, btn10000, btn100000, btn2000,
          btn20000, btn500, btn5000, btn50000, btnCancel, btnCardPayment, btnPrint, btnSave, cboBank,
          cboJenis, lnrBill, lnrCard, txtApproval, txtBayar, txtCharge, txtChargeIDR, txtDisc,
          txtDiscIDR, txtDiscount, txtGrandTotal, txtKembali, txtNama, txtNoKartu, txtNominal,
          txtPenerbit, txtTotal);
    }
    // Converts the failing id into its full resource name, the package followed by a form such as
    // :id/txtKembali, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so callers that catch it must catch that
    // type. A partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
