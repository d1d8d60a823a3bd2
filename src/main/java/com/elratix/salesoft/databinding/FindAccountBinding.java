/*
 * Binds the find_account layout: a LinearLayout root with a ProgressBar, the buttons btnRefresh
 * and btnSync, a ListView and an EditText txtCariNama. inflate creates the layout, optionally
 * attaches it and hands the root to bind, which resolves the five children in order and fails on
 * the first one that is absent. The binding holds only references; listeners, adapters and
 * visibility are set outside this class.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText txtCariNama;

  private FindAccountBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar PBar,
      @NonNull Button btnRefresh, @NonNull Button btnSync, @NonNull ListView listView,
      @NonNull EditText txtCariNama) {
    this.rootView = rootView;
    this.PBar = PBar;
    this.btnRefresh = btnRefresh;
    this.btnSync = btnSync;
    this.listView = listView;
    this.txtCariNama = txtCariNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent still supplies layout params, and attaching is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order PBar, btnRefresh, btnSync, listView, txtCariNama; if several
      // views are absent, only the first in this order is reported.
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtCariNama;
      EditText txtCariNama = ViewBindings.findChildViewById(rootView, id);
      if (txtCariNama == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FindAccountBinding((LinearLayout) rootView, PBar, btnRefresh, btnSync, listView,
          txtCariNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
