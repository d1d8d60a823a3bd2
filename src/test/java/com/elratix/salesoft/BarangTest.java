/*
 * Robolectric tests of the Barang item form and the Daftar_Stock list, run on a local SQLite
 * database from TestSupport. setUp seeds three types, two suppliers and four items, one of them
 * the service type 1000. The helpers do the UI steps: enter submits a code, pick chooses a spinner
 * entry by its text, and fill types the form fields. row reads a stored item back as pipe-joined
 * columns, so a whole row can be checked in one assertion.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.text;
import static com.elratix.salesoft.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BarangTest {
    SQLiteDatabase db;

    @Before
    public void setUp() {
        db = TestSupport.localDb();
        db.execSQL("INSERT INTO Jenis VALUES (1,'Makanan'),(2,'Minuman'),(1000,'Jasa')");
        db.execSQL("INSERT INTO Supplier VALUES ('S01','Sumber Jaya','','','','',0),('S02','Toko Makmur','','','','',0)");
        // Kode, Nama, Harga, Harga_G, Harga_GS, Harga_DO, Stock, Jenis, Satuan, Satuan_G, HPP, Disc, BKP,
        // Consignor, Point_Enabled, Edited, Baru
        db.execSQL("INSERT INTO Barang VALUES ('B001','Kopi Bubuk',15000,14000,13500,14500,40,2,'Pcs',12,11000,0,1,'S01',1,0,0),"
                + "('B002','Gula Pasir',12000,11500,11000,11800,70,1,'Kg',10,10000,0,1,'S02',0,0,0),"
                + "('B003','Teh Botol',5000,4800,4600,4700,60,2,'Btl',24,3500,0,1,'S02',0,0,0),"
                + "('J001','Ongkos Kirim',10000,10000,10000,10000,0,1000,'Kali',1,0,0,0,'S01',0,0,0)");
        // HasilCari is static, so it is reset here; a value left by an earlier test would
        // otherwise carry over.
        Barang.HasilCari = false;
    }


    private static void enter(Activity a, String kode) {
        // The code is typed, then IME_ACTION_NEXT is sent to the same field, as the keyboard's
        // Next key would.
        type(a, R.id.txtKodeBrg, kode);
        ((EditText) a.findViewById(R.id.txtKodeBrg)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }


    private static void pick(Activity a, int spinner, String item) {
        Spinner s = a.findViewById(spinner);
        // Selects the matching entry, the last one if several match. Idling the main looper lets
        // the spinner's selection listener run before the next step.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(item)) s.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(String kode) {
        try (Cursor c = db.rawQuery("SELECT * FROM Barang WHERE Kode=?", new String[]{kode})) {
            if (!c.moveToFirst()) return null;
            StringBuilder b = new StringBuilder();
            // getString reads every column as text, so numbers come back as, for example, 16000
            // and 1.
            for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : "|").append(c.getString(i));
            return b.toString();
        }
    }

    private static void fill(Activity a, String nama, String hpp, String harga, String g, String gs, String satuan, String satuanG) {
        type(a, R.id.txtNama, nama); type(a, R.id.txtHPP, hpp); type(a, R.id.txtHarga, harga);
        type(a, R.id.txtHarga_G, g); type(a, R.id.txtHarga_GS, gs); type(a, R.id.txtSatuan, satuan);
        type(a, R.id.txtSatuan_G, satuanG);
    }

    @Test
    public void itemsAreFoundByCodeSearchOrScanThenUpdatedOrAdded() {
        ActivityController<Barang> c = Robolectric.buildActivity(Barang.class).setup();
        Barang a = c.get();

        // a code typed fills the form from the live table's columns; Save writes them back updated
        enter(a, "B001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Minuman", ((Spinner) a.findViewById(R.id.cboJenis)).getSelectedItem());
        assertEquals("Update", text(a, R.id.btnSave));
        // Typed with a thousands comma; the stored row below has 16000.
        type(a, R.id.txtHarga, "16,000");
        a.findViewById(R.id.btnSave).performClick();
        // Only Harga changed. Edited, the second-to-last column, became 1, and Baru stays 0 for an
        // item that already existed.
        assertEquals("B001|Kopi Bubuk|16000|14000|13500|14500|40|2|Pcs|12|11000|0|1|S01|1|1|0", row("B001"));

        // the search screen hands its pick back
        a.findViewById(R.id.btnCari).performClick();
        // The search screen is built from the intent Barang just started, so it gets exactly the
        // extras Barang sent.
        Find_Barang find = Robolectric.buildActivity(Find_Barang.class, shadowOf(a).getNextStartedActivity()).setup().get();
        find.findViewById(R.id.btnRefresh).performClick();
        ListView list = find.findViewById(R.id.ListView);
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).toString().contains("B002")) shadowOf(list).performItemClick(i);
        // Pausing and resuming Barang is what brings the pick into the form. B002 has type 1,
        // which the spinner shows as Makanan.
        c.pause().resume();
        assertEquals("Gula Pasir", text(a, R.id.txtNama));
        assertEquals("Makanan", ((Spinner) a.findViewById(R.id.cboJenis)).getSelectedItem());

        // a scanned code that is not in the table becomes a new item
        a.findViewById(R.id.btnCancel).performClick();
        a.findViewById(R.id.btnScan).performClick();
        // Answers the pending scanner request with RESULT_OK. Code 8991002 is not in the table, so
        // the button switches to Simpan.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "8991002"));
        assertEquals("Simpan", text(a, R.id.btnSave));
        fill(a, "Teh Celup", "4000", "5000", "4800", "4600", "Box", "25");
        pick(a, R.id.cboJenis, "Minuman");
        a.findViewById(R.id.btnSave).performClick();
        // The new row gets Jenis 2 from Minuman, 0 for Harga_DO, Stock, Disc and Consignor, BKP 1,
        // and 1 for both Edited and Baru.
        assertEquals("8991002|Teh Celup|5000|4800|4600|0|0|2|Box|25|4000|0|1|0|0|1|1", row("8991002"));

        // and a second new one, typed, after that save
        enter(a, "B010");
        // After the first save the form must still accept a second new item.
        assertTrue(a.findViewById(R.id.btnSave).isEnabled());
        fill(a, "Susu Kental", "9000", "11000", "10500", "10000", "Klg", "48");
        pick(a, R.id.cboJenis, "Makanan");
        a.findViewById(R.id.btnSave).performClick();
        assertEquals("B010|Susu Kental|11000|10500|10000|0|0|1|Klg|48|9000|0|1|0|0|1|1", row("B010"));

        // a price left empty saves nothing
        enter(a, "B011");
        // Harga is left empty. No row is written, and the form keeps what was typed.
        fill(a, "Roti", "3000", "", "4000", "3900", "Pcs", "1");
        a.findViewById(R.id.btnSave).performClick();
        assertEquals(null, row("B011"));
        assertEquals("Roti", text(a, R.id.txtNama));
    }

    /**
     * Each list item is a map whose "A" key holds the item code.
     */
    private static String shown(ListView list) {
        shadowOf(list).populateItems();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            b.append(i == 0 ? "" : ",").append(((Map<?, ?>) list.getItemAtPosition(i)).get("A"));
        }
        return b.toString();
    }

    @Test
    public void stockListFiltersByTypeSupplierAndNameInTheChosenOrder() {
        Daftar_Stock a = Robolectric.buildActivity(Daftar_Stock.class).setup().get();
        ListView list = a.findViewById(R.id.ListView);

        a.findViewById(R.id.btnRefresh).performClick();
        // By name: Gula Pasir, Kopi Bubuk, Teh Botol.
        assertEquals("B002,B001,B003", shown(list)); // by name; the service type 1000 left out
        // By stock, 40, 60, 70, gives B001, B003, B002. By HPP, 3500, 10000, 11000, gives B003,
        // B002, B001.
        a.findViewById(R.id.lblStock).performClick();
        assertEquals("B001,B003,B002", shown(list));
        a.findViewById(R.id.lblHPP).performClick();
        assertEquals("B003,B002,B001", shown(list));

        pick(a, R.id.cboJenis, "Minuman");
        a.findViewById(R.id.btnRefresh).performClick();
        // Type Minuman (2) in HPP order: B003 at 3500, then B001 at 11000.
        assertEquals("B003,B001", shown(list));
        pick(a, R.id.cboSupplier, "Toko Makmur");
        a.findViewById(R.id.btnRefresh).performClick();
        // Adding supplier S02 leaves B003, since B001 belongs to S01.
        assertEquals("B003", shown(list));
        pick(a, R.id.cboJenis, "ALL JENIS");
        a.findViewById(R.id.lblNama).performClick();
        // All types with S02 still set, sorted by name: Gula Pasir, then Teh Botol.
        assertEquals("B002,B003", shown(list));

        // Typing refilters with no Refresh, and the match ignores case ("teh bot" finds "Teh
        // Botol").
        type(a, R.id.txtCariNama, "teh bot");
        assertEquals("B003", shown(list));
        type(a, R.id.txtCariNama, "kopi");
        assertEquals("", shown(list)); // Kopi Bubuk is S01's, not Toko Makmur's
    }
}
