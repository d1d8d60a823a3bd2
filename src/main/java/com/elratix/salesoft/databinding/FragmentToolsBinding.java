/*
 * Maps the fragment_tools layout to typed fields: a FrameLayout root and seven LinearLayout
 * children that must all be present. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves the children one by one and either constructs the binding or throws,
 * naming the first id it could not find.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot and typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mTDBMaintenance;

  @NonNull
  public final LinearLayout mTDuplicateRemover;

  @NonNull
  public final LinearLayout mTLangganan;

  @NonNull
  public final LinearLayout mTLogout;

  @NonNull
  public final LinearLayout mTPrinter;

  @NonNull
  public final LinearLayout mTSettings;

  @NonNull
  public final LinearLayout mTSyncron;

  /**
   * Private; bind is its only caller. All seven children share one type, so the compiler cannot
   * catch arguments passed out of order.
   */
  private FragmentToolsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mTDBMaintenance, @NonNull LinearLayout mTDuplicateRemover,
      @NonNull LinearLayout mTLangganan, @NonNull LinearLayout mTLogout,
      @NonNull LinearLayout mTPrinter, @NonNull LinearLayout mTSettings,
      @NonNull LinearLayout mTSyncron) {
    this.rootView = rootView;
    this.mTDBMaintenance = mTDBMaintenance;
    this.mTDuplicateRemover = mTDuplicateRemover;
    this.mTLangganan = mTLangganan;
    this.mTLogout = mTLogout;
    this.mTPrinter = mTPrinter;
    this.mTSettings = mTSettings;
    this.mTSyncron = mTSyncron;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. With
    // attachToRoot false, inflate returns the new root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id names exactly
    // the view that was missing. With mTLogout absent, for example, the earlier three are found
    // and id is R.id.mTLogout.
    missingId: {
      id = R.id.mTDBMaintenance;
      LinearLayout mTDBMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (mTDBMaintenance == null) {
        break missingId;
      }

      id = R.id.mTDuplicateRemover;
      LinearLayout mTDuplicateRemover = ViewBindings.findChildViewById(rootView, id);
      if (mTDuplicateRemover == null) {
        break missingId;
      }

      id = R.id.mTLangganan;
      LinearLayout mTLangganan = ViewBindings.findChildViewById(rootView, id);
      if (mTLangganan == null) {
        break missingId;
      }

      id = R.id.mTLogout;
      LinearLayout mTLogout = ViewBindings.findChildViewById(rootView, id);
      if (mTLogout == null) {
        break missingId;
      }

      id = R.id.mTPrinter;
      LinearLayout mTPrinter = ViewBindings.findChildViewById(rootView, id);
      if (mTPrinter == null) {
        break missingId;
      }

      id = R.id.mTSettings;
      LinearLayout mTSettings = ViewBindings.findChildViewById(rootView, id);
      if (mTSettings == null) {
        break missingId;
      }

      id = R.id.mTSyncron;
      LinearLayout mTSyncron = ViewBindings.findChildViewById(rootView, id);
      if (mTSyncron == null) {
        break missingId;
      }

      return new FragmentToolsBinding((FrameLayout) rootView, mTDBMaintenance, mTDuplicateRemover,
          mTLangganan, mTLogout, mTPrinter, mTSettings, mTSyncron);
    }
    // Only reached through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
