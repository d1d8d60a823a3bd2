/*
 * Binds the fragment_akuntansi layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only after every lookup succeeds, so each public field of a
 * returned object refers to a found view. If any child is absent, bind throws instead of returning
 * and names the first absent id. The root must be a FrameLayout, because bind casts it.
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

/**
 * Holds views, not data; all fields are final and set once, so each newly inflated tree needs its
 * own instance.
 */
public final class FragmentAkuntansiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ABatalTutupBuku;

  @NonNull
  public final LinearLayout ABukuBesar;

  @NonNull
  public final CardView AJurnal;

  @NonNull
  public final LinearLayout ANeraca;

  @NonNull
  public final LinearLayout ANeracaPercobaan;

  @NonNull
  public final CardView AProses;

  @NonNull
  public final LinearLayout ARL;

  @NonNull
  public final LinearLayout ATutupBuku;

  @NonNull
  public final LinearLayout mTAccountList;

  @NonNull
  public final LinearLayout mTAutoJurnal;

  @NonNull
  public final LinearLayout mTSaldoAwal;

  private FragmentAkuntansiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ABatalTutupBuku, @NonNull LinearLayout ABukuBesar,
      @NonNull CardView AJurnal, @NonNull LinearLayout ANeraca,
      @NonNull LinearLayout ANeracaPercobaan, @NonNull CardView AProses,
      @NonNull LinearLayout ARL, @NonNull LinearLayout ATutupBuku,
      @NonNull LinearLayout mTAccountList, @NonNull LinearLayout mTAutoJurnal,
      @NonNull LinearLayout mTSaldoAwal) {
    this.rootView = rootView;
    this.ABatalTutupBuku = ABatalTutupBuku;
    this.ABukuBesar = ABukuBesar;
    this.AJurnal = AJurnal;
    this.ANeraca = ANeraca;
    this.ANeracaPercobaan = ANeracaPercobaan;
    this.AProses = AProses;
    this.ARL = ARL;
    this.ATutupBuku = ATutupBuku;
    this.mTAccountList = mTAccountList;
    this.mTAutoJurnal = mTAutoJurnal;
    this.mTSaldoAwal = mTSaldoAwal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAkuntansiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent-made layout
    // parameters and the root stays unattached; the caller must place getRoot() in a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAkuntansiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns parent instead
    // of the inflated root, and bind needs the root; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_akuntansi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAkuntansiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ABatalTutupBuku;
      // The generic lookup takes its type from this local, so a view with this id but of another
      // class fails with ClassCastException at this assignment rather than reaching the null
      // check.
      LinearLayout ABatalTutupBuku = ViewBindings.findChildViewById(rootView, id);
      if (ABatalTutupBuku == null) {
        break missingId;
      }

      id = R.id.ABukuBesar;
      LinearLayout ABukuBesar = ViewBindings.findChildViewById(rootView, id);
      if (ABukuBesar == null) {
        break missingId;
      }

      id = R.id.AJurnal;
      CardView AJurnal = ViewBindings.findChildViewById(rootView, id);
      if (AJurnal == null) {
        break missingId;
      }

      id = R.id.ANeraca;
      LinearLayout ANeraca = ViewBindings.findChildViewById(rootView, id);
      if (ANeraca == null) {
        break missingId;
      }

      id = R.id.ANeracaPercobaan;
      LinearLayout ANeracaPercobaan = ViewBindings.findChildViewById(rootView, id);
      if (ANeracaPercobaan == null) {
        break missingId;
      }

      id = R.id.AProses;
      CardView AProses = ViewBindings.findChildViewById(rootView, id);
      if (AProses == null) {
        break missingId;
      }

      id = R.id.ARL;
      LinearLayout ARL = ViewBindings.findChildViewById(rootView, id);
      if (ARL == null) {
        break missingId;
      }

      id = R.id.ATutupBuku;
      LinearLayout ATutupBuku = ViewBindings.findChildViewById(rootView, id);
      if (ATutupBuku == null) {
        break missingId;
      }

      id = R.id.mTAccountList;
      LinearLayout mTAccountList = ViewBindings.findChildViewById(rootView, id);
      if (mTAccountList == null) {
        break missingId;
      }

      id = R.id.mTAutoJurnal;
      LinearLayout mTAutoJurnal = ViewBindings.findChildViewById(rootView, id);
      if (mTAutoJurnal == null) {
        break missingId;
      }

      id = R.id.mTSaldoAwal;
      LinearLayout mTSaldoAwal = ViewBindings.findChildViewById(rootView, id);
      if (mTSaldoAwal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentAkuntansiBinding((FrameLayout) rootView, ABatalTutupBuku, ABukuBesar,
          AJurnal, ANeraca, ANeracaPercobaan, AProses, ARL, ATutupBuku, mTAccountList, mTAutoJurnal,
          mTSaldoAwal);
    }
    // Runs only on failure. For a missing ARL this gives "com.elratix.salesoft:id/ARL".
    String missingId = rootView.getResources().getResourceName(id);
    // The check order decides which name is reported: with ABukuBesar and ARL both missing, only
    // ABukuBesar appears, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
