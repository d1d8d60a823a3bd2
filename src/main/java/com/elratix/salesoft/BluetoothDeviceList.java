/*
 * Lets the user pick a paired Bluetooth printer and test it. onCreate loads the saved name and
 * address into the fields, asks for the connect permission where needed, and fills the list. A tap
 * on a row saves that device. Test finds the device whose address matches the address field and
 * prints a test line through BluetoothPrinter's connect callbacks. Devices is the shared state:
 * its order is the adapter's row order, so a tapped position indexes it directly.
 */
package com.elratix.salesoft;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Printer set-up: lists the paired Bluetooth devices; picking one stores it as the receipt printer
 * (preferences PrinterName / PrinterAddress, read by Sales_Payment), and Test prints a line on it.
 */
public class BluetoothDeviceList extends AppCompatActivity {

    ListView listView;
    EditText txtDevice, txtAddress;
    Button btnTest;
    TextView testReslut;
    /**
     * Filled only by Fill_List, which also installs a new adapter over it, so list positions and
     * indexes stay in step.
     */
    ArrayList<BluetoothDevice> Devices = new ArrayList<>();
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_device_list);
        setTitle("Printer Setting");
        listView = findViewById(R.id.listView);
        txtDevice = findViewById(R.id.txtDevice);
        txtAddress = findViewById(R.id.txtAddress);
        btnTest = findViewById(R.id.btnTest);
        testReslut = findViewById(R.id.testReslut);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // An empty string when nothing has been saved yet, so a first run shows blank fields.
        txtDevice.setText(prefs.getString("PrinterName", ""));
        txtAddress.setText(prefs.getString("PrinterAddress", ""));

        // From API 31, BLUETOOTH_CONNECT is a runtime permission; the list fills once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1001);
        } else {
            Fill_List();
        }

        listView.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothDevice device = Devices.get(position);
            txtDevice.setText(device.getName());
            txtAddress.setText(device.getAddress());
            // apply() writes in the background, so the click never waits on storage.
            prefs.edit().putString("PrinterName", device.getName())
                    .putString("PrinterAddress", device.getAddress()).apply();
        });

        btnTest.setOnClickListener(v -> Test());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as from a cancelled request, leaves
        // the list empty until the screen is opened again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Fill_List();
        }
    }

    private void Fill_List() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Clearing first keeps a second call from listing every device twice.
        Devices.clear();
        if (adapter != null) {
            // With no Bluetooth adapter the list stays empty, but an adapter is still set, so the
            // ListView shows no rows.
            Devices.addAll(adapter.getBondedDevices());
        }
        listView.setAdapter(new DeviceList(this, R.layout.list_devices_view, Devices));
    }

    /**
     * The match uses the address field, not the last tap. A saved address therefore works only if
     * that device is among the paired devices listed now. With no match, the user is told to
     * choose from the list and nothing connects.
     */
    private void Test() {
        BluetoothDevice device = null;
        for (BluetoothDevice d : Devices) {
            if (d.getAddress().equals(txtAddress.getText().toString())) {
                device = d;
            }
        }
        if (device == null) {
            testReslut.setText("Pilih printer dari daftar");
            return;
        }
        testReslut.setText("Connecting.....");
        // Built before connecting so that either callback can name the device it reports on.
        final String DeviceName = device.getName() + " @" + device.getAddress();
        final BluetoothPrinter mPrinter = new BluetoothPrinter(device);
        mPrinter.connectPrinter(new BluetoothPrinter.PrinterConnectListener() {
            @Override
            public void onConnected() {
                mPrinter.setAlign(100);
                // The test print puts the company name from Global on the page; the feed and
                // finish follow it in this order.
                mPrinter.printText("Test Print " + Global.Naper + "\n");
                mPrinter.addNewLine();
                mPrinter.feedPaper();
                mPrinter.finish();
                testReslut.setText("Print Sukses: " + DeviceName);
            }

            @Override
            public void onFailed() {
                testReslut.setText("Print Gagal: " + DeviceName);
            }
        });
    }
}
