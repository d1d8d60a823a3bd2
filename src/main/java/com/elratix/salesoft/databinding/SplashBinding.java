/*
 * Binds the splash layout, a CoordinatorLayout root, to typed final fields: two EditTexts, an
 * ImageView, three TextViews, a ProgressBar and three Buttons. Both inflate overloads end in bind,
 * which checks ten child ids in order. It returns an instance only when all ten exist, and
 * otherwise throws naming the first missing id. The coordinatorLayout field is the root itself
 * rather than a found child, so it and getRoot return the same view.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText Expired;

  @NonNull
  public final ImageView Head1;

  @NonNull
  public final TextView Header2;

  @NonNull
  public final EditText IMEI;

  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSample;

  @NonNull
  public final Button btnSyncron;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtProgress;

  /**
   * Private: only bind calls it, with every argument already checked non-null.
   */
  private SplashBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText Expired,
      @NonNull ImageView Head1, @NonNull TextView Header2, @NonNull EditText IMEI,
      @NonNull ProgressBar PBar, @NonNull Button btnLogin, @NonNull Button btnSample,
      @NonNull Button btnSyncron, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView txtCount, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.Expired = Expired;
    this.Head1 = Head1;
    this.Header2 = Header2;
    this.IMEI = IMEI;
    this.PBar = PBar;
    this.btnLogin = btnLogin;
    this.btnSample = btnSample;
    this.btnSyncron = btnSyncron;
    this.coordinatorLayout = coordinatorLayout;
    this.txtCount = txtCount;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left false here and done by addView below, so root is the inflated layout and
    // not the parent. With attachToParent true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.Expired;
      EditText Expired = ViewBindings.findChildViewById(rootView, id);
      if (Expired == null) {
        break missingId;
      }

      id = R.id.Head1;
      ImageView Head1 = ViewBindings.findChildViewById(rootView, id);
      if (Head1 == null) {
        break missingId;
      }

      id = R.id.Header2;
      TextView Header2 = ViewBindings.findChildViewById(rootView, id);
      if (Header2 == null) {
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

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSample;
      Button btnSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSample == null) {
        break missingId;
      }

      id = R.id.btnSyncron;
      Button btnSyncron = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncron == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root itself is cast. It sits mid-sequence,
      // so a root that is not a CoordinatorLayout throws ClassCastException only after the first
      // eight lookups pass, and before txtCount is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // If txtCount is missing, id now holds R.id.txtCount, so that name appears in the message
      // rather than anything tied to coordinatorLayout.
      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      return new SplashBinding((CoordinatorLayout) rootView, Expired, Head1, Header2, IMEI, PBar,
          btnLogin, btnSample, btnSyncron, coordinatorLayout, txtCount, txtProgress);
    }
    // getResourceName gives the "package:id/name" form, e.g. com.elratix.salesoft:id/IMEI.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
