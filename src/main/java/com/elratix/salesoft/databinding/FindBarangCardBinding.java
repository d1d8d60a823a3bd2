/*
 * Binds the find_barang_card layout, which uses a RecyclerView where the similar layouts use a
 * ListView. It has a LinearLayout root with a ProgressBar, the buttons btnRefresh and btnSync, an
 * AutoCompleteTextView cboJenis, the RecyclerView and an EditText txtCariNama. inflate creates the
 * layout and optionally attaches it before passing the root to bind, which checks all six children
 * in order. The binding only exposes the views; the RecyclerView's layout manager and adapter, and
 * any cboJenis suggestions, are set up outside this class.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FindBarangCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSync;

  /**
   * Typed as AutoCompleteTextView, so it offers text entry with dropdown suggestions as well as a
   * text value.
   */
  @NonNull
  public final AutoCompleteTextView cboJenis;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText txtCariNama;

  private FindBarangCardBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar PBar,
      @NonNull Button btnRefresh, @NonNull Button btnSync,
      @NonNull AutoCompleteTextView cboJenis, @NonNull RecyclerView recyclerView,
      @NonNull EditText txtCariNama) {
    this.rootView = rootView;
    this.PBar = PBar;
    this.btnRefresh = btnRefresh;
    this.btnSync = btnSync;
    this.cboJenis = cboJenis;
    this.recyclerView = recyclerView;
    this.txtCariNama = txtCariNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBarangCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBarangCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, is the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.find_barang_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBarangCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.PBar;
      ProgressBar PBar = ViewBindings.findChildViewById(rootView, id);
      if (PBar == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      // cboJenis is checked after btnSync and before recyclerView, so a layout missing both
      // cboJenis and recyclerView reports cboJenis.
      id = R.id.cboJenis;
      AutoCompleteTextView cboJenis = ViewBindings.findChildViewById(rootView, id);
      if (cboJenis == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtCariNama;
      EditText txtCariNama = ViewBindings.findChildViewById(rootView, id);
      if (txtCariNama == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point; the root is cast to LinearLayout to match
      // getRoot.
      return new FindBarangCardBinding((LinearLayout) rootView, PBar, btnRefresh, btnSync,
          cboJenis, recyclerView, txtCariNama);
    }
    // getResourceName turns the integer ID into a readable name for the message, for example one
    // ending in id/recyclerView when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
