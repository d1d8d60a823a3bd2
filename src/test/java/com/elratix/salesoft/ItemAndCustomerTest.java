/*
 * Exercises Add_Item and Add_Customer against the local SQLite data seeded by SalesTest, reusing
 * SalesTest's static view helpers. Add_Item takes its target invoice and price type from static
 * fields: Sales.No_Faktur, Sales.TipeHarga, Sales.Baru and Add_Item.Sumber, so these are set
 * before the activity is built. An item reaches Add_Item three ways: a scanner result, an editor
 * action on the code field, or a pick in Find_Barang that Add_Item applies when it resumes.
 * Submitting writes a JualDetailTemp row under the next free Idx. Add_Customer proposes the next
 * customer code and saves the row with Baru set.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.SalesTest.click;
import static com.elratix.salesoft.SalesTest.row;
import static com.elratix.salesoft.SalesTest.rows;
import static com.elratix.salesoft.SalesTest.set;
import static com.elratix.salesoft.SalesTest.tapRow;
import static com.elratix.salesoft.SalesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemAndCustomerTest {

    /**
     * Seeded again before every test, so rows inserted by one test do not reach another.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = SalesTest.seed();
    }

    /** Hands back a scan the way the scanner app does. */
    private static void scan(Add_Item item, int resultCode, String code) {
        // Clicking Scan starts the scanner for a result under IntentIntegrator.REQUEST_CODE. The
        // reply is fed back with the code in the SCAN_RESULT extra, or with no data at all for a
        // cancel.
        click(item, R.id.btnScan);
        ShadowActivity.IntentForResult request = shadowOf(item).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        shadowOf(item).receiveResult(request.intent, resultCode, code == null ? null : new Intent().putExtra("SCAN_RESULT", code));
    }

    @Test
    public void addItem_byScanAndThroughFindBarang_linesGoToTheCallersInvoice() {
        // Invoice number made of "F01", today's date and "001"; the same string keys the temp
        // lines.
        String no = "F01" + Global.Today + "001";
        // An existing line with Idx 1, so Add_Item should assign Idx 2 to the next line.
        db.execSQL("INSERT INTO JualDetailTemp (NoFak,Idx,KodeBrg) VALUES ('" + no + "',1,'B03')");
        Sales.No_Faktur = no;
        Sales.TipeHarga = "Internal";
        Sales.Baru = true;
        Add_Item.Sumber = "Sales";

        Add_Item item = Robolectric.buildActivity(Add_Item.class).setup().get();
        // Idx is not ready right after setup, so the test polls until it reaches 2, one past the
        // seeded line.
        TestSupport.waitUntil(() -> item.Idx == 2);
        scan(item, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        scan(item, Activity.RESULT_OK, "X999");
        assertEquals("Barang Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        scan(item, Activity.RESULT_OK, "B02");
        assertEquals("Kopi Bubuk 6,000 PCS", text(item, R.id.txtNamaBrg, R.id.txtHarga, R.id.txtSatuan));
        set(item, R.id.txtQty, "4");
        set(item, R.id.txtDisc, "250");
        // The subtotal is 4 × 6,000 = 24,000 and the discount is per unit: 4 × 250 = 1,000.
        assertEquals("24,000 1,000", text(item, R.id.txtSubTotal, R.id.txtSubDisc));
        click(item, R.id.btnSubmit);
        assertTrue(item.isFinishing());
        // Submitting clears Sales.Baru, so the invoice is no longer treated as new.
        assertFalse(Sales.Baru);
        // The saved row keeps unit HPP and Harga of 6000 under the Internal price type, along with
        // the quantity totals 24000 and 1000 and the seeded user ADM and location TK1.
        assertEquals(no + " 2 " + Global.Today_Long + " 2 B02 Kopi Bubuk 6000 6000 250 4 PCS 24000 24000 1000 ADM TK1 0 null",
                rows(db, "SELECT NoFak,Idx,TglFak,Jenis,KodeBrg,NamaBrg,HPP,Harga,Discount,Qty,Satuan,SubHPP,SubTotal,SubDiscount,"
                        + "UserID,Lokasi,BKP,Konversi FROM JualDetailTemp WHERE Idx=2"));

        // An empty code finds nothing; Cari opens Find_Barang, whose pick comes back to Add_Item.
        ActivityController<Add_Item> ctl = Robolectric.buildActivity(Add_Item.class).setup();
        Add_Item next = ctl.get();
        // Idx 2 is now taken, so the second Add_Item starts at 3.
        TestSupport.waitUntil(() -> next.Idx == 3);
        // A price typed before any item is looked up.
        set(next, R.id.txtQty, "2");
        set(next, R.id.txtHarga, "5000");
        // Quantity times typed price is shown even before any item is looked up: 2 × 5,000 =
        // 10,000.
        assertEquals("10,000", text(next, R.id.txtSubTotal));
        ((TextView) next.findViewById(R.id.txtKodeBrg)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Barang Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        click(next, R.id.btnCari);
        // Find_Barang is built from the very intent Add_Item started, so its result goes back to
        // Add_Item.
        Find_Barang find = Robolectric.buildActivity(Find_Barang.class, shadowOf(next).getNextStartedActivity()).setup().get();
        set(find, R.id.txtCariNama, "gula");
        ListView lv = find.findViewById(R.id.ListView);
        // "gula" matches two seeded items; B03 is the second row and B01 the first, which is
        // tapped.
        assertEquals(2, lv.getCount());
        assertEquals("B03 Gula Merah 9,000 12 KG", row(lv, 1, R.id.Kode, R.id.Nama, R.id.Jumlah, R.id.Stock, R.id.Satuan));
        tapRow(find, R.id.ListView, 0);
        assertTrue(find.isFinishing());
        // Add_Item takes the picked item over on resume, so it is paused and resumed after
        // Find_Barang finishes.
        ctl.pause().resume();
        assertEquals("B01 Gula Pasir 12,000", text(next, R.id.txtKodeBrg, R.id.txtNamaBrg, R.id.txtHarga));
        set(next, R.id.txtQty, "1");
        click(next, R.id.btnSubmit);
        assertEquals("B01 1 KG 12000 1", rows(db, "SELECT KodeBrg,Jenis,Satuan,HPP,BKP FROM JualDetailTemp WHERE NoFak=? AND Idx=3", no));
    }

    @Test
    public void addCustomer_savesANewCustomerUnderTheNextCode_markedForUpload() {
        // 01000041 is the highest code under prefix 01; the test expects the next code 01000042
        // even though 02000099 is larger.
        db.execSQL("INSERT INTO Customer (Kode,Nama,Baru) VALUES ('01000041','Lama',0),('02000099','Lain',0)");
        Add_Customer add = Robolectric.buildActivity(Add_Customer.class).setup().get();
        TestSupport.waitUntil(() -> text(add, R.id.txtKode_C).length() > 0);
        assertEquals("01000042", text(add, R.id.txtKode_C));
        set(add, R.id.txtNama, "Toko Sinar");
        set(add, R.id.txtAlamat, "Jl. Kenanga 5");
        set(add, R.id.txtRegion, "Utara");
        set(add, R.id.txtTelp, "0812");
        ((Spinner) add.findViewById(R.id.cboHarga)).setSelection(1);
        // Lets the spinner's selection listener run, so position 1 is saved as TipeHarga Grosir.
        shadowOf(Looper.getMainLooper()).idle();
        click(add, R.id.btnSave);
        // Saving finishes the screen only after its work completes, so the test polls for
        // isFinishing.
        TestSupport.waitUntil(add::isFinishing);
        assertEquals("Save Success", ShadowToast.getTextOfLatestToast());
        // Only the new customer has Baru=1; the two seeded rows were inserted with 0.
        assertEquals("01000042 Toko Sinar Jl. Kenanga 5 Utara 0812 Grosir 1",
                rows(db, "SELECT Kode,Nama,Alamat,Region,Telepon,TipeHarga,Baru FROM Customer WHERE Baru=1"));
    }
}
