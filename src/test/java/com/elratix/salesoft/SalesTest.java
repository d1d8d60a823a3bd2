/*
 * Tests the sales flow across Sales, Add_Item, Find_Customer and Sales_List. Each test seeds a
 * logged-in session, two customers and three items through seed(). The helpers build each child
 * activity from the intent its caller started and drive it through its views. After returning from
 * a child, a test cycles the Sales controller through pause and resume before checking what Sales
 * shows. The results are read back from JualHead, JualDetail and JualDetailTemp with rows(). The
 * static helpers are package-visible and have no state of their own, so any test can reuse them.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.Printer.class)
public class SalesTest {

    /**
     * Recreated by seed() before every test.
     */
    private SQLiteDatabase db;

    /** A logged-in user's session, two customers and three items in the local tables. */
    static SQLiteDatabase seed() {
        SQLiteDatabase db = TestSupport.localDb();
        // Numbers and dates below use Global.Today, so the date globals must be set first. The
        // Sales and SO flags are reset because they are static and would otherwise carry over from
        // an earlier test.
        Global.GET_DATE();
        Global.User_ID = "ADM";
        Global.IDKomputer = "01";
        Global.Lokasi = "TK1";
        Global.Salesman = "ANI";
        Global.Kas = "1-101";
        Global.Naper = "TOKO MAJU";
        Sales.HasilCari = false;
        Sales.FromList = false;
        SO.HasilCari = false;
        SO.FromList = false;
        // C02 is the Grosir customer; the items' Harga_G column is the price its lines use in the
        // first test.
        db.execSQL("INSERT INTO Customer (Kode,Nama,TipeHarga) VALUES ('C01','Budi','Standard'),('C02','Sari','Grosir')");
        db.execSQL("INSERT INTO Barang (Kode,Nama,Harga,Harga_G,Harga_GS,Harga_DO,Stock,Jenis,Satuan,Satuan_G,HPP,Disc,BKP) VALUES "
                + "('B01','Gula Pasir',15000,14000,13500,13000,50,1,'KG',1,12000,0,1),"
                + "('B02','Kopi Bubuk',8000,7500,7000,6800,30,2,'PCS',1,6000,0,0),"
                + "('B03','Gula Merah',9000,8500,8000,7800,12,1,'KG',1,7000,0,1)");
        return db;
    }

    /** The query's rows: columns joined by " ", rows by "; ". */
    static String rows(SQLiteDatabase db, String sql, String... args) {
        StringBuilder b = new StringBuilder();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // The first column of a row is preceded by "; " unless the builder is still empty,
                // and the other columns by a space. A NULL column appends the text "null", which
                // is how head() shows an unsaved invoice.
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? (b.length() > 0 ? "; " : "") : " ").append(c.getString(i));
            }
        }
        return b.toString();
    }

    /** The texts of the views, joined by " ". */
    static String texts(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        return b.toString();
    }

    static String text(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    static String row(ListView lv, int position, int... ids) {
        // Builds the row's view from the adapter directly, so the row is read even when the
        // ListView has not laid it out.
        return texts(lv.getAdapter().getView(position, null, lv), ids);
    }

    static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static int count(Activity a, int listId) {
        return ((ListView) a.findViewById(listId)).getCount();
    }

    static void tapRow(Activity a, int listId, int row) {
        ListView lv = a.findViewById(listId);
        // Passes the row's view, position and id, so the list's click listener runs as if the row
        // had been tapped.
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
    }

    /**
     * Clicks the positive button of the latest AlertDialog, then idles the main looper so that
     * work posted by the click runs before the test continues.
     */
    static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds one line by typed code through the Add_Item its caller started. */
    static void addItem(Activity caller, String kode, String qty, String disc) {
        // Add_Item is built from the intent the caller started last, so the caller must have
        // clicked its New button just before.
        Add_Item item = Robolectric.buildActivity(Add_Item.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Idx becomes positive only once the screen has prepared its line, which happens
        // asynchronously; typing before that would be lost.
        TestSupport.waitUntil(() -> item.Idx > 0);
        set(item, R.id.txtKodeBrg, kode);
        ((TextView) item.findViewById(R.id.txtKodeBrg)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        set(item, R.id.txtQty, qty);
        set(item, R.id.txtDisc, disc);
        // Submit must finish Add_Item. If the code, quantity or discount were refused, the
        // assertion fails here rather than later in Sales.
        click(item, R.id.btnSubmit);
        assertTrue(item.isFinishing());
    }

    private String head(String no) {
        // Reads the invoice's header row, or an empty string when none exists.
        return rows(db, "SELECT Customer,Total,Discount,Bayar,Sisa,Lunas,Jurnal_ID FROM JualHead WHERE NoFaktur=?", no);
    }

    @Before
    public void setUp() {
        db = seed();
    }

    @Test
    public void newInvoice_customerFound_itemsAdded_lineDeleted_printedAndSaved() {
        // An invoice numbered 004 for today already exists, so the new one must be given the next
        // number, 005.
        db.execSQL("INSERT INTO JualHead (NoFaktur,TglFaktur,Jurnal_ID) VALUES ('F01" + Global.Today + "004','" + Global.Today_Long + "','Auto')");
        TestSupport.pairPrinter();
        Sales.Baru = true;
        ActivityController<Sales> ctl = Robolectric.buildActivity(Sales.class).setup();
        Sales s = ctl.get();
        // The invoice number appears asynchronously after setup.
        TestSupport.waitUntil(() -> text(s, R.id.txtNoFaktur).length() > 0);
        String no = "F01" + Global.Today + "005";
        assertEquals(no, text(s, R.id.txtNoFaktur));

        // A code that no customer has, then the customer through Find_Customer.
        set(s, R.id.txtKode_C, "C09");
        ((TextView) s.findViewById(R.id.txtKode_C)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("Customer Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        assertFalse(s.findViewById(R.id.btnNew).isEnabled());
        set(s, R.id.txtKode_C, "");
        click(s, R.id.btnCari);
        Find_Customer fc = Robolectric.buildActivity(Find_Customer.class, shadowOf(s).getNextStartedActivity()).setup().get();
        set(fc, R.id.txtCariNama, "sar");
        assertEquals(1, count(fc, R.id.ListView));
        tapRow(fc, R.id.ListView, 0);
        assertTrue(fc.isFinishing());
        // Sales shows the chosen customer only after it is paused and resumed, as happens when the
        // child screen closes.
        ctl.pause().resume();
        assertEquals("C02 Sari", text(s, R.id.txtKode_C, R.id.txtNama));

        // Two lines at the customer's Grosir prices, then the first is deleted.
        click(s, R.id.btnNew);
        // At C02's Grosir price, 2 × (14,000 - 500) = 27,000 and 3 × 7,500 = 22,500, for 49,500.
        // The discount is taken off each unit.
        addItem(s, "B01", "2", "500");
        ctl.pause().resume();
        click(s, R.id.btnNew);
        addItem(s, "B02", "3", "0");
        ctl.pause().resume();
        assertEquals(2, count(s, R.id.lstDG));
        assertEquals("49,500", text(s, R.id.txtGrandTotal));
        tapRow(s, R.id.lstDG, 0);
        // Deleting the selected first line asks for confirmation and leaves only the 22,500 line.
        click(s, R.id.btnDelete);
        answerYes();
        assertEquals(1, count(s, R.id.lstDG));
        assertEquals("22,500", text(s, R.id.txtGrandTotal));

        // Paid 25,000: change 2,500; the receipt is printed, then the invoice stored.
        set(s, R.id.txtBayar, "25000");
        // Sisa goes negative for overpayment: 22,500 - 25,000 = -2,500, printed as KEMBALI 2,500.
        assertEquals("-2,500", text(s, R.id.txtSisa));
        click(s, R.id.btnSavePrint);
        TestSupport.waitUntil(s::isFinishing);
        String receipt = TestSupport.printedText();
        assertTrue(receipt, receipt.contains("TOKO MAJU") && receipt.contains("Kopi Bubuk") && !receipt.contains("Gula"));
        assertTrue(receipt, receipt.contains("   3   PCS    7,500 =    22,500") && receipt.contains("KEMBALI        2,500"));
        assertEquals(Sales_List.class.getName(), next(s));
        // The header stores the 22,500 owed as Bayar, not the 25,000 handed over, with Sisa 0 and
        // Lunas 1. Jurnal_ID keeps the value already in the table.
        assertEquals("C02 22500 0 22500 0 1 Auto", head(no));
        assertEquals("B02 3 7500 2 ADM TK1", rows(db, "SELECT KodeBrg,Qty,Harga,Jenis,UserID,Lokasi FROM JualDetail WHERE NoFak=?", no));
    }

    @Test
    public void unpairedPrinterSavesNothing_andCancelRemovesTheUnsavedInvoice() {
        Sales.Baru = true;
        ActivityController<Sales> ctl = Robolectric.buildActivity(Sales.class).setup();
        Sales s = ctl.get();
        TestSupport.waitUntil(() -> text(s, R.id.txtNoFaktur).length() > 0);
        String no = text(s, R.id.txtNoFaktur);
        set(s, R.id.txtKode_C, "C01");
        // With a code typed, the search button looks up C01 directly instead of opening
        // Find_Customer.
        click(s, R.id.btnCari);
        click(s, R.id.btnNew);
        addItem(s, "B01", "1", "0");
        ctl.pause().resume();
        assertEquals("15,000", text(s, R.id.txtGrandTotal));

        click(s, R.id.btnSavePrint);
        // With no paired printer, Save & Print only shows a toast. The header row made when the
        // customer was chosen stays with all its amounts NULL.
        assertEquals("Gagal Terhubung Ke Bluetooth Printer", ShadowToast.getTextOfLatestToast());
        assertEquals("C01 null null null null null null", head(no));

        s.onBackPressed();
        // Cancelling a new invoice and answering yes returns to MDIParent. It also deletes both
        // the header and the pending lines, so the concatenation is empty.
        answerYes();
        assertEquals(MDIParent.class.getName(), next(s));
        assertEquals("", head(no) + rows(db, "SELECT * FROM JualDetailTemp WHERE NoFak=?", no));
    }

    @Test
    public void reopenedInvoice_keepsAPaymentWithADecimalPart() {
        String no = "F01" + Global.Today + "003";
        // Bayar has a fractional part. The reopened invoice must show it as typed and take it from
        // the 16,000 line total: 16,000 - 10,000.5 = 5,999.5.
        db.execSQL("INSERT INTO JualHead (NoFaktur,Customer,Bayar) VALUES (?,'C02',10000.5)", new Object[]{no});
        db.execSQL("INSERT INTO JualDetailTemp (NoFak,Idx,SubTotal,SubDiscount) VALUES (?,1,16000,0)", new Object[]{no});
        Sales.No_Faktur = no;
        Sales.Baru = false;
        Sales s = Robolectric.buildActivity(Sales.class).setup().get();
        assertEquals("10000.5 5,999.5", text(s, R.id.txtBayar, R.id.txtSisa));
    }

    @Test
    public void salesList_showsInvoicesAndTotals_opensOneInSales_andNew() {
        // Invoice a is fully paid and invoice b still owes 6,000.
        String t = Global.Today_Long, a = "F01" + Global.Today + "001", b = "F01" + Global.Today + "002";
        db.execSQL("INSERT INTO JualHead (NoFaktur,TglFaktur,JTempo,Customer,Total,Discount,Bayar,Sisa,Jurnal_ID,Lunas,Uploaded) VALUES "
                + "('" + a + "','" + t + "','" + t + "','C01',30000,1000,29000,0,'Auto',1,0),"
                + "('" + b + "','" + t + "','" + t + "','C02',16000,0,10000,6000,'Auto',0,0)");
        db.execSQL("INSERT INTO JualDetailTemp (NoFak,Idx,KodeBrg,NamaBrg,Qty,SubTotal,SubDiscount) VALUES ('" + b + "',1,'B02','Kopi Bubuk',2,16000,0)");
        Sales_List list = Robolectric.buildActivity(Sales_List.class).setup().get();
        ListView lv = list.findViewById(R.id.lstDG);
        assertEquals(2, lv.getCount());
        // The date column shows Today_Long without its first five characters.
        assertEquals(b + " " + t.substring(5) + " C02 16,000 10,000 6,000",
                row(lv, 1, R.id.NoFaktur, R.id.TglFaktur, R.id.Customer, R.id.Subtotal, R.id.Bayar, R.id.Sisa));
        // The totals sum Total minus Discount: 29,000 + 16,000 = 45,000. The paid amounts give
        // 29,000 + 10,000 = 39,000, and the balance is 6,000.
        assertEquals("45,000 39,000 6,000", text(list, R.id.TxtTotal, R.id.txtBayar, R.id.txtSisa));

        // Open the second invoice in Sales: its customer, lines, totals and payment come back.
        tapRow(list, R.id.lstDG, 1);
        click(list, R.id.btnEdit);
        Sales s = Robolectric.buildActivity(Sales.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Sales shows the payment unformatted (10000), while the other amounts are grouped.
        assertEquals(b + " Sari 16,000 10000 6,000", text(s, R.id.txtNoFaktur, R.id.txtNama, R.id.txtGrandTotal, R.id.txtBayar, R.id.txtSisa));
        assertEquals(1, count(s, R.id.lstDG));
        // Cancelling a saved invoice keeps it and goes back to the list.
        s.onBackPressed();
        // Cancelling a saved invoice leaves its header unchanged and returns to Sales_List instead
        // of MDIParent.
        answerYes();
        assertEquals(Sales_List.class.getName(), next(s));
        assertEquals("C02 16000 0 10000 6000 0 Auto", head(b));

        Sales_List again = Robolectric.buildActivity(Sales_List.class).setup().get();
        click(again, R.id.btnNew);
        assertEquals(Sales.class.getName(), next(again));
        // New from the list must start Sales for a new invoice and mark that it came from the
        // list, which decides where a cancel returns to.
        assertTrue(Sales.Baru && Sales.FromList);
    }
}
