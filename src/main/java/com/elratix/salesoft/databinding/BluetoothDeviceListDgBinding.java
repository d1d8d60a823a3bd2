/*
 * Typed holder for the bluetooth_device_list_dg layout: a LinearLayout root with two TextViews,
 * address and device. inflate builds the tree and passes its root to bind. bind looks up address
 * and then device, and fails with a NullPointerException naming whichever ID is missing first.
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

public final class BluetoothDeviceListDgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView device;

  private BluetoothDeviceListDgBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView device) {
    this.rootView = rootView;
    this.address = address;
    this.device = device;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceListDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceListDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root; when attachToParent is true, parent must
    // be non-null for the manual addView.
    View root = inflater.inflate(R.layout.bluetooth_device_list_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceListDgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id on that view. If address
    // is absent, device is never searched and the message names address.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BluetoothDeviceListDgBinding((LinearLayout) rootView, address, device);
    }
    // Only reached through a break; the missing ID's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
