/*
 * Binds a layout whose root is one TextView; text1 and getRoot() return that same object, and bind
 * does nothing but a null check and a cast.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratix.salesoft.R;

public final class BarangCbojenisBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private BarangCbojenisBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarangCbojenisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarangCbojenisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.barang_cbojenis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarangCbojenisBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument at run time, so this explicit check fails fast with
    // "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new BarangCbojenisBinding((TextView) rootView, text1);
  }
}
