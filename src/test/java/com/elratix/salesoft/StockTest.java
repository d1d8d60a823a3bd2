/*
 * Drives the stock-count screens Stock_Opname and StockOpname, and the Barcode_Pending screen,
 * through Robolectric against a TdsServer. The server is seeded with two Barang rows and three
 * Stock_Table rows, and a local SQLite copy of the same items sits beside it. Each test types,
 * scans or picks items through the helpers below and waits on the main looper for background work.
 * It then compares the server's AturStock, Stock_Table, DataUploader and Barcode_Pending rows, and
 * the local Barang stock, as exact strings. setUp fixes Global's date, computer ID and location
 * and clears the screens' static search flags, so every test starts from the same state.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.text;
import static com.elratix.salesoft.TestSupport.type;
import static com.elratix.salesoft.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;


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
public class StockTest {
    TdsServer server;
    SQLiteDatabase db;
    String today;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        // B001 has stock in two locations, GDG 40 and TKO 9, so the tests can check that a count
        // changes only the row whose location matches Global.Lokasi.
        server.execute("INSERT INTO Barang (Kode,Nama,Jenis,Satuan,HPP,Harga,Status) VALUES "
                + "('B001','Kopi Bubuk',2,'Pcs',11000,15000,1),('B002','Gula Pasir',1,'Kg',10000,12000,1)");
        server.execute("INSERT INTO Stock_Table VALUES ('B001','GDG',40),('B002','GDG',70),('B001','TKO',9)");
        db = TestSupport.localDb();
        // Local Barang mirrors the server items with stock 40 and 70; only the older screen's save
        // is checked against these local values.
        db.execSQL("INSERT INTO Barang (Kode,Nama,Harga,HPP,Stock,Jenis,Satuan) VALUES "
                + "('B001','Kopi Bubuk',15000,11000,40,2,'Pcs'),('B002','Gula Pasir',12000,10000,70,1,'Kg')");
        Global.GET_DATE();
        // today is captured once and embedded in every expected transaction number and date below.
        today = Global.Today;
        Global.IDKomputer = "01";
        // With location GDG, every check expects B001's TKO row to stay at 9.
        Global.Lokasi = "GDG";
        Global.SemiOnline = false;
        // These flags are static fields, so a value left true by an earlier test would carry into
        // the next one; all three are reset to false.
        Stock_Opname.HasilCari = false;
        StockOpname.Cari = false;
        Barcode_Pending.HasilCari = false;
    }

    @After
    public void tearDown() {
        server.close();
    }



    /**
     * Sets the text and then fires the Next editor action, which is what makes the screens look up
     * a code or recompute the subtotal. type alone changes only the text, and the Cek and
     * empty-count steps rely on that difference.
     */
    private static void enter(Activity a, int id, String text) {
        type(a, id, text);
        ((EditText) a.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }


    /**
     * Clicks the scan button, takes the intent the screen started for a result, and answers it
     * with RESULT_OK and the code in SCAN_RESULT. The screen's result handler then receives the
     * code as if a scanner had read it.
     */
    private static void scan(Activity a, String code) {
        a.findViewById(R.id.btnScan).performClick();
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** Picks the item in the Find_Barang screen the activity just opened. */
    private static void findBarang(Activity a, String kode) {
        // Find_Barang is built from the exact intent the calling screen started, so it gets
        // whatever extras the caller put in it.
        Find_Barang find = Robolectric.buildActivity(Find_Barang.class, shadowOf(a).getNextStartedActivity()).setup().get();
        find.findViewById(R.id.btnRefresh).performClick();
        ListView list = find.findViewById(R.id.ListView);
        // populateItems makes the list build its row views, which performItemClick needs. Every
        // row whose text contains kode is clicked, so a code contained in several rows clicks each
        // of them in turn.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).toString().contains(kode)) shadowOf(list).performItemClick(i);
    }

    @Test
    public void olderOpnameStoresCountsOnServerAndLocally() throws Exception {
        ActivityController<Stock_Opname> c = Robolectric.buildActivity(Stock_Opname.class).setup();
        Stock_Opname a = c.get();
        // The day's first number ends in 001; waiting for it also waits out the screen's start-up
        // work.
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "001"));
        enter(a, R.id.txtStock, "5"); // no item yet
        assertFalse(a.findViewById(R.id.btnSave).isEnabled());

        enter(a, R.id.txtKodeBrg, "X999");
        assertEquals("Barang Tidak Ditemukan", ShadowToast.getTextOfLatestToast());

        enter(a, R.id.txtKodeBrg, "B001");
        // The previous stock shown for B001 is 40, matching both the GDG row on the server and the
        // local Barang row.
        assertEquals("40", text(a, R.id.txtStock_Lalu));
        enter(a, R.id.txtStock, "37");
        // The subtotal is the difference times HPP, (37 - 40) x 11000 = -33000, shown with a
        // thousands separator.
        assertEquals("-33,000", text(a, R.id.txtSubtotal));
        // Cek on an unknown code leaves nothing of B001 to save under it
        type(a, R.id.txtKodeBrg, "X999");
        a.findViewById(R.id.btnCari).performClick();
        assertEquals("", text(a, R.id.txtStock_Lalu));
        assertFalse(a.findViewById(R.id.btnSave).isEnabled());
        enter(a, R.id.txtKodeBrg, "B001");
        enter(a, R.id.txtStock, "37");
        // The count is entered again from scratch because the Cek on X999 cleared the form.
        a.findViewById(R.id.btnSave).performClick();
        assertEquals("Save Sukses", ShadowToast.getTextOfLatestToast());
        // The number advancing to 002 is the signal that the save has finished.
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "002"));

        a.findViewById(R.id.btnCari).performClick();
        findBarang(a, "B002");
        // Pausing and resuming the screen after the pick lets it show the picked item, whose name
        // is checked right after.
        c.pause().resume();
        assertEquals("Gula Pasir", text(a, R.id.txtNama));
        enter(a, R.id.txtStock, "72");
        // B002 counted at 72 against 70 gives a difference of 2 and a subtotal of 2 x 10000 =
        // 20000.
        a.findViewById(R.id.btnSave).performClick();
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "003"));

        // Both rows carry Lokasi GDG, Jurnal_ID Auto and Keterangan '-', with Tanggal at midnight
        // of Global.Today_Long.
        assertEquals("A01" + today + "001|" + Global.Today_Long + " 00:00:00.0|B001|Kopi Bubuk|40.0|37.0|-3.0|11000.0|-33000.0|-|Auto|GDG;"
                        + "A01" + today + "002|" + Global.Today_Long + " 00:00:00.0|B002|Gula Pasir|70.0|72.0|2.0|10000.0|20000.0|-|Auto|GDG;",
                rows("SELECT NoTrx,Tanggal,KodeBrg,Nama,Stock_Lalu,Stock,Selisih,HPP,Subtotal,Keterangan,Jurnal_ID,Lokasi FROM AturStock ORDER BY NoTrx"));
        // Only the GDG rows take the counted values; B001 at TKO keeps 9.
        assertEquals("B001|GDG|37.0;B001|TKO|9.0;B002|GDG|72.0;", rows("SELECT * FROM Stock_Table ORDER BY Kode,Lokasi"));
        // The older screen also writes the counted value into the local Barang stock.
        assertEquals("B001=37,B002=72", android.database.DatabaseUtils.stringForQuery(db, "SELECT group_concat(Kode||'='||Stock) FROM Barang", null));

        // a save the server can't take is not reported as done, and the count stays on the form
        enter(a, R.id.txtKodeBrg, "B001");
        enter(a, R.id.txtStock, "36");
        // Closing the server before the click makes this save fail.
        server.close();
        a.findViewById(R.id.btnSave).performClick();
        // Only the start of the error toast is checked; the rest of its text depends on the
        // failure.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error Saving Data"));
        assertEquals("36", text(a, R.id.txtStock));
    }

    @Test
    public void newerOpnameTakesFindBarangPickAndScansPerLocation() throws Exception {
        // A row already on the server with today's number 004 makes the screen open at 005, so the
        // counter continues from the server's highest number for the day.
        server.execute("INSERT INTO AturStock (NoTrx,Tanggal,KodeBrg) VALUES ('A01" + today + "004','" + Global.Today_Long + "','B002')");
        ActivityController<StockOpname> c = Robolectric.buildActivity(StockOpname.class).setup();
        StockOpname a = c.get();
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "005"));

        a.findViewById(R.id.btnCari).performClick();
        findBarang(a, "B001");
        c.pause().resume();
        // The newer screen fills the previous stock in the background, so the test waits for 40
        // instead of asserting it at once.
        TestSupport.waitUntil(() -> text(a, R.id.txtStock_Lalu).equals("40"));
        enter(a, R.id.txtStock, "38");
        // 38 against 40 gives -2, and -2 x 11000 = -22000.
        a.findViewById(R.id.btnSave).performClick();
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "006"));

        scan(a, "X999");
        // The unknown code is reported through a toast after a background lookup, so the test
        // waits on the toast.
        TestSupport.waitUntil(() -> "Barang Tidak Ditemukan".equals(ShadowToast.getTextOfLatestToast()));

        // SemiOnline is switched on only before the second save, so only number 006 is queued in
        // DataUploader.
        Global.SemiOnline = true;
        scan(a, "B002");
        TestSupport.waitUntil(() -> text(a, R.id.txtNama).equals("Gula Pasir"));
        // 69 against 70 gives -1, and -1 x 10000 = -10000.
        enter(a, R.id.txtStock, "69");
        a.findViewById(R.id.btnSave).performClick();
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "007"));
        assertEquals("Save Sukses", ShadowToast.getTextOfLatestToast());

        // The Nama filter drops the seeded row 004, which has no name.
        assertEquals("A01" + today + "005|B001|40.0|38.0|-2.0|-22000.0|GDG;A01" + today + "006|B002|70.0|69.0|-1.0|-10000.0|GDG;",
                rows("SELECT NoTrx,KodeBrg,Stock_Lalu,Stock,Selisih,Subtotal,Lokasi FROM AturStock WHERE Nama IS NOT NULL ORDER BY NoTrx"));
        assertEquals("B001|GDG|38.0;B001|TKO|9.0;B002|GDG|69.0;", rows("SELECT * FROM Stock_Table ORDER BY Kode,Lokasi"));
        // The queued row names the table, the key column and the key value of the insert.
        assertEquals("AturStock|NoTrx|A01" + today + "006|Insert||;", rows("SELECT * FROM DataUploader"));
    }

    @Test
    public void newerOpnameSavesOnceOnlyTheCountComputedForTheItemShown() throws Exception {
        StockOpname a = Robolectric.buildActivity(StockOpname.class).setup().get();
        // With no AturStock rows on the server, the first number is 001.
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "001"));
        enter(a, R.id.txtStock, "5"); // no item yet
        assertFalse(a.findViewById(R.id.btnSave).isEnabled());
        scan(a, "B001");
        TestSupport.waitUntil(() -> text(a, R.id.txtNama).equals("Kopi Bubuk"));
        enter(a, R.id.txtStock, "38");
        scan(a, "B002");
        TestSupport.waitUntil(() -> text(a, R.id.txtNama).equals("Gula Pasir"));
        // Scanning a second item after typing a count for the first disables save, so the 38 typed
        // for B001 cannot be saved under B002.
        assertFalse(a.findViewById(R.id.btnSave).isEnabled());

        enter(a, R.id.txtStock, "69");
        type(a, R.id.txtStock, "");
        a.findViewById(R.id.btnSave).performClick();
        TestSupport.settle();
        // A count cleared with type, without the editor action, leaves nothing to save: after
        // settling, AturStock is still empty.
        assertEquals("", rows("SELECT NoTrx FROM AturStock"));
        enter(a, R.id.txtStock, "69");
        a.findViewById(R.id.btnSave).performClick();
        // Save is disabled straight after the click, before the background save ends, so a second
        // click cannot save twice.
        assertFalse(a.findViewById(R.id.btnSave).isEnabled());
        TestSupport.waitUntil(() -> text(a, R.id.txtNo_Trx).equals("A01" + today + "002"));
        // Exactly one row exists, for B002 at 69, under the first number 001.
        assertEquals("A01" + today + "001|B002|69.0;", rows("SELECT NoTrx,KodeBrg,Stock FROM AturStock"));
    }

    @Test
    public void barcodePendingLooksUpOnServerAndQueuesThere() throws Exception {
        // One pending row already on the server must also be listed by the screen.
        server.execute("INSERT INTO Barcode_Pending VALUES ('B009','Teh Botol',2)");
        Barcode_Pending a = Robolectric.buildActivity(Barcode_Pending.class).setup().get();
        ListView list = a.findViewById(R.id.ListView);

        scan(a, "X999");
        assertEquals("Barang Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.btnSave).isEnabled());

        scan(a, "B001");
        // Scanning a known code fills the quantity with 1.
        assertEquals("1", text(a, R.id.txtJumlah));
        type(a, R.id.txtKodeBrg, "X998");
        a.findViewById(R.id.btnCari).performClick();
        assertFalse(a.findViewById(R.id.btnSave).isEnabled());
        // A Cek on an unknown code clears the name and disables save, even though B001 was loaded
        // just before.
        assertEquals("", text(a, R.id.txtNama));
        scan(a, "B001");
        type(a, R.id.txtJumlah, ""); // no quantity: not saved, the entry stays
        a.findViewById(R.id.btnSave).performClick();
        // The code still on the form shows that the save with an empty quantity was refused.
        assertEquals("B001", text(a, R.id.txtKodeBrg));
        type(a, R.id.txtJumlah, "3");
        a.findViewById(R.id.btnSave).performClick();
        assertEquals("Sukses", ShadowToast.getTextOfLatestToast());

        enter(a, R.id.txtKodeBrg, "B002");
        // B002 is entered through the editor action and saved at once, so it goes with the default
        // quantity of 1 seen in the rows below.
        a.findViewById(R.id.btnSave).performClick();

        // Rows come back in insertion order: the seeded B009, then B001 with 3 and B002 with 1.
        assertEquals("B009|Teh Botol|2;B001|Kopi Bubuk|3;B002|Gula Pasir|1;", rows("SELECT * FROM Barcode_Pending"));
        // The list shows all three server rows, including the one seeded before the screen opened.
        assertEquals(3, list.getAdapter().getCount());
        // A successful save clears the code field.
        assertEquals("", text(a, R.id.txtKodeBrg));
    }
}
