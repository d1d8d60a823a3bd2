/*
 * Typed holder for the custom_pbar layout: a LinearLayout root holding one ProgressBar, PBar.
 * inflate builds the tree and bind resolves the bar by ID, failing with a NullPointerException if
 * it is absent.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class CustomPbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar PBar;

  private CustomPbarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar PBar) {
    this.rootView = rootView;
    this.PBar = PBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.custom_pbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPbarBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline instead of a labeled block; the thrown
    // message carries the resource name of R.id.PBar.
    int id = R.id.PBar;
    ProgressBar PBar = ViewBindings.findChildViewById(rootView, id);
    if (PBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new CustomPbarBinding((LinearLayout) rootView, PBar);
  }
}
