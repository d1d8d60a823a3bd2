/*
 * Provides typed references to the home layout: a ConstraintLayout root and five required children
 * of mixed types, namely two TextViews, a BottomNavigationView, a FrameLayout and a
 * RelativeLayout. Both inflate methods delegate to bind, which locates each child under the root
 * and builds the binding only when all five are found.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elratix.salesoft.R;

public final class HomeBinding implements ViewBinding {
  /**
   * Unlike the fragment bindings, the root here is a ConstraintLayout, which is the type getRoot
   * returns and bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Naper;

  @NonNull
  public final BottomNavigationView bottomnav;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final RelativeLayout topArea;

  @NonNull
  public final TextView txtUserID;

  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Naper,
      @NonNull BottomNavigationView bottomnav, @NonNull FrameLayout flFragment,
      @NonNull RelativeLayout topArea, @NonNull TextView txtUserID) {
    this.rootView = rootView;
    this.Naper = Naper;
    this.bottomnav = bottomnav;
    this.flFragment = flFragment;
    this.topArea = topArea;
    this.txtUserID = txtUserID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home, parent, false);
    // Adding the root after inflating with attachToRoot false keeps bind working on the layout
    // root; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each local's type must match its view in the layout, since findChildViewById casts to the
    // assigned type, and a mismatch throws ClassCastException here. An absent view instead breaks
    // to the error path with id set to that view's id.
    missingId: {
      id = R.id.Naper;
      TextView Naper = ViewBindings.findChildViewById(rootView, id);
      if (Naper == null) {
        break missingId;
      }

      id = R.id.bottomnav;
      BottomNavigationView bottomnav = ViewBindings.findChildViewById(rootView, id);
      if (bottomnav == null) {
        break missingId;
      }

      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.topArea;
      RelativeLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.txtUserID;
      TextView txtUserID = ViewBindings.findChildViewById(rootView, id);
      if (txtUserID == null) {
        break missingId;
      }

      return new HomeBinding((ConstraintLayout) rootView, Naper, bottomnav, flFragment, topArea,
          txtUserID);
    }
    // Turns the failing integer id into its resource name for the message, so an absent txtUserID
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
