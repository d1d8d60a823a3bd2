/*
 * Binds the fragment_dashboard layout to typed fields, one per required child view. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up every child by id in a
 * fixed order, stops at the first one it cannot find, and throws a NullPointerException naming
 * that id. Only when all lookups succeed does it call the private constructor, so a returned
 * object never has a null view field. The layout root must be a FrameLayout, because bind casts it
 * before building the object.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

/**
 * Each instance wraps exactly one inflated tree; the fields are final, so binding a rebuilt or
 * different tree requires calling bind or inflate again.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The object returned by getRoot; every other field is a view found beneath this root, and
   * swiperefresh is one of those children, not the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * PBar is the only ProgressBar and swiperefresh the only SwipeRefreshLayout in this class; every
   * other view field is a TextView. If a view's class changes in the layout, its field, its
   * constructor parameter and its local in bind must all change together.
   */
  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final TextView dtDari;

  @NonNull
  public final TextView dtSampai;

  @NonNull
  public final TextView lblLaba;

  @NonNull
  public final TextView lblLabaBersih;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtBayarHutang;

  @NonNull
  public final TextView txtBeliCash;

  @NonNull
  public final TextView txtByOP;

  @NonNull
  public final TextView txtCardSales;

  @NonNull
  public final TextView txtCountBarang;

  @NonNull
  public final TextView txtCountCustomer;

  @NonNull
  public final TextView txtCountSales;

  @NonNull
  public final TextView txtCountSupplier;

  @NonNull
  public final TextView txtDiskon;

  @NonNull
  public final TextView txtDiskonCF;

  @NonNull
  public final TextView txtFlow;

  @NonNull
  public final TextView txtHPP;

  @NonNull
  public final TextView txtHPPJasa;

  @NonNull
  public final TextView txtHPPRetur;

  @NonNull
  public final TextView txtJasa;

  @NonNull
  public final TextView txtKasKeluar;

  @NonNull
  public final TextView txtLaba;

  @NonNull
  public final TextView txtLabaBersih;

  @NonNull
  public final TextView txtLabaJasa;

  @NonNull
  public final TextView txtNilaiStok;

  @NonNull
  public final TextView txtPembatalan;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtPenerimaan;

  @NonNull
  public final TextView txtPengeluaran;

  @NonNull
  public final TextView txtPiutang;

  @NonNull
  public final TextView txtPiutangOut;

  @NonNull
  public final TextView txtReturJual;

  @NonNull
  public final TextView txtReturJualCF;

  @NonNull
  public final TextView txtStokOpname;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtSureCharge;

  @NonNull
  public final TextView txtTotalBeli;

  @NonNull
  public final TextView txtTotalHutang;

  @NonNull
  public final TextView txtTotalPiutang;

  @NonNull
  public final TextView txtTotalPoint;

  @NonNull
  public final TextView txtTotalSales;

  @NonNull
  public final TextView txtTotalSalesCF;

  @NonNull
  public final TextView txtTukarPoint;

  /**
   * Private, so bind is the only way to create an instance, and its null checks cover every
   * argument. Most parameters share the TextView type, so swapping two arguments at the call at
   * the end of bind would still compile but would store views under the wrong field names; the
   * argument order there must match this parameter list.
   */
  private FragmentDashboardBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar PBar,
      @NonNull TextView dtDari, @NonNull TextView dtSampai, @NonNull TextView lblLaba,
      @NonNull TextView lblLabaBersih, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView txtBayarHutang, @NonNull TextView txtBeliCash, @NonNull TextView txtByOP,
      @NonNull TextView txtCardSales, @NonNull TextView txtCountBarang,
      @NonNull TextView txtCountCustomer, @NonNull TextView txtCountSales,
      @NonNull TextView txtCountSupplier, @NonNull TextView txtDiskon,
      @NonNull TextView txtDiskonCF, @NonNull TextView txtFlow, @NonNull TextView txtHPP,
      @NonNull TextView txtHPPJasa, @NonNull TextView txtHPPRetur, @NonNull TextView txtJasa,
      @NonNull TextView txtKasKeluar, @NonNull TextView txtLaba, @NonNull TextView txtLabaBersih,
      @NonNull TextView txtLabaJasa, @NonNull TextView txtNilaiStok,
      @NonNull TextView txtPembatalan, @NonNull TextView txtPending,
      @NonNull TextView txtPenerimaan, @NonNull TextView txtPengeluaran,
      @NonNull TextView txtPiutang, @NonNull TextView txtPiutangOut,
      @NonNull TextView txtReturJual, @NonNull TextView txtReturJualCF,
      @NonNull TextView txtStokOpname, @NonNull TextView txtSubTotal,
      @NonNull TextView txtSureCharge, @NonNull TextView txtTotalBeli,
      @NonNull TextView txtTotalHutang, @NonNull TextView txtTotalPiutang,
      @NonNull TextView txtTotalPoint, @NonNull TextView txtTotalSales,
      @NonNull TextView txtTotalSalesCF, @NonNull TextView txtTukarPoint) {
    // Each field is assigned exactly once here and cannot be repointed afterwards.
    this.rootView = rootView;
    this.PBar = PBar;
    this.dtDari = dtDari;
    this.dtSampai = dtSampai;
    this.lblLaba = lblLaba;
    this.lblLabaBersih = lblLabaBersih;
    this.swiperefresh = swiperefresh;
    this.txtBayarHutang = txtBayarHutang;
    this.txtBeliCash = txtBeliCash;
    this.txtByOP = txtByOP;
    this.txtCardSales = txtCardSales;
    this.txtCountBarang = txtCountBarang;
    this.txtCountCustomer = txtCountCustomer;
    this.txtCountSales = txtCountSales;
    this.txtCountSupplier = txtCountSupplier;
    this.txtDiskon = txtDiskon;
    this.txtDiskonCF = txtDiskonCF;
    this.txtFlow = txtFlow;
    this.txtHPP = txtHPP;
    this.txtHPPJasa = txtHPPJasa;
    this.txtHPPRetur = txtHPPRetur;
    this.txtJasa = txtJasa;
    this.txtKasKeluar = txtKasKeluar;
    this.txtLaba = txtLaba;
    this.txtLabaBersih = txtLabaBersih;
    this.txtLabaJasa = txtLabaJasa;
    this.txtNilaiStok = txtNilaiStok;
    this.txtPembatalan = txtPembatalan;
    this.txtPending = txtPending;
    this.txtPenerimaan = txtPenerimaan;
    this.txtPengeluaran = txtPengeluaran;
    this.txtPiutang = txtPiutang;
    this.txtPiutangOut = txtPiutangOut;
    this.txtReturJual = txtReturJual;
    this.txtReturJualCF = txtReturJualCF;
    this.txtStokOpname = txtStokOpname;
    this.txtSubTotal = txtSubTotal;
    this.txtSureCharge = txtSureCharge;
    this.txtTotalBeli = txtTotalBeli;
    this.txtTotalHutang = txtTotalHutang;
    this.txtTotalPiutang = txtTotalPiutang;
    this.txtTotalPoint = txtTotalPoint;
    this.txtTotalSales = txtTotalSales;
    this.txtTotalSalesCF = txtTotalSalesCF;
    this.txtTukarPoint = txtTukarPoint;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, which the cast in bind
   * guarantees.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into parent-made
   * layout parameters and the root stays unattached; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true LayoutInflater would return
    // parent instead of the inflated root, and bind needs the root. parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws before
      // any binding happens.
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the root is already attached to parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere. It neither inflates nor attaches
   * anything, and it only reads the tree.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first failure ends the block. Later views are
      // then never looked up, so at most one missing id is reported per call.
      id = R.id.PBar;
      ProgressBar PBar = ViewBindings.findChildViewById(rootView, id);
      if (PBar == null) {
        break missingId;
      }

      id = R.id.dtDari;
      TextView dtDari = ViewBindings.findChildViewById(rootView, id);
      if (dtDari == null) {
        break missingId;
      }

      id = R.id.dtSampai;
      TextView dtSampai = ViewBindings.findChildViewById(rootView, id);
      if (dtSampai == null) {
        break missingId;
      }

      id = R.id.lblLaba;
      TextView lblLaba = ViewBindings.findChildViewById(rootView, id);
      if (lblLaba == null) {
        break missingId;
      }

      id = R.id.lblLabaBersih;
      TextView lblLabaBersih = ViewBindings.findChildViewById(rootView, id);
      if (lblLabaBersih == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      // findChildViewById is generic and takes its return type from this local. A view with this
      // id but of another class therefore fails with ClassCastException at this assignment and
      // never reaches the null check.
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtBayarHutang;
      TextView txtBayarHutang = ViewBindings.findChildViewById(rootView, id);
      if (txtBayarHutang == null) {
        break missingId;
      }

      id = R.id.txtBeliCash;
      TextView txtBeliCash = ViewBindings.findChildViewById(rootView, id);
      if (txtBeliCash == null) {
        break missingId;
      }

      id = R.id.txtByOP;
      TextView txtByOP = ViewBindings.findChildViewById(rootView, id);
      if (txtByOP == null) {
        break missingId;
      }

      id = R.id.txtCardSales;
      TextView txtCardSales = ViewBindings.findChildViewById(rootView, id);
      if (txtCardSales == null) {
        break missingId;
      }

      id = R.id.txtCountBarang;
      TextView txtCountBarang = ViewBindings.findChildViewById(rootView, id);
      if (txtCountBarang == null) {
        break missingId;
      }

      id = R.id.txtCountCustomer;
      TextView txtCountCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCountCustomer == null) {
        break missingId;
      }

      id = R.id.txtCountSales;
      TextView txtCountSales = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSales == null) {
        break missingId;
      }

      id = R.id.txtCountSupplier;
      TextView txtCountSupplier = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSupplier == null) {
        break missingId;
      }

      id = R.id.txtDiskon;
      TextView txtDiskon = ViewBindings.findChildViewById(rootView, id);
      if (txtDiskon == null) {
        break missingId;
      }

      id = R.id.txtDiskonCF;
      TextView txtDiskonCF = ViewBindings.findChildViewById(rootView, id);
      if (txtDiskonCF == null) {
        break missingId;
      }

      id = R.id.txtFlow;
      TextView txtFlow = ViewBindings.findChildViewById(rootView, id);
      if (txtFlow == null) {
        break missingId;
      }

      id = R.id.txtHPP;
      TextView txtHPP = ViewBindings.findChildViewById(rootView, id);
      if (txtHPP == null) {
        break missingId;
      }

      id = R.id.txtHPPJasa;
      TextView txtHPPJasa = ViewBindings.findChildViewById(rootView, id);
      if (txtHPPJasa == null) {
        break missingId;
      }

      id = R.id.txtHPPRetur;
      TextView txtHPPRetur = ViewBindings.findChildViewById(rootView, id);
      if (txtHPPRetur == null) {
        break missingId;
      }

      id = R.id.txtJasa;
      TextView txtJasa = ViewBindings.findChildViewById(rootView, id);
      if (txtJasa == null) {
        break missingId;
      }

      id = R.id.txtKasKeluar;
      TextView txtKasKeluar = ViewBindings.findChildViewById(rootView, id);
      if (txtKasKeluar == null) {
        break missingId;
      }

      // Example of the ordering rule: if both txtHPP and txtLaba were absent, the exception would
      // name txtHPP, because its check comes earlier and breaks out first.
      id = R.id.txtLaba;
      TextView txtLaba = ViewBindings.findChildViewById(rootView, id);
      if (txtLaba == null) {
        break missingId;
      }

      id = R.id.txtLabaBersih;
      TextView txtLabaBersih = ViewBindings.findChildViewById(rootView, id);
      if (txtLabaBersih == null) {
        break missingId;
      }

      id = R.id.txtLabaJasa;
      TextView txtLabaJasa = ViewBindings.findChildViewById(rootView, id);
      if (txtLabaJasa == null) {
        break missingId;
      }

      id = R.id.txtNilaiStok;
      TextView txtNilaiStok = ViewBindings.findChildViewById(rootView, id);
      if (txtNilaiStok == null) {
        break missingId;
      }

      id = R.id.txtPembatalan;
      TextView txtPembatalan = ViewBindings.findChildViewById(rootView, id);
      if (txtPembatalan == null) {
        break missingId;
      }

      id = R.id.txtPending;
      TextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txtPenerimaan;
      TextView txtPenerimaan = ViewBindings.findChildViewById(rootView, id);
      if (txtPenerimaan == null) {
        break missingId;
      }

      id = R.id.txtPengeluaran;
      TextView txtPengeluaran = ViewBindings.findChildViewById(rootView, id);
      if (txtPengeluaran == null) {
        break missingId;
      }

      id = R.id.txtPiutang;
      TextView txtPiutang = ViewBindings.findChildViewById(rootView, id);
      if (txtPiutang == null) {
        break missingId;
      }

      id = R.id.txtPiutangOut;
      TextView txtPiutangOut = ViewBindings.findChildViewById(rootView, id);
      if (txtPiutangOut == null) {
        break missingId;
      }

      id = R.id.txtReturJual;
      TextView txtReturJual = ViewBindings.findChildViewById(rootView, id);
      if (txtReturJual == null) {
        break missingId;
      }

      id = R.id.txtReturJualCF;
      TextView txtReturJualCF = ViewBindings.findChildViewById(rootView, id);
      if (txtReturJualCF == null) {
        break missingId;
      }

      id = R.id.txtStokOpname;
      TextView txtStokOpname = ViewBindings.findChildViewById(rootView, id);
      if (txtStokOpname == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtSureCharge;
      TextView txtSureCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtSureCharge == null) {
        break missingId;
      }

      id = R.id.txtTotalBeli;
      TextView txtTotalBeli = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBeli == null) {
        break missingId;
      }

      id = R.id.txtTotalHutang;
      TextView txtTotalHutang = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalHutang == null) {
        break missingId;
      }

      id = R.id.txtTotalPiutang;
      TextView txtTotalPiutang = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPiutang == null) {
        break missingId;
      }

      id = R.id.txtTotalPoint;
      TextView txtTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPoint == null) {
        break missingId;
      }

      id = R.id.txtTotalSales;
      TextView txtTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSales == null) {
        break missingId;
      }

      id = R.id.txtTotalSalesCF;
      TextView txtTotalSalesCF = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSalesCF == null) {
        break missingId;
      }

      id = R.id.txtTukarPoint;
      TextView txtTukarPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtTukarPoint == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned non-null. The cast throws
      // ClassCastException if the root is not a FrameLayout, even when all children were found.
      return new FragmentDashboardBinding((FrameLayout) rootView, PBar, dtDari, dtSampai, lblLaba,
          lblLabaBersih, swiperefresh, txtBayarHutang, txtBeliCash, txtByOP, txtCardSales,
          txtCountBarang, txtCountCustomer, txtCountSales, txtCountSupplier, txtDiskon, txtDiskonCF,
          txtFlow, txtHPP, txtHPPJasa, txtHPPRetur, txtJasa, txtKasKeluar, txtLaba, txtLabaBersih,
          txtLabaJasa, txtNilaiStok, txtPembatalan, txtPending, txtPenerimaan, txtPengeluaran,
          txtPiutang, txtPiutangOut, txtReturJual, txtReturJualCF, txtStokOpname, txtSubTotal,
          txtSureCharge, txtTotalBeli, txtTotalHutang, txtTotalPiutang, txtTotalPoint, txtTotalSales,
          txtTotalSalesCF, txtTukarPoint);
    }
    // Resolves the numeric id to its full resource name only on this path. For a missing txtLaba
    // this gives "com.elratix.salesoft:id/txtLaba".
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view is reported as a NullPointerException carrying the resource name, so
    // callers cannot tell from the type alone which view failed; they must read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
