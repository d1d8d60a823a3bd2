/*
 * Binds a two-column row layout: a LinearLayout root with the TextViews KodeAkun and NamaAkun.
 * inflate builds the row, optionally attaches it, and then bind looks up both children and returns
 * the binding, or throws an exception naming the first ID not found.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FindAccountDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView KodeAkun;

  @NonNull
  public final TextView NamaAkun;

  private FindAccountDgBinding(@NonNull LinearLayout rootView, @NonNull TextView KodeAkun,
      @NonNull TextView NamaAkun) {
    this.rootView = rootView;
    this.KodeAkun = KodeAkun;
    this.NamaAkun = NamaAkun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; when attachToParent is true, the parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.find_account_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountDgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // KodeAkun is checked before NamaAkun, so if both are absent the message names KodeAkun.
      id = R.id.KodeAkun;
      TextView KodeAkun = ViewBindings.findChildViewById(rootView, id);
      if (KodeAkun == null) {
        break missingId;
      }

      id = R.id.NamaAkun;
      TextView NamaAkun = ViewBindings.findChildViewById(rootView, id);
      if (NamaAkun == null) {
        break missingId;
      }

      return new FindAccountDgBinding((LinearLayout) rootView, KodeAkun, NamaAkun);
    }
    // Reached only through a break; id holds the ID of the lookup that returned null, and it is
    // turned into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
