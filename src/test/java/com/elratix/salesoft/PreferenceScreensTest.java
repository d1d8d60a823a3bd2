/*
 * Tests the three preference screens Preference, Settings and SettingsServer, each of which hosts
 * a PreferenceFragment in android.R.id.content. Values are written straight into default
 * SharedPreferences. Pressing Back finishes the screen and copies those values into Global. The
 * fields are first set to sentinel values, so the assertions show they were reloaded on Back.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceScreensTest {

    /** Opens the screen, checks it shows the given keys, saves values as the screen would, and presses Back. */
    private static void showAndGoBack(Class<? extends Activity> screen, String... keys) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // The key is the failure message, so a missing preference is named.
        for (String key : keys) assertNotNull(key, fragment.findPreference(key));
        // Written through the editor rather than the widgets. commit() stores them synchronously,
        // before Back is pressed.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ip", "127.0.0.1:1433").putString("instance", "").putString("db", "TOKO")
                .putString("un", "kasir").putString("password", "rahasia").putString("PrinterType", "Internal")
                .putBoolean("ManualPrice", true).putBoolean("AutoQty", false).putBoolean("SemiOnline", true).commit();
        // Only the key-down event of Back is sent, and the screen finishes on it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preferenceLoadsServerAndPrinterIntoGlobalOnBack() {
        // Sentinels that no stored value equals.
        Global.ip = Global.db = Global.PrinterType = "NA";
        showAndGoBack(Preference.class, "ip", "instance", "db", "un", "password", "PrinterType");
        assertEquals("127.0.0.1:1433", Global.ip);
        assertEquals("", Global.instance);
        assertEquals("TOKO", Global.db);
        assertEquals("kasir", Global.un);
        assertEquals("rahasia", Global.password);
        assertEquals("Internal", Global.PrinterType);
    }

    @Test
    public void settingsLoadsTheOptionsIntoGlobalOnBack() {
        Global.PrinterType = "NA";
        Global.ManualPrice = Global.SemiOnline = false;
        showAndGoBack(Settings.class, "PrinterType", "ManualPrice", "AutoQty", "AutoDisc", "SemiOnline", "AutoUpload");
        assertEquals("Internal", Global.PrinterType);
        // The helper writes ManualPrice true, AutoQty false and SemiOnline true; AutoDisc and
        // AutoUpload are not written by it.
        assertTrue(Global.ManualPrice && Global.SemiOnline && !Global.AutoQty && Global.AutoDisc && !Global.AutoUpload);
    }

    @Test
    public void settingsServerLoadsTheServerIntoGlobalOnBack() {
        // Sentinels, so the assertions prove these fields were reloaded.
        Global.ip = Global.un = "NA";
        showAndGoBack(SettingsServer.class, "ip", "instance", "db", "un", "password");
        assertEquals("127.0.0.1:1433", Global.ip);
        assertEquals("kasir", Global.un);
        assertEquals("rahasia", Global.password);
    }
}
