/*
 * Shows the general preferences screen defined in R.xml.settings and, when the back key is
 * pressed, copies the saved values into static fields of Global before closing. The fragment saves
 * to the default shared preferences, so the key names read in onKeyDown must match the keys
 * declared in that XML.
 */
package com.elratix.salesoft;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

public class Settings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("Settings");
        super.onCreate(savedInstanceState);

        // Display the fragment as the main content.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MyPreferenceFragment()).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving this screen any other way does not run this copy. A key that was never saved
        // gets the default given here, e.g. PrinterType falls back to "External Bluetooth" and
        // AutoQty to true.
        if(keyCode == KeyEvent.KEYCODE_BACK){

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            Global.PrinterType = pref.getString("PrinterType", "External Bluetooth");
            Global.ManualPrice = pref.getBoolean("ManualPrice", false);
            Global.AutoQty = pref.getBoolean("AutoQty", true);
            Global.AutoDisc = pref.getBoolean("AutoDisc", true);
            Global.SemiOnline = pref.getBoolean("SemiOnline", false);
            Global.AutoUpload = pref.getBoolean("AutoUpload", false);

            finish();
            return false;
        }
        // Keys other than back get the standard handling.
        return super.onKeyDown(keyCode, event);
    }

    public static class MyPreferenceFragment extends PreferenceFragment
    {
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Each preference in this XML persists under its own key, the same keys read back in
            // onKeyDown.
            addPreferencesFromResource(R.xml.settings);
        }
    }
}
