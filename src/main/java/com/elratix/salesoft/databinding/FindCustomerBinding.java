/*
 * Binds the find_customer layout: a LinearLayout root with a ProgressBar, the buttons btnRefresh
 * and btnSync, a ListView and an EditText txtCariNama, matching FindAccountBinding and
 * FindBarangBinding field for field. inflate creates the layout and calls bind, which resolves the
 * five children in order; bind can also be used on a view inflated elsewhere. The result holds
 * view references only and keeps no other state.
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

public final class FindCustomerBinding implements ViewBinding {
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

  private FindCustomerBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar PBar,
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
  public static FindCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; the optional attaching is the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.find_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A failed lookup breaks out with id set to the ID just searched, and the later lookups are
      // skipped.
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

      // Reached only after all five lookups returned non-null views; the root is cast to
      // LinearLayout to match getRoot.
      return new FindCustomerBinding((LinearLayout) rootView, PBar, btnRefresh, btnSync, listView,
          txtCariNama);
    }
    // The message uses the name from getResourceName, for example one ending in id/txtCariNama if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
