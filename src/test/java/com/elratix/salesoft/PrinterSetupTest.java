/*
 * Drives the Bluetooth printer picker screen under Robolectric with two shadowed bonded devices.
 * The list shows them in bond order, and a test print with nothing picked only prompts. Picking a
 * row stores the printer's name and address in the default shared preferences. A second test print
 * then goes through the TestSupport.Printer shadow, whose captured output is checked.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.Printer.class)
public class PrinterSetupTest {

    /**
     * Gives a shadowed device a display name and makes its SDP UUID fetch report success, then
     * returns the same device so the call can wrap a constructor.
     */
    private static BluetoothDevice named(BluetoothDevice device, String name) {
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setFetchUuidsWithSdpResult(true);
        return device;
    }


    @Test
    public void listsPairedDevicesStoresThePickedOneAndTestPrints() {
        BluetoothDevice printer = named(TestSupport.pairPrinter(), "RPP02N");
        BluetoothDevice headset = named(ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF"), "Headset");
        // A LinkedHashSet keeps insertion order, so the headset is row 0 and the printer is row 1,
        // which the row lookups and clicks below rely on.
        shadowOf(BluetoothAdapter.getDefaultAdapter())
                .setBondedDevices(new LinkedHashSet<>(Arrays.asList(headset, printer)));
        // The test print text embeds Global.Naper, and the last assertion expects it as "Test
        // Print Toko Maju".
        Global.Naper = "Toko Maju";

        BluetoothDeviceList screen = Robolectric.buildActivity(BluetoothDeviceList.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        TextView result = screen.findViewById(R.id.testReslut);
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("Name: RPP02N", text(row, R.id.deviceName));
        assertEquals("MAC: 00:11:22:33:44:55", text(row, R.id.deviceAddress));

        // Test before any printer is picked: the screen asks for one.
        screen.findViewById(R.id.btnTest).performClick();
        assertEquals("Pilih printer dari daftar", result.getText().toString());

        // Position 1 is the printer row fetched above; this click is what writes both preference
        // keys and fills txtDevice.
        list.performItemClick(row, 1, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals("RPP02N", prefs.getString("PrinterName", ""));
        assertEquals("00:11:22:33:44:55", prefs.getString("PrinterAddress", ""));
        assertEquals("RPP02N", ((TextView) screen.findViewById(R.id.txtDevice)).getText().toString());

        screen.findViewById(R.id.btnTest).performClick();
        // The print result shows up later than the click, so the test waits until the text changes
        // from the earlier prompt to a "Print" message.
        TestSupport.waitUntil(() -> result.getText().toString().startsWith("Print"));
        assertEquals("Print Sukses: RPP02N @00:11:22:33:44:55", result.getText().toString());
        assertTrue(TestSupport.printedText().contains("Test Print Toko Maju\n"));
    }
}
