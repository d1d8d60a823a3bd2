/*
 * Binds the list_devices_view layout to its LinearLayout root and three TextViews with the IDs
 * deviceAddress, deviceName and deviceUUID. inflate builds the tree from
 * R.layout.list_devices_view and passes the root to bind. bind resolves the three views and
 * constructs the binding, or throws naming the first absent ID.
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

public final class ListDevicesViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deviceAddress;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView deviceUUID;

    /**
     * Only bind calls this, and only after all three lookups succeeded.
     */
    private ListDevicesViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView deviceAddress, @NonNull TextView deviceName,
            @NonNull TextView deviceUUID) {
        this.rootView = rootView;
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.deviceUUID = deviceUUID;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDevicesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListDevicesViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent just to build LayoutParams and is told not to attach.
        // addView performs the attach, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_devices_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListDevicesViewBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // Lookups run in field order, so if both deviceName and deviceUUID are absent, the
        // exception reports deviceName, the first one checked.
        missingId: {
            id = R.id.deviceAddress;
            TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddress == null) {
                break missingId;
            }

            id = R.id.deviceName;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.deviceUUID;
            TextView deviceUUID = ViewBindings.findChildViewById(rootView, id);
            if (deviceUUID == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ListDevicesViewBinding((LinearLayout) rootView, deviceAddress, deviceName,
                    deviceUUID);
        }
        // The message ends with the full resource name from getResourceName, for example
        // com.elratix.salesoft:id/deviceUUID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
