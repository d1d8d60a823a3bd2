/*
 * Binds the fragment_master_data layout to an object holding its FrameLayout root and eight
 * required CardView children. Callers either use an inflate method, which delegates to bind, or
 * call bind on a tree they inflated themselves. bind checks the children in declaration order and
 * throws on the first one absent, so a returned instance never holds a null view.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class FragmentMasterDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every child in this binding is a CardView, so a type change here must also be made to the
   * matching local in bind and to the constructor parameter.
   */
  @NonNull
  public final CardView mBarang;

  @NonNull
  public final CardView mCustomer;

  @NonNull
  public final CardView mHakAkses;

  @NonNull
  public final CardView mJenis;

  @NonNull
  public final CardView mLokasi;

  @NonNull
  public final CardView mPerusahaan;

  @NonNull
  public final CardView mSupplier;

  @NonNull
  public final CardView mUser;

  private FragmentMasterDataBinding(@NonNull FrameLayout rootView, @NonNull CardView mBarang,
      @NonNull CardView mCustomer, @NonNull CardView mHakAkses, @NonNull CardView mJenis,
      @NonNull CardView mLokasi, @NonNull CardView mPerusahaan, @NonNull CardView mSupplier,
      @NonNull CardView mUser) {
    this.rootView = rootView;
    this.mBarang = mBarang;
    this.mCustomer = mCustomer;
    this.mHakAkses = mHakAkses;
    this.mJenis = mJenis;
    this.mLokasi = mLokasi;
    this.mPerusahaan = mPerusahaan;
    this.mSupplier = mSupplier;
    this.mUser = mUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so root layout attributes that need a container to be resolved are
    // dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_master_data, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException from addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterDataBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: when both mBarang and mUser are missing, the exception
      // names mBarang because its lookup comes first.
      id = R.id.mBarang;
      CardView mBarang = ViewBindings.findChildViewById(rootView, id);
      if (mBarang == null) {
        break missingId;
      }

      id = R.id.mCustomer;
      CardView mCustomer = ViewBindings.findChildViewById(rootView, id);
      if (mCustomer == null) {
        break missingId;
      }

      id = R.id.mHakAkses;
      CardView mHakAkses = ViewBindings.findChildViewById(rootView, id);
      if (mHakAkses == null) {
        break missingId;
      }

      id = R.id.mJenis;
      CardView mJenis = ViewBindings.findChildViewById(rootView, id);
      if (mJenis == null) {
        break missingId;
      }

      id = R.id.mLokasi;
      CardView mLokasi = ViewBindings.findChildViewById(rootView, id);
      if (mLokasi == null) {
        break missingId;
      }

      id = R.id.mPerusahaan;
      CardView mPerusahaan = ViewBindings.findChildViewById(rootView, id);
      if (mPerusahaan == null) {
        break missingId;
      }

      id = R.id.mSupplier;
      CardView mSupplier = ViewBindings.findChildViewById(rootView, id);
      if (mSupplier == null) {
        break missingId;
      }

      id = R.id.mUser;
      CardView mUser = ViewBindings.findChildViewById(rootView, id);
      if (mUser == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a FrameLayout; a different root type
      // throws ClassCastException.
      return new FragmentMasterDataBinding((FrameLayout) rootView, mBarang, mCustomer, mHakAkses,
          mJenis, mLokasi, mPerusahaan, mSupplier, mUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
