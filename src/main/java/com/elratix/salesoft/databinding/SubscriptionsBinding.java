/*
 * Binds the subscriptions layout, a CoordinatorLayout root, to typed final fields: three
 * EditTexts, a ProgressBar, one Button and an ImageView. Either inflate overload hands the fresh
 * root to bind, which tries six child ids in order. bind builds the binding only when all six are
 * found, and otherwise throws with the first missing id. The coordinatorLayout field is just the
 * root, so it matches getRoot.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class SubscriptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText Company;

  @NonNull
  public final EditText Expired;

  @NonNull
  public final EditText IMEI;

  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final Button btnUpdate;

  /**
   * Not a child: bind assigns the root view here.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView head;

  /**
   * Private, so only bind can create an instance, after every lookup succeeds.
   */
  private SubscriptionsBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText Company,
      @NonNull EditText Expired, @NonNull EditText IMEI, @NonNull ProgressBar PBar,
      @NonNull Button btnUpdate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView head) {
    this.rootView = rootView;
    this.Company = Company;
    this.Expired = Expired;
    this.IMEI = IMEI;
    this.PBar = PBar;
    this.btnUpdate = btnUpdate;
    this.coordinatorLayout = coordinatorLayout;
    this.head = head;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root. If attachToParent is true, the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.Company;
      EditText Company = ViewBindings.findChildViewById(rootView, id);
      if (Company == null) {
        break missingId;
      }

      id = R.id.Expired;
      EditText Expired = ViewBindings.findChildViewById(rootView, id);
      if (Expired == null) {
        break missingId;
      }

      id = R.id.IMEI;
      EditText IMEI = ViewBindings.findChildViewById(rootView, id);
      if (IMEI == null) {
        break missingId;
      }

      id = R.id.PBar;
      ProgressBar PBar = ViewBindings.findChildViewById(rootView, id);
      if (PBar == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root is cast without a lookup, between two lookups, so id still holds R.id.btnUpdate.
      // A root of another type throws ClassCastException here, before head is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // rootView is cast again here, and both CoordinatorLayout references name one object.
      return new SubscriptionsBinding((CoordinatorLayout) rootView, Company, Expired, IMEI, PBar,
          btnUpdate, coordinatorLayout, head);
    }
    // Reports e.g. com.elratix.salesoft:id/btnUpdate, in the "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
