/*
 * Binds the so_xml_dg layout, a LinearLayout holding five TextViews, to typed fields so callers
 * need no lookups of their own. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and builds an instance only when all five are found. The fields are final and
 * are set once by the private constructor.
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

public final class SoXmlDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Idx;

  @NonNull
  public final TextView KodeBrg;

  @NonNull
  public final TextView NamaBrg;

  @NonNull
  public final TextView Qty;

  @NonNull
  public final TextView SubTotal;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private SoXmlDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Idx,
      @NonNull TextView KodeBrg, @NonNull TextView NamaBrg, @NonNull TextView Qty,
      @NonNull TextView SubTotal) {
    this.rootView = rootView;
    this.Idx = Idx;
    this.KodeBrg = KodeBrg;
    this.NamaBrg = NamaBrg;
    this.Qty = Qty;
    this.SubTotal = SubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoXmlDgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoXmlDgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done below with addView.
    // Inflating with attach set to true would return the parent rather than the layout root that
    // bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.so_xml_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoXmlDgBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.Idx;
      TextView Idx = ViewBindings.findChildViewById(rootView, id);
      if (Idx == null) {
        break missingId;
      }

      id = R.id.KodeBrg;
      TextView KodeBrg = ViewBindings.findChildViewById(rootView, id);
      if (KodeBrg == null) {
        break missingId;
      }

      id = R.id.NamaBrg;
      TextView NamaBrg = ViewBindings.findChildViewById(rootView, id);
      if (NamaBrg == null) {
        break missingId;
      }

      id = R.id.Qty;
      TextView Qty = ViewBindings.findChildViewById(rootView, id);
      if (Qty == null) {
        break missingId;
      }

      id = R.id.SubTotal;
      TextView SubTotal = ViewBindings.findChildViewById(rootView, id);
      if (SubTotal == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and it runs only after all five
      // lookups succeed.
      return new SoXmlDgBinding((LinearLayout) rootView, Idx, KodeBrg, NamaBrg, Qty, SubTotal);
    }
    // Only the first missing view is named, e.g. "Missing required view with ID:
    // com.elratix.salesoft:id/Qty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
