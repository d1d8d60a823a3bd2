/*
 * Typed holder for the bluetooth_device_list layout, whose root is a ConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind resolves a button, a list, two labels and two
 * edit fields by ID. The linearLayout field is not looked up; it is the root view itself. A
 * missing child ends binding with a NullPointerException naming its ID.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class BluetoothDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTest;

  /**
   * Same object as rootView, so getRoot() and linearLayout refer to one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView testReslut;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final EditText txtDevice;

  private BluetoothDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTest,
      @NonNull ConstraintLayout linearLayout, @NonNull ListView listView,
      @NonNull TextView testReslut, @NonNull TextView textView, @NonNull EditText txtAddress,
      @NonNull EditText txtDevice) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.linearLayout = linearLayout;
    this.listView = listView;
    this.testReslut = testReslut;
    this.textView = textView;
    this.txtAddress = txtAddress;
    this.txtDevice = txtDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return the parent, so attach stays false here and is done
    // manually. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bluetooth_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out on null, so the thrown message names the first
    // absent view. Example: btnTest present but listView absent leaves id equal to R.id.listView.
    missingId: {
      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      // No lookup and no change to id: the field is the root itself. This cast throws
      // ClassCastException before any further lookup if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.testReslut;
      TextView testReslut = ViewBindings.findChildViewById(rootView, id);
      if (testReslut == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      EditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDevice;
      EditText txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already held
      // in linearLayout.
      return new BluetoothDeviceListBinding((ConstraintLayout) rootView, btnTest, linearLayout,
          listView, testReslut, textView, txtAddress, txtDevice);
    }
    // Only reached through a break. id still holds the failed lookup's ID, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
