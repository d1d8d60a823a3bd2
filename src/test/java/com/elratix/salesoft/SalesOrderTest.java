/*
 * Covers SalesOrder together with SalesOrderList, Add_Item and Find_Customer, against a local
 * database of two customers and two items with four price tiers each. The first test starts a new
 * order from the list and chooses a customer by code and then through the finder. It then adds two
 * lines, sets payment and delivery date, saves, and checks the stored head, lines and reserved
 * number. The second test reopens a seeded order, deletes one line only after a yes, goes back,
 * deletes the other order from the list and leaves to Home. Screens are chained by reading each
 * started Intent and building the next activity from it.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SalesOrder and SalesOrderList: a new order with its customer, lines and delivery date; reopening; deleting. */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderTest {
    private SQLiteDatabase db;
    private String o1, o2;

    @Before
    public void setUp() {
        Global.GET_DATE();
        // Static globals read by the screens; they are set here because static values outlive each
        // test.
        Global.IDKomputer = "01";
        Global.Salesman = "S1";
        Global.User_ID = "U1";
        Global.Lokasi = "L1";
        db = TestSupport.localDb();
        o1 = "F01" + Global.Today + "001";
        o2 = "F01" + Global.Today + "002";
        // C02's TipeHarga Grosir matches the first test's line prices, which are the Harga_G
        // values 4500 and 2800.
        db.execSQL("INSERT INTO Customer (Kode,Nama,Alamat,TipeHarga) VALUES ('C01','Budi','Jl. Mawar','Standard'),('C02','Sari','Jl. Melati','Grosir')");
        db.execSQL("INSERT INTO Barang (Kode,Nama,Harga,Harga_G,Harga_GS,Harga_DO,Stock,Jenis,Satuan,HPP,BKP) VALUES "
                + "('B01','Sabun Mandi',5000,4500,4300,4000,100,1,'PCS',3500,1),('B02','Teh Botol',3000,2800,2700,2600,50,2,'BTL',2000,0)");
    }


    /**
     * Clicks a row with a freshly built row view; on the list, this is what enables btnEdit.
     */
    private static void tapRow(Activity a, int row) {
        ListView lst = a.findViewById(R.id.lstDG);
        lst.performItemClick(lst.getAdapter().getView(row, null, lst), row, row);
    }

    /**
     * Reads the activity's last started Intent, fails if it targets another class, and returns it
     * for building that activity.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Adds one line through Add_Item; the order needs a customer first, since btnNew is disabled
     * without one.
     */
    private void addLine(ActivityController<SalesOrder> so, String code, String qty) {
        so.get().findViewById(R.id.btnNew).performClick();
        Add_Item add = Robolectric.buildActivity(Add_Item.class, next(so.get(), Add_Item.class)).setup().get();
        TestSupport.settle();
        EditText kode = add.findViewById(R.id.txtKodeBrg);
        kode.setText(code);
        // The editor action on the code field triggers the item lookup before the quantity is
        // entered and submitted.
        kode.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        ((EditText) add.findViewById(R.id.txtQty)).setText(qty);
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(add.isFinishing());
        // Pause and resume make SalesOrder reload its lines after Add_Item finishes.
        so.pause().resume();
    }

    @Test
    public void aNewOrderGetsItsNumberCustomerLinesAndDeliveryDate() {
        // With o1 already in JualHead, the new order must take o2, because orders and invoices
        // share the number sequence.
        db.execSQL("INSERT INTO JualHead (NoFaktur) VALUES (?)", new Object[]{o1});
        SalesOrderList list = Robolectric.buildActivity(SalesOrderList.class, new Intent()).setup().get();
        list.findViewById(R.id.btnNew).performClick();
        ActivityController<SalesOrder> so = Robolectric.buildActivity(SalesOrder.class, next(list, SalesOrder.class)).setup();
        SalesOrder order = so.get();
        // The number is filled in after start-up, so the test waits for it.
        TestSupport.waitUntil(() -> o2.equals(text(order, R.id.txtNoFaktur)));
        assertEquals(Global.Today_Long, text(order, R.id.dtTglKirim));

        // A found customer, then a wrong code: no customer is left.
        EditText kode = order.findViewById(R.id.txtKode_C);
        kode.setText("C01");
        order.findViewById(R.id.btnCari).performClick();
        kode.setText("C99");
        order.findViewById(R.id.btnCari).performClick();
        assertEquals("Customer Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        assertFalse(order.findViewById(R.id.btnNew).isEnabled());
        assertEquals("", text(order, R.id.txtNama));
        // An empty code makes btnCari open Find_Customer instead of looking one up.
        kode.setText("");
        order.findViewById(R.id.btnCari).performClick();
        Find_Customer find = Robolectric.buildActivity(Find_Customer.class, next(order, Find_Customer.class)).setup().get();
        find.findViewById(R.id.btnRefresh).performClick();
        ListView customers = find.findViewById(R.id.ListView);
        assertEquals(2, customers.getAdapter().getCount());
        // Row 1 is Sari (C02); picking it finishes the finder, and the resume copies code and name
        // back.
        customers.performItemClick(customers.getAdapter().getView(1, null, customers), 1, 1);
        assertTrue(find.isFinishing());
        so.pause().resume();
        assertEquals("C02", kode.getText().toString());
        assertEquals("Sari", text(order, R.id.txtNama));

        addLine(so, "B01", "3");
        addLine(so, "B02", "2");
        ListView lines = order.findViewById(R.id.lstDG);
        assertEquals(2, lines.getAdapter().getCount());
        // Grosir prices: 3 × 4,500 = 13,500 for B01 and 2 × 2,800 = 5,600 for B02, 19,100 in all.
        assertEquals("13,500", ((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.SubTotal)).getText().toString());
        assertEquals("19,100", text(order, R.id.txtGrandTotal));
        ((EditText) order.findViewById(R.id.txtBayar)).setText(".");
        // "." is read as no payment, so the full 19,100 remains.
        assertEquals("19,100", text(order, R.id.txtSisa));
        ((EditText) order.findViewById(R.id.txtBayar)).setText("19100");
        ((EditText) order.findViewById(R.id.dtTglKirim)).setText("2030-12-31");
        order.findViewById(R.id.btnSave).performClick();
        TestSupport.waitUntil(order::isFinishing);
        next(order, SalesOrderList.class);

        // Stored with today's TglOrder and the typed TglKirim; full payment gives Sisa 0 and Lunas
        // 1, and Uploaded starts at 0.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualHeadOrder WHERE NoFaktur=? AND TglOrder=? AND TglKirim='2030-12-31'"
                + " AND Customer='C02' AND Total=19100 AND Bayar=19100 AND Sisa=0 AND Lunas=1 AND Jurnal_ID='Auto' AND Uploaded=0",
                new String[]{o2, Global.Today_Long}));
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualDetailOrder WHERE NoFak=?", new String[]{o2}));
        // The number also sits in JualHead, which keeps a later invoice or order from reusing it.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualHead WHERE NoFaktur=?", new String[]{o2}));
    }

    @Test
    public void anOrderIsReopenedItsLineDeletedAfterAskingAndAnotherOrderDeleted() {
        // Positional JualHeadOrder insert; the bound values are number, order date, delivery date,
        // customer, total, payment and remaining.
        String head = "INSERT INTO JualHeadOrder VALUES (?,?,?,?,NULL,?,0,?,?,'Auto','Faktur',0,0,'S1',0)";
        db.execSQL(head, new Object[]{o1, Global.Today_Long, "2030-01-15", "C01", 50000, 20000, 30000});
        db.execSQL(head, new Object[]{o2, Global.Today_Long, "2030-01-20", "C02", 8000, 8000, 0});
        // o1's lines go to JualDetailTemp, where the reopened order reads them; o2's single line
        // goes to JualDetailOrder.
        String line = "INSERT INTO JualDetailTemp (NoFak,Idx,KodeBrg,NamaBrg,Qty,SubTotal,SubDiscount) VALUES (?,?,?,?,?,?,0)";
        db.execSQL(line, new Object[]{o1, 1, "B01", "Sabun Mandi", 6, 30000});
        db.execSQL(line, new Object[]{o1, 2, "B02", "Teh Botol", 5, 20000});
        db.execSQL("INSERT INTO JualDetailOrder (NoFak,Idx,KodeBrg) VALUES (?,1,'B02')", new Object[]{o2});

        SalesOrderList list = Robolectric.buildActivity(SalesOrderList.class, new Intent()).setup().get();
        ListView orders = list.findViewById(R.id.lstDG);
        assertEquals(2, orders.getAdapter().getCount());
        assertEquals("01-15", ((TextView) orders.getAdapter().getView(0, null, orders).findViewById(R.id.TglKirim)).getText().toString());
        // 58,000 is the two order totals, 50,000 + 8,000.
        assertEquals("58,000", text(list, R.id.TxtTotal));
        assertFalse(list.findViewById(R.id.btnEdit).isEnabled());
        tapRow(list, 0);
        list.findViewById(R.id.btnEdit).performClick();

        ActivityController<SalesOrder> so = Robolectric.buildActivity(SalesOrder.class, next(list, SalesOrder.class)).setup();
        SalesOrder order = so.get();
        assertEquals("Budi", text(order, R.id.txtNama));
        assertEquals("20000", text(order, R.id.txtBayar));
        assertEquals("50,000", text(order, R.id.txtGrandTotal));
        // Reopened, 20000 paid of 50,000 leaves 30,000.
        assertEquals("30,000", text(order, R.id.txtSisa));
        tapRow(order, 1);
        order.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertEquals(2, ((ListView) order.findViewById(R.id.lstDG)).getAdapter().getCount());
        tapRow(order, 1);
        order.findViewById(R.id.btnDelete).performClick();
        // Yes removes Teh Botol's 20,000 line, so the total becomes 30,000 and the remaining
        // 30,000 − 20,000 = 10,000.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals("DELETE Sukses", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) order.findViewById(R.id.lstDG)).getAdapter().getCount());
        assertEquals("30,000", text(order, R.id.txtGrandTotal));
        assertEquals("10,000", text(order, R.id.txtSisa));

        order.onBackPressed();
        // Back asks first; yes returns to the list and o1 is kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        list = Robolectric.buildActivity(SalesOrderList.class, next(order, SalesOrderList.class)).setup().get();
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualHeadOrder WHERE NoFaktur=?", new String[]{o1}));
        // Row 1 is o2, whose only line is in JualDetailOrder, so that table is empty after the
        // delete.
        tapRow(list, 1);
        list.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(1, ((ListView) list.findViewById(R.id.lstDG)).getAdapter().getCount());
        assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualDetailOrder", null));
        // A back key on the list leads to Home.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        next(list, Home.class);
    }
}
