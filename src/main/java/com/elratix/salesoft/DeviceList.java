/*
 * Lists Bluetooth devices from the given list, one row per device, using the layout id passed in.
 * getView reads from mDevices, which is the same list handed to the base ArrayAdapter, so the row
 * count and the row contents stay in step while that one list is changed.
 */
package com.elratix.salesoft;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DeviceList extends ArrayAdapter<BluetoothDevice> {
    private LayoutInflater mLayoutInflater;
    private ArrayList<BluetoothDevice> mDevices;
    private int mViewResourceId;

    public DeviceList(Context context, int tvResourceId, ArrayList<BluetoothDevice> devices) {
        super(context, tvResourceId, devices);
        this.mDevices = devices;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = tvResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // Inflates a new row from mViewResourceId on every call, in place of the passed-in
        // convertView.
        convertView = mLayoutInflater.inflate(mViewResourceId, null);

        BluetoothDevice device = mDevices.get(position);

        if (device != null) {
            TextView deviceName = (TextView)convertView.findViewById(R.id.deviceName);
            TextView deviceAddress = (TextView)convertView.findViewById(R.id.deviceAddress);
            TextView deviceUUID = (TextView)convertView.findViewById(R.id.deviceUUID);


            // Each condition calls fetchUuidsWithSdp, which asks Android to start service
            // discovery and returns false if it cannot start. The text is set only when that call
            // returns true and the row layout has a deviceUUID view; otherwise the row keeps the
            // layout's default text.
            if (device.fetchUuidsWithSdp()&&deviceUUID!=null) {
                deviceName.setText("Name: " +device.getName());
            }
            if (device.fetchUuidsWithSdp()&&deviceUUID!=null) {
                deviceAddress.setText("MAC: " +device.getAddress());
            }
            if (device.fetchUuidsWithSdp()&&deviceUUID!=null) {
                device.getUuids();
            }
        }
        return convertView;
    }
}
