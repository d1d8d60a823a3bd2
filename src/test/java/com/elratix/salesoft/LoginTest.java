/*
 * Tests Login against local Users rows, where the column values map in order to User_ID, Username,
 * password, Level, IDKomputer, Kas, Salesman, Lokasi and Administrator. A match loads those into
 * Global, along with the company row from System, the level's Editing right into Global_Akses and
 * Settings into Global_Settings, then starts MDIParent. The Remember box controls what is written
 * to default SharedPreferences and shown again on the next Login start.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        SQLiteDatabase db = TestSupport.localDb();
        db.execSQL("INSERT INTO Users VALUES('AD-01','ADMIN','admin','Owner','W1','KAS-1','SLS-A','TK',1)");
        db.execSQL("INSERT INTO Users VALUES('KS-02','KASIR','kasir','Kasir','W2','KAS-2','SLS-B','GD',0)");
        db.execSQL("INSERT INTO System VALUES('TOKO MAJU','01.234','Grosir','Jl. Mawar 5','0812','Promo Akhir Tahun','Harian')");
        db.execSQL("INSERT INTO Hak_Akses(Level,Editing) VALUES('Owner',1)");
        db.execSQL("INSERT INTO Hak_Akses(Level,Editing) VALUES('Kasir',0)");
        // Persediaan_Jasa is stored as text '11401' and is expected back as the Integer 11401.
        db.execSQL("INSERT INTO Settings(Kas,Persediaan_Jasa) VALUES('11101','11401')");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Every attempt builds a fresh Login, fills in both fields and the box, then clicks the
     * button.
     */
    private Login login(String user, String password, boolean remember) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUserID)).setText(user);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.chkRemember)).setChecked(remember);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void matchLoadsTheSessionRemembersTheUserAndOpensMDIParent() {
        // "admin" matches the stored name ADMIN, so the name comparison ignores case.
        Login login = login("admin", "admin", true);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MDIParent.class.getName(), next.getComponent().getClassName());
        assertEquals("AD-01", Global.User_ID);
        assertEquals("ADMIN", Global.Username);
        assertEquals("W1 KAS-1 SLS-A TK", Global.IDKomputer + " " + Global.Kas + " " + Global.Salesman + " " + Global.Lokasi);
        assertEquals(Integer.valueOf(1), Global.Administrator);
        assertEquals("Owner", Global.Level);
        assertEquals(Integer.valueOf(1), Global_Akses.Editing);
        assertEquals(Integer.valueOf(11401), Global_Settings.Persediaan_Jasa);
        assertEquals("TOKO MAJU", Global.Naper);
        assertEquals("Promo Akhir Tahun", Global.Promo);
        // The user name is remembered exactly as typed, not as stored.
        assertEquals("admin", prefs.getString("UserID", null));
        // the password is never stored, only the user
        assertEquals("", prefs.getString("Pass", null));
        assertEquals(true, prefs.getBoolean("Remember", false));

        // the saved user comes back on the next start
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals("admin", ((EditText) again.findViewById(R.id.txtUserID)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.txtPassword)).getText().toString());
        assertEquals(true, ((CheckBox) again.findViewById(R.id.chkRemember)).isChecked());
    }

    @Test
    public void wrongPasswordFailsAndTheNextUserGetsOnlyHisOwnRights() {
        // The first login leaves admin remembered; its started intent is drained so it cannot be
        // mistaken for the next attempt's.
        shadowOf(login("ADMIN", "admin", true)).getNextStartedActivity();
        Login wrong = login("kasir", "KASIR", false);
        // The password comparison is case-sensitive: "KASIR" does not match 'kasir'.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertEquals("Login Gagal", ShadowToast.getTextOfLatestToast());
        // A failed attempt with Remember unchecked still clears the remembered user and the flag.
        assertEquals("", prefs.getString("UserID", null));
        assertEquals(false, prefs.getBoolean("Remember", true));

        Login kasir = login("kasir", "kasir", false);
        assertEquals(MDIParent.class.getName(), shadowOf(kasir).getNextStartedActivity().getComponent().getClassName());
        // Each login overwrites the globals, so nothing from the earlier admin session remains.
        assertEquals("Kasir", Global.Level);
        assertEquals(Integer.valueOf(0), Global.Administrator);
        assertEquals(Integer.valueOf(0), Global_Akses.Editing);
    }
}
