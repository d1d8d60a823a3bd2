/*
 * Checks that Splash locks itself when the activation server cannot be reached. It waits for the
 * snackbar with the "CEK AGAIN" action to appear, then checks that Login, Sample and Syncron are
 * disabled and that no Activation row was stored in the local "Salesoft" database.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void licenceCheckWithTheActivationServerUnreachableLocksTheApp() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView action = splash.findViewById(R.id.snackbar_action);
        // The snackbar is not there straight after setup because the licence check runs
        // asynchronously.
        assertEquals(null, action);

        TestSupport.waitUntil(() -> splash.findViewById(R.id.snackbar_action) != null);

        assertEquals("CEK AGAIN", ((TextView) splash.findViewById(R.id.snackbar_action)).getText().toString());
        assertFalse(((Button) splash.findViewById(R.id.btnLogin)).isEnabled());
        assertFalse(((Button) splash.findViewById(R.id.btnSample)).isEnabled());
        assertFalse(((Button) splash.findViewById(R.id.btnSyncron)).isEnabled());
        SQLiteDatabase db = splash.openOrCreateDatabase("Salesoft", 0, null);
        try (Cursor c = db.rawQuery("SELECT * FROM Activation", null)) {
            assertEquals(0, c.getCount());
        }
    }
}
