/*
 * Drives the Jurnal_Umum general-journal screen against the SQL server returned by
 * TestSupport.server(), seeded with four accounts and one earlier journal head. Accounts are
 * chosen by code through an editor action, by Cari with a typed code, or through Find_Account,
 * whose pick Jurnal_Umum applies when it resumes. Each submitted line is staged in
 * Jurnal_Detail_Temp and added to the debit or credit subtotal. Save is refused until the two
 * subtotals are equal. A successful save writes Jurnal_Head and Jurnal_Detail, empties the temp
 * table and advances the transaction number. A failed detail copy leaves the staged lines and the
 * number as they were.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.text;
import static com.elratix.salesoft.TestSupport.type;
import static com.elratix.salesoft.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sqlserver.TdsServer;

@RunWith(RobolectricTestRunner.class)
public class JurnalUmumTest {
    /**
     * A fresh server per test, closed in tearDown so sessions do not pile up.
     */
    TdsServer server;
    String no;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        server.execute("INSERT INTO Akun_Daftar (KodeAkun,NamaAkun) VALUES ('1-101','Kas Besar'),('1-102','Kas Kecil'),"
                + "('3-100','Modal Pemilik'),('4-100','Pendapatan Jasa')");
        // Fills Global.Today and Today_Long, which the numbers and the expected dates are built
        // from.
        Global.GET_DATE();
        // The computer id heads every journal number: "01" + Today + a four-digit counter.
        Global.IDKomputer = "01";
        no = "01" + Global.Today;
        // An existing head ending in 1003 with Nominal 5000, so the screen should propose 1004.
        // Later queries filter on Nominal<>5000 to leave this row out.
        server.execute("INSERT INTO Jurnal_Head VALUES ('" + no + "1003','" + Global.Today_Long + "','JUM',5000,0)");
        // Cleared so a find result left by another test is not applied on resume.
        Jurnal_Umum.HasilCari = false;
    }

    @After
    public void tearDown() {
        server.close();
    }




    /**
     * Position 0 of cboPosisi is Debet and 1 is Kredit. The looper is idled so the spinner's
     * listener runs before the description and amount are typed and the line is submitted.
     */
    private static void line(Activity a, String posisi, String keterangan, String nominal) {
        Spinner s = a.findViewById(R.id.cboPosisi);
        s.setSelection(posisi.equals("Debet") ? 0 : 1);
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.txtKeterangan, keterangan);
        type(a, R.id.txtNominal, nominal);
        a.findViewById(R.id.btnSubmit).performClick();
    }

    /**
     * The code is looked up only when the IME_ACTION_NEXT editor action fires, not while typing.
     */
    private static void account(Activity a, String kode) {
        type(a, R.id.txtKodeAkun, kode);
        ((EditText) a.findViewById(R.id.txtKodeAkun)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }

    @Test
    public void linesThroughFindAccountSaveOnlyWhenBalanced() throws Exception {
        ActivityController<Jurnal_Umum> c = Robolectric.buildActivity(Jurnal_Umum.class).setup();
        Jurnal_Umum a = c.get();
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals(no + "1004"));
        a.findViewById(R.id.btnSave).performClick();
        // With no lines at all, Save is refused with the same not-balanced message.
        assertEquals("Tidak Dapat Dilanjutkan, Data Belum Balance ", ShadowToast.getTextOfLatestToast());

        // Find_Account lists the accounts whose name holds the text, and hands the tapped one over
        a.findViewById(R.id.btnCari).performClick();
        Find_Account find = Robolectric.buildActivity(Find_Account.class, shadowOf(a).getNextStartedActivity()).setup().get();
        type(find, R.id.txtCariNama, "kas");
        // each refresh closes its server connection again
        String sessions = rows("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        find.findViewById(R.id.btnRefresh).performClick();
        find.findViewById(R.id.btnRefresh).performClick();
        // Waits for the background refresh work before counting sessions.
        TestSupport.settle();
        assertEquals(sessions, rows("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS"));
        ListView list = find.findViewById(R.id.ListView);
        // Makes the shadow list build its rows so getCount and getItemAtPosition reflect the
        // adapter.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        // Rows are maps with the account name under key "B". "kas" matches Kas Besar and Kas
        // Kecil, in that order.
        assertEquals("Kas Kecil", ((Map<?, ?>) list.getItemAtPosition(1)).get("B"));
        shadowOf(list).performItemClick(0);
        assertTrue(find.isFinishing());
        // The picked account is applied on resume.
        c.pause().resume();
        assertEquals("1-101", text(a, R.id.txtKodeAkun));
        assertEquals("Kas Besar", text(a, R.id.txtNamaAkun));
        // Amounts are accepted with thousands separators ("150,000") and without them ("100000").
        line(a, "Debet", "Setoran modal", "150,000");

        account(a, "9-999");
        assertEquals("Akun Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        account(a, "3-100");
        assertEquals("Modal Pemilik", text(a, R.id.txtNamaAkun));
        line(a, "Kredit", "Setoran modal", "100000");
        // 150,000 debit against 100,000 credit, so the next Save must still be refused.
        assertEquals("150,000", text(a, R.id.txtsubDebet));
        assertEquals("100,000", text(a, R.id.txtsubKredit));
        assertEquals(2, ((ListView) a.findViewById(R.id.ListView)).getAdapter().getCount());

        a.findViewById(R.id.btnSave).performClick();
        assertEquals("Tidak Dapat Dilanjutkan, Data Belum Balance ", ShadowToast.getTextOfLatestToast());
        assertEquals("", rows("SELECT * FROM Jurnal_Head WHERE Nominal<>5000"));

        account(a, "4-100");
        // The credit total becomes 100,000 + 50,000 = 150,000, equal to the debit total, so Save
        // succeeds.
        line(a, "Kredit", "Jasa servis", "50,000");
        assertEquals("150,000", text(a, R.id.txtsubKredit));
        a.findViewById(R.id.btnSave).performClick();
        assertEquals("Save Sukses", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals(no + "1005"));

        // The server returns the date column with a midnight time part.
        String day = Global.Today_Long + " 00:00:00.0";
        // rows() joins columns with | and ends each row with ;. The head Nominal is the 150,000
        // debit total.
        assertEquals(no + "1004|" + day + "|JUM|150000.0|0;", rows("SELECT * FROM Jurnal_Head WHERE Nominal<>5000"));
        // Detail lines are numbered 1 to 3 in entry order, with the amount in either the Debet or
        // the Kredit column.
        assertEquals(no + "1004|" + day + "|1|1-101|Kas Besar|150000.0|0.0|Setoran modal;"
                + no + "1004|" + day + "|2|3-100|Modal Pemilik|0.0|100000.0|Setoran modal;"
                + no + "1004|" + day + "|3|4-100|Pendapatan Jasa|0.0|50000.0|Jasa servis;",
                rows("SELECT * FROM Jurnal_Detail ORDER BY Idx"));
        assertEquals("", rows("SELECT * FROM Jurnal_Detail_Temp"));
    }

    @Test
    public void cekLooksUpTheTypedCodeAndAFailedDetailCopyKeepsTheLines() throws Exception {
        Jurnal_Umum a = Robolectric.buildActivity(Jurnal_Umum.class).setup().get();
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals(no + "1004"));
        type(a, R.id.txtKodeAkun, "1-101");
        // With a code already typed, Cari looks it up directly and starts no Find_Account.
        a.findViewById(R.id.btnCari).performClick();
        assertNull(TestSupport.next(a));
        assertEquals("Kas Besar", text(a, R.id.txtNamaAkun));
        line(a, "Debet", "Setoran", "1000");
        account(a, "3-100");
        line(a, "Kredit", "Setoran", "1000");

        // the server refuses the detail copy: no success, the staged lines and the number stay
        server.execute("ALTER TABLE Jurnal_Detail ADD CHECK (Kredit = 0)");
        a.findViewById(R.id.btnSave).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error Saving Detail"));
        // Both staged lines stay in the temp table and the number stays at 1004.
        assertEquals("2;", rows("SELECT COUNT(*) FROM Jurnal_Detail_Temp"));
        assertEquals(no + "1004", text(a, R.id.txtNo_Trx));
    }
}
