/*
 * Gives typed access to the views of the fragment_laporan layout: a FrameLayout root and fourteen
 * required children, twelve LinearLayouts and two CardViews. Both inflate methods end in bind,
 * which finds each child by resource id under the root and only then calls the private
 * constructor. An instance therefore exists only when every view was found. All fields are final
 * and assigned once, and getRoot returns the same view that bind received.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FragmentLaporanBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose override narrows the ViewBinding return type
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LC;

  @NonNull
  public final LinearLayout LDP;

  @NonNull
  public final LinearLayout LHutang;

  @NonNull
  public final LinearLayout LKKK;

  @NonNull
  public final CardView LP;

  @NonNull
  public final CardView LPembelian;

  @NonNull
  public final LinearLayout LPiutang;

  @NonNull
  public final LinearLayout LRB;

  @NonNull
  public final LinearLayout LRJ;

  @NonNull
  public final LinearLayout LS;

  @NonNull
  public final LinearLayout LSK;

  @NonNull
  public final LinearLayout LSO;

  @NonNull
  public final LinearLayout LST;

  @NonNull
  public final LinearLayout LTS;

  /**
   * Private so that bind is the only caller, which means every argument has already been checked
   * for null. Most parameters share the type LinearLayout, so swapping two arguments at the call
   * in bind would still compile but attach views to the wrong fields.
   */
  private FragmentLaporanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LC,
      @NonNull LinearLayout LDP, @NonNull LinearLayout LHutang, @NonNull LinearLayout LKKK,
      @NonNull CardView LP, @NonNull CardView LPembelian, @NonNull LinearLayout LPiutang,
      @NonNull LinearLayout LRB, @NonNull LinearLayout LRJ, @NonNull LinearLayout LS,
      @NonNull LinearLayout LSK, @NonNull LinearLayout LSO, @NonNull LinearLayout LST,
      @NonNull LinearLayout LTS) {
    this.rootView = rootView;
    this.LC = LC;
    this.LDP = LDP;
    this.LHutang = LHutang;
    this.LKKK = LKKK;
    this.LP = LP;
    this.LPembelian = LPembelian;
    this.LPiutang = LPiutang;
    this.LRB = LRB;
    this.LRJ = LRJ;
    this.LS = LS;
    this.LSK = LSK;
    this.LSO = LSO;
    this.LST = LST;
    this.LTS = LTS;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaporanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaporanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a given parent still supplies the root's layout params. Attaching happens
    // separately below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_laporan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaporanBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Every failed lookup breaks out of this labeled block past the return, leaving id set to the
    // id that failed. For example, if LC and LDP are found but LHutang is not, control reaches the
    // error path with id equal to R.id.LHutang.
    missingId: {
      id = R.id.LC;
      LinearLayout LC = ViewBindings.findChildViewById(rootView, id);
      if (LC == null) {
        break missingId;
      }

      id = R.id.LDP;
      LinearLayout LDP = ViewBindings.findChildViewById(rootView, id);
      if (LDP == null) {
        break missingId;
      }

      id = R.id.LHutang;
      LinearLayout LHutang = ViewBindings.findChildViewById(rootView, id);
      if (LHutang == null) {
        break missingId;
      }

      id = R.id.LKKK;
      LinearLayout LKKK = ViewBindings.findChildViewById(rootView, id);
      if (LKKK == null) {
        break missingId;
      }

      id = R.id.LP;
      CardView LP = ViewBindings.findChildViewById(rootView, id);
      if (LP == null) {
        break missingId;
      }

      id = R.id.LPembelian;
      CardView LPembelian = ViewBindings.findChildViewById(rootView, id);
      if (LPembelian == null) {
        break missingId;
      }

      id = R.id.LPiutang;
      LinearLayout LPiutang = ViewBindings.findChildViewById(rootView, id);
      if (LPiutang == null) {
        break missingId;
      }

      id = R.id.LRB;
      LinearLayout LRB = ViewBindings.findChildViewById(rootView, id);
      if (LRB == null) {
        break missingId;
      }

      id = R.id.LRJ;
      LinearLayout LRJ = ViewBindings.findChildViewById(rootView, id);
      if (LRJ == null) {
        break missingId;
      }

      id = R.id.LS;
      LinearLayout LS = ViewBindings.findChildViewById(rootView, id);
      if (LS == null) {
        break missingId;
      }

      id = R.id.LSK;
      LinearLayout LSK = ViewBindings.findChildViewById(rootView, id);
      if (LSK == null) {
        break missingId;
      }

      id = R.id.LSO;
      LinearLayout LSO = ViewBindings.findChildViewById(rootView, id);
      if (LSO == null) {
        break missingId;
      }

      id = R.id.LST;
      LinearLayout LST = ViewBindings.findChildViewById(rootView, id);
      if (LST == null) {
        break missingId;
      }

      id = R.id.LTS;
      LinearLayout LTS = ViewBindings.findChildViewById(rootView, id);
      if (LTS == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after all fourteen lookups succeeded.
      return new FragmentLaporanBinding((FrameLayout) rootView, LC, LDP, LHutang, LKKK, LP,
          LPembelian, LPiutang, LRB, LRJ, LS, LSK, LSO, LST, LTS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
