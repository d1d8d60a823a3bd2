/*
 * Checks SalesList, the current day's invoices, through the popup menu that each row opens. Detail
 * starts SalesList_Detail, and Reprint sends the receipt through the TestSupport.Printer shadow.
 * Delete asks first and needs Global_Akses.Editing set to 1; on yes it removes the invoice on a
 * TdsServer test server and locally, and gives its stock back. setUp seeds two invoices for today,
 * one older invoice, the first invoice's two lines (also copied into JualDetailTemp), item stock
 * and StockAdded rows marked uploaded.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import sqlserver.TdsServer;

/** SalesList: the day's invoices, the row menu's Detail, Reprint and Delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.Printer.class)
public class SalesListTest {
    private SQLiteDatabase db;
    private TdsServer server;
    /**
     * Today's invoice numbers, suffixes 001 and 002; only a has lines and stock movements.
     */
    private String a, b;

    @Before
    public void setUp() {
        // Runs before Global.Today and Global.Today_Long are read for the numbers and dates below.
        Global.GET_DATE();
        Global.Naper = "TOKO MAJU";
        Global.Promo = "Terima kasih";
        db = TestSupport.localDb();
        a = "F01" + Global.Today + "001";
        b = "F01" + Global.Today + "002";
        // Positional JualHead insert; for a the values carry the 135,000 grand total, a 10,000
        // discount and 15,000 change that the reprint checks.
        String head = "INSERT INTO JualHead VALUES (?,?,?,?,?,?,?,?,?,'Auto','POS',?,0,'S1','K1',?,?,?,?,?,?)";
        db.execSQL(head, new Object[]{a, Global.Today_Long, Global.Today_Long, "C01", "Budi", 150000, 5000, 135000, 0, 1, 10000, 0, 150000, 0, 15000, 1});
        db.execSQL(head, new Object[]{b, Global.Today_Long, Global.Today_Long, "000", "UMUM", 30000, 0, 30000, 0, 1, 0, 0, 20000, 10000, 0, 0});
        // Dated 2020-01-01, so it falls outside the day and the list count stays at 2.
        db.execSQL(head, new Object[]{"F01200101001", "2020-01-01", "2020-01-01", "C01", "Budi", 9000, 0, 9000, 0, 1, 0, 0, 9000, 0, 0, 1});
        // Line layout: quantity in pieces, subtotal, line discount, second unit and its Konversi,
        // so B01's 24 pieces with Konversi 12 read as 2 BOX.
        String line = "INSERT INTO JualDetail VALUES (?,?,?,1,?,?,1000,5000,0,?,'PCS',0,?,?,'U1','L1',0,0,?,?,1)";
        db.execSQL(line, new Object[]{a, 1, Global.Today_Long, "B01", "Sabun Mandi", 24, 120000, 5000, "BOX", 12});
        db.execSQL(line, new Object[]{a, 2, Global.Today_Long, "B02", "Teh Botol", 6, 30000, 0, "PCS", 1});
        db.execSQL("INSERT INTO JualDetailTemp SELECT * FROM JualDetail");
        db.execSQL("INSERT INTO Barang (Kode,Nama,Stock) VALUES ('B01','Sabun Mandi',76),('B02','Teh Botol',44)");
        // Sale movements of −24 and −6 flagged Uploaded=1; adding them back to stock of 76 and 44
        // gives the 100 and 50 expected after delete.
        db.execSQL("INSERT INTO StockAdded VALUES (?,'B01','L1',-24,1),(?,'B02','L1',-6,1)", new Object[]{a, a});
    }

    @After
    public void tearDown() {
        // Only the delete test starts a server, and closing it here happens even when that test
        // fails.
        if (server != null) server.close();
    }

    private SalesList open() {
        return Robolectric.buildActivity(SalesList.class, new Intent()).setup().get();
    }

    /** Taps the invoice's row and picks an item of its menu. */
    private void pick(SalesList list, int row, int item) {
        // The row click opens a PopupMenu; the shadow's listener is called directly with the item
        // found by id, so the menu is never shown.
        ListView lst = list.findViewById(R.id.lstDG);
        View v = lst.getAdapter().getView(row, null, lst);
        lst.performItemClick(v, row, row);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }


    @Test
    public void listsTheDayWithTotalsAndShowsTheDetail() {
        SalesList list = open();
        ListView lst = list.findViewById(R.id.lstDG);
        assertEquals(2, lst.getAdapter().getCount());
        // Row 0 is invoice a, and it shows the 135,000 grand total rather than the 150,000 total.
        assertEquals("135,000", text(lst.getAdapter().getView(0, null, lst), R.id.Subtotal));
        assertEquals("175,000", text(list.getWindow().getDecorView(), R.id.TxtTotal));

        pick(list, 0, R.id.Detail);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SalesList_Detail.class.getName(), next.getComponent().getClassName());
        SalesList_Detail detail = Robolectric.buildActivity(SalesList_Detail.class, next).setup().get();
        assertEquals("135,000", text(detail.getWindow().getDecorView(), R.id.txtGrandTotal));
        ListView lines = detail.findViewById(R.id.listView);
        assertEquals(2, lines.getAdapter().getCount());
        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals("2", text(first, R.id.Qty2));
        // The BOX line is 24 ÷ 12 = 2 boxes at 5,000 × 12 = 60,000, and 120,000 − 5,000 discount =
        // 115,000.
        assertEquals("@60,000", text(first, R.id.Harga2));
        assertEquals("115,000", text(first, R.id.SubTotal));
    }

    @Test
    public void reprintsTheReceiptOnThePairedPrinter() {
        TestSupport.pairPrinter();
        SalesList list = open();
        pick(list, 0, R.id.Reprint);
        // The reprint's outcome appears only as a later toast, hence the wait.
        TestSupport.waitUntil(() -> "Print Sukses".equals(ShadowToast.getTextOfLatestToast()));
        String printed = TestSupport.printedText();
        // The BOX line reads as on the detail screen; TOTAL, DISC and KEMBALI come from the seeded
        // head values.
        assertTrue(printed, printed.contains("   2   BOX   60,000 =   115,000\n"));
        assertTrue(printed, printed.contains("TOTAL        135,000\n"));
        assertTrue(printed, printed.contains("DISC          10,000\n"));
        assertTrue(printed, printed.contains("KEMBALI       15,000\n"));
    }

    @Test
    public void deletesAnUploadedInvoiceOnTheServerAndLocallyWithTheEditingRight() throws Exception {
        server = TestSupport.server();
        // Server rows for a, plus F01OTHER, which must survive the delete.
        server.execute("INSERT INTO JualHead (NoFaktur,Total) VALUES ('" + a + "',150000),('F01OTHER',1000)");
        server.execute("INSERT INTO JualDetail (NoFak,Idx,KodeBrg,Qty) VALUES ('" + a + "',1,'B01',24),('" + a + "',2,'B02',6)");
        server.execute("INSERT INTO CardDetail (NoFaktur,Nominal) VALUES ('" + a + "',0)");
        server.execute("INSERT INTO Stock_Table VALUES ('B01','L1',76),('B02','L1',44)");
        // Editing is a static right; 1 lets Delete get past the permission check.
        Global_Akses.Editing = 1;
        SalesList list = open();

        pick(list, 0, R.id.Delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnYes).performClick();
        // After yes, the latest dialog is the CustomPBar progress, and its closing marks the end
        // of the delete, so the checks wait for it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomPBar);
        assertTrue(progress.isShowing());
        TestSupport.waitUntil(() -> !progress.isShowing());

        assertEquals(1, ((ListView) list.findViewById(R.id.lstDG)).getAdapter().getCount());
        // A zero sum means a's head, every detail and temp line (all of them a's) and the uploaded
        // StockAdded rows are gone.
        assertEquals(0, count("SELECT (SELECT COUNT(*) FROM JualHead WHERE NoFaktur='" + a + "')+(SELECT COUNT(*) FROM JualDetail)"
                + "+(SELECT COUNT(*) FROM JualDetailTemp)+(SELECT COUNT(*) FROM StockAdded WHERE Uploaded=1)"));
        // Stock is given back locally: 76 + 24 = 100 and 44 + 6 = 50.
        assertEquals(100, count("SELECT Stock FROM Barang WHERE Kode='B01'"));
        assertEquals(50, count("SELECT Stock FROM Barang WHERE Kode='B02'"));
        // New StockAdded rows not yet uploaded record the return, 24 + 6 = 30.
        assertEquals(30, count("SELECT SUM(StockAdded) FROM StockAdded WHERE Uploaded=0"));
        // SQL_Conn reaches the same test server: F01OTHER is kept as the only row left in the
        // three tables, and server stock is also 100 and 50.
        try (Statement st = new SQL_Conn().Open().createStatement();
             ResultSet rs = st.executeQuery("SELECT (SELECT COUNT(*) FROM JualHead WHERE NoFaktur='F01OTHER'),"
                     + " (SELECT COUNT(*) FROM JualHead)+(SELECT COUNT(*) FROM JualDetail)+(SELECT COUNT(*) FROM CardDetail),"
                     + " (SELECT Stock FROM Stock_Table WHERE Kode='B01'), (SELECT Stock FROM Stock_Table WHERE Kode='B02')")) {
            rs.next();
            assertEquals("1 1 100 50", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4));
        }
    }

    private long count(String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    @Test
    public void deleteIsRefusedWithoutTheRightAndKeptWhenTheUserSaysNo() {
        // With Editing 0, Delete only shows the message dialog.
        Global_Akses.Editing = 0;
        SalesList list = open();
        pick(list, 1, R.id.Delete);
        assertEquals("Hak akses tidak cukup", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtMsg));

        Global_Akses.Editing = 1;
        pick(list, 1, R.id.Delete);
        // No cancels: all three invoices remain, the list keeps two rows and no dialog stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        TestSupport.settle();
        assertEquals(3, count("SELECT COUNT(*) FROM JualHead"));
        assertEquals(2, ((ListView) list.findViewById(R.id.lstDG)).getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
