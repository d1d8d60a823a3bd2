/*
 * Binds the syncron layout, a CoordinatorLayout root, to typed final fields: a ProgressBar, six
 * Buttons and two TextViews. Both inflate overloads end in bind, which checks nine child ids in
 * order and returns an instance only if every one exists. The first missing id is named in a
 * NullPointerException. coordinatorLayout is the root itself, cast rather than looked up, so it
 * and getRoot give the same view.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class SyncronBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar PBar;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnUpload;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtProgress;

  /**
   * Private; bind passes in views that have all been found non-null.
   */
  private SyncronBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar PBar,
      @NonNull Button btnClear, @NonNull Button btnDownload, @NonNull Button btnSetting,
      @NonNull Button btnSync, @NonNull Button btnTest, @NonNull Button btnUpload,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView txtCount,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.PBar = PBar;
    this.btnClear = btnClear;
    this.btnDownload = btnDownload;
    this.btnSetting = btnSetting;
    this.btnSync = btnSync;
    this.btnTest = btnTest;
    this.btnUpload = btnUpload;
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
  public static SyncronBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncronBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root bind expects. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.syncron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncronBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent, and PBar comes
      // first.
      id = R.id.PBar;
      ProgressBar PBar = ViewBindings.findChildViewById(rootView, id);
      if (PBar == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The root is cast with no lookup, after the six buttons pass. A root of another type throws
      // ClassCastException here, before txtCount or txtProgress is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // This is the last check, so if only txtProgress is absent, id holds R.id.txtProgress when
      // the block is left.
      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      return new SyncronBinding((CoordinatorLayout) rootView, PBar, btnClear, btnDownload,
          btnSetting, btnSync, btnTest, btnUpload, coordinatorLayout, txtCount, txtProgress);
    }
    // For a missing view the message reads e.g. com.elratix.salesoft:id/btnSync.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
