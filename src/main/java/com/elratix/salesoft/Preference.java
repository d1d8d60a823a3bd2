/*
 * Shows the app's settings screen from the preferences XML resource and, on Back, loads the saved
 * connection and printer values into the static fields of Global before closing.
 */
package com.elratix.salesoft;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

public class Preference extends PreferenceActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("Preference");
        super.onCreate(savedInstanceState);
        // The fragment replaces the whole content view, so the activity has no layout of its own.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new MyPreferenceFragment())
                .commit();
    }

    public static class MyPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Values edited here go to the default SharedPreferences, which is the store onKeyDown
            // reads them back from.
            addPreferencesFromResource(R.xml.preferences);
        }
    }

    /**
     * Back copies the saved connection and printer settings into Global before closing, so edits
     * take effect without a restart. A missing key reads as "NA", as "" (no instance) for the
     * instance, or "External Bluetooth" for the printer.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean Handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                Global.ip = prefs.getString("ip","NA");
                Global.instance = prefs.getString("instance","");
                Global.db = prefs.getString("db","NA");
                Global.un = prefs.getString("un","NA");
                Global.password = prefs.getString("password","NA");
                // Fetching the default preferences again gives the same settings store, so the
                // printer value comes from the same place as the connection values.
                prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                Global.PrinterType = prefs.getString("PrinterType","External Bluetooth");
                finish();
                // Back returns false after finish, so the superclass never sees it; every other
                // key falls through to super.onKeyDown below.
                return false;
        }
        if(!Handled) {
            Handled = super.onKeyDown(keyCode, event);
        }
        return Handled;

    }

}
