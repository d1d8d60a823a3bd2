/*
 * Shows the server connection settings screen and, on the back key, copies the saved ip, instance,
 * db, un and password into static fields of Global before finishing. The fragment saves to the
 * default shared preferences, so these key names must stay aligned with R.xml.settings_server.
 */
package com.elratix.salesoft;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

public class SettingsServer extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("Server Settings");
        super.onCreate(savedInstanceState);

        // Display the fragment as the main content.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MyPreferenceFragment()).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The copy into Global runs only on this path, so leaving this screen any other way leaves
        // those fields as they were.
        if(keyCode == KeyEvent.KEYCODE_BACK){

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            // Any key that was never saved comes back as "NA", the instance as none ("").
            Global.ip = pref.getString("ip", "NA");
            Global.instance = pref.getString("instance", "");
            Global.db = pref.getString("db", "NA");
            Global.un = pref.getString("un", "NA");
            Global.password = pref.getString("password", "NA");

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
            // Each preference in this XML persists under its key, the same keys that onKeyDown
            // reads back.
            addPreferencesFromResource(R.xml.settings_server);
        }
    }
}
