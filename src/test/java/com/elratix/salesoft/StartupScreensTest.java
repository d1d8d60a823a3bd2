/*
 * Tests the screens shown at startup against a server whose address is stored as the activation
 * server in the preferences. Company_Dialog validates and stores the company and email, then opens
 * MainActivity. MainActivity keeps its buttons disabled when the activation check fails or the
 * stored licence has expired, and an expired licence is deleted once its alert is acknowledged.
 * Subscription shows the Global licence fields and reports an update that fails. find and shown
 * locate a view by its exact text, because the snackbar action and its message have no id these
 * tests use.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

import sqlserver.TdsServer;

@RunWith(RobolectricTestRunner.class)
public class StartupScreensTest {

    private TdsServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // Company is cleared so that each test starts with no stored company.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // the activation server's address points at the stand-in, which refuses the Activator database
        prefs.edit().putString("ActivationServer", "127.0.0.1:" + server.getPort()).putString("Company", "").commit();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static View find(View view, String text) {
        // Depth-first search of the view tree; it returns the first TextView whose whole text
        // equals the given one, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void companyDialogStoresCompanyAndEmailThenOpensMainActivity() {
        Company_Dialog dialog = Robolectric.buildActivity(Company_Dialog.class).setup().get();
        EditText company = dialog.findViewById(R.id.txtCompany);
        EditText email = dialog.findViewById(R.id.txtEmail);

        company.setText("Toko Maju");
        // An address without "@" is rejected first. After that an empty company is rejected even
        // when the email is valid.
        email.setText("budi.mail.com");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        company.setText("");
        email.setText("budi@mail.com");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Masukkan Nama Perusahaan Atau Nama Anda", ShadowToast.getTextOfLatestToast());
        // Neither rejection starts an activity or stores the company.
        assertNull(next(dialog));
        assertEquals("", prefs.getString("Company", ""));

        company.setText("Toko Maju");
        // Mixed case, a hyphen, digits and a two-part domain are all accepted.
        email.setText("Budi@Toko-Maju2.co.id");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals(MainActivity.class.getName(), next(dialog));
        assertTrue(dialog.isFinishing());
        assertEquals("Toko Maju", prefs.getString("Company", null));
        assertEquals("Budi@Toko-Maju2.co.id", prefs.getString("Email", null));
        // A valid submit writes the values both to the preferences and to the Global fields.
        assertEquals("Toko Maju", Global.Company);
        assertEquals("Budi@Toko-Maju2.co.id", Global.Email);
    }

    @Test
    public void mainActivityKeepsItsButtonsOffWhenTheActivationServerRefusesOrTheLicenceExpired() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server refuses the activation check, so the snackbar with "CEK AGAIN" appears and no
        // screen is started.
        TestSupport.waitUntil(() -> shown(main, "CEK AGAIN") != null);
        assertFalse(main.findViewById(R.id.btnSample).isEnabled());
        assertFalse(main.findViewById(R.id.btnSyncron).isEnabled());
        assertNull(next(main));

        SQLiteDatabase db = TestSupport.localDb();
        // A stored licence whose expiry date has passed leads to the same locked state, plus an
        // alert.
        db.execSQL("INSERT INTO Activation VALUES('x','Toko Maju','2020-01-31')");
        MainActivity expired = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> shown(expired, "CEK AGAIN") != null);
        assertFalse(expired.findViewById(R.id.btnSample).isEnabled());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Software Expired. Mohon Kirim IMEI dan Bukti Transfer Ke 080000000000",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the alert deletes the expired Activation row. settle() lets that deletion run
        // before the table is counted.
        TestSupport.settle();
        try (Cursor c = db.rawQuery("SELECT * FROM Activation", null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void subscriptionShowsTheLicenceAndReportsTheRefusal() {
        Global.IMEI = "s1234abcd";
        Global.Company = "Toko Maju";
        Global.Expired = "Sen 31 Desember 2029";
        Subscription sub = Robolectric.buildActivity(Subscription.class).setup().get();
        assertEquals("s1234abcd", ((TextView) sub.findViewById(R.id.IMEI)).getText().toString());
        assertEquals("Toko Maju", ((TextView) sub.findViewById(R.id.Company)).getText().toString());
        assertEquals("Sen 31 Desember 2029", ((TextView) sub.findViewById(R.id.Expired)).getText().toString());

        sub.findViewById(R.id.btnUpdate).performClick();
        TestSupport.waitUntil(() -> shown(sub, "Mohon Periksa Koneksi Internet!") != null);
        assertNotNull(shown(sub, "RETRY"));
        // A failed update shows the connection message with a RETRY action and leaves
        // Global.Expired as it was.
        assertEquals("Sen 31 Desember 2029", Global.Expired);
    }
}
