/*
 * Exercises the order screen SO and its list SO_List against the SalesTest seed database. A new
 * order takes the next number after an invoice already in JualHead, a customer is looked up by
 * code, two lines are added, and the delivery date and payment are set. The saved head and lines
 * are then checked before the order is reopened from the list. A second test shows that backing
 * out of an unsaved order with a yes answer removes its number from both tables and goes to
 * MDIParent.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.SalesTest.addItem;
import static com.elratix.salesoft.SalesTest.answerYes;
import static com.elratix.salesoft.SalesTest.click;
import static com.elratix.salesoft.SalesTest.count;
import static com.elratix.salesoft.TestSupport.next;
import static com.elratix.salesoft.SalesTest.row;
import static com.elratix.salesoft.SalesTest.rows;
import static com.elratix.salesoft.SalesTest.set;
import static com.elratix.salesoft.SalesTest.tapRow;
import static com.elratix.salesoft.SalesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SOTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = SalesTest.seed();
        // An invoice already numbered today: orders share the number sequence.
        db.execSQL("INSERT INTO JualHead (NoFaktur) VALUES ('F01" + Global.Today + "002')");
    }

    @Test
    public void newOrderFromTheList_savedWithDeliveryDateAndPayment_thenReopened() {
        SO_List first = Robolectric.buildActivity(SO_List.class).setup().get();
        assertEquals(0, count(first, R.id.lstDG));
        click(first, R.id.btnNew);
        ActivityController<SO> ctl = Robolectric.buildActivity(SO.class, shadowOf(first).getNextStartedActivity()).setup();
        SO so = ctl.get();
        TestSupport.waitUntil(() -> text(so, R.id.txtNoFaktur).length() > 0);
        // With F01<Today>002 taken in setUp, the new order gets suffix 003, and its delivery date
        // starts as Global.Today_Long.
        String no = "F01" + Global.Today + "003";
        assertEquals(no + " " + Global.Today_Long, text(so, R.id.txtNoFaktur, R.id.dtTglKirim));

        // The right customer, a wrong code after it (no customer then), and the right one again.
        set(so, R.id.txtKode_C, "C01");
        click(so, R.id.btnCari);
        set(so, R.id.txtKode_C, "C9");
        click(so, R.id.btnCari);
        assertEquals("Customer Tidak Ditemukan", ShadowToast.getTextOfLatestToast());
        // A failed lookup leaves no customer, so adding lines is disabled and the name stays blank
        // until a valid code is found again.
        assertFalse(so.findViewById(R.id.btnNew).isEnabled());
        assertEquals("", text(so, R.id.txtNama));
        set(so, R.id.txtKode_C, "C01");
        click(so, R.id.btnCari);
        assertEquals("Budi", text(so, R.id.txtNama));

        click(so, R.id.btnNew);
        addItem(so, "B01", "2", "0");
        // Pausing and resuming makes SO pick up the line just added, which the count and total
        // checks below depend on.
        ctl.pause().resume();
        click(so, R.id.btnNew);
        addItem(so, "B02", "1", "1000");
        ctl.pause().resume();
        assertEquals(2, count(so, R.id.lstDG));
        // The line subtotals 30,000 + 8,000 = 38,000, less B02's 1,000 discount, give 37,000.
        assertEquals("37,000", text(so, R.id.txtGrandTotal));
        // The delivery date changed just before saving, and an exact payment; a lone "." pays nothing.
        set(so, R.id.dtTglKirim, "2031-02-15");
        set(so, R.id.txtBayar, ".");
        // Sisa is the grand total minus the payment: "." counts as nothing, so 37,000 remains, and
        // paying 37000 below leaves 0.
        assertEquals("37,000", text(so, R.id.txtSisa));
        set(so, R.id.txtBayar, "37000");
        assertEquals("0", text(so, R.id.txtSisa));
        click(so, R.id.btnSave);
        TestSupport.waitUntil(so::isFinishing);
        // Total holds the 38,000 gross, Discount the 1,000 line discount and Bayar the payment;
        // the edited date, not today, is what reaches TglKirim.
        assertEquals("2031-02-15 C01 38000 1000 37000 0 1 Auto ANI", rows(db,
                "SELECT TglKirim,Customer,Total,Discount,Bayar,Sisa,Lunas,Jurnal_ID,Salesman FROM JualHeadOrder WHERE NoFaktur=?", no));
        assertEquals("B01 2 30000 0; B02 1 8000 1000",
                rows(db, "SELECT KodeBrg,Qty,SubTotal,SubDiscount FROM JualDetailOrder WHERE NoFak=? ORDER BY Idx", no));

        // The list shows the order; opening it brings back date, customer, lines and payment.
        SO_List list = Robolectric.buildActivity(SO_List.class, shadowOf(so).getNextStartedActivity()).setup().get();
        ListView lv = list.findViewById(R.id.lstDG);
        assertEquals(1, lv.getCount());
        // TglKirim is shown as month-day only, so 2031-02-15 becomes 02-15.
        assertEquals("02-15 C01 37,000 37,000 0", row(lv, 0, R.id.TglKirim, R.id.Customer, R.id.Subtotal, R.id.Bayar, R.id.Sisa));
        assertEquals("37,000", text(list, R.id.TxtTotal));
        tapRow(list, R.id.lstDG, 0);
        click(list, R.id.btnEdit);
        SO reopened = Robolectric.buildActivity(SO.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The payment comes back unformatted as 37000, unlike the grouped totals on the list.
        assertEquals(no + " 2031-02-15 Budi 37000 0", text(reopened, R.id.txtNoFaktur, R.id.dtTglKirim, R.id.txtNama, R.id.txtBayar, R.id.txtSisa));
        assertEquals(2, count(reopened, R.id.lstDG));
    }

    @Test
    public void cancelRemovesAnUnsavedOrderAndItsNumber() {
        // Baru is a static flag on SO, set before the activity is built so the screen starts as a
        // new order and numbers itself.
        SO.Baru = true;
        SO so = Robolectric.buildActivity(SO.class).setup().get();
        TestSupport.waitUntil(() -> text(so, R.id.txtNoFaktur).length() > 0);
        String no = text(so, R.id.txtNoFaktur);
        so.onBackPressed();
        answerYes();
        assertEquals(MDIParent.class.getName(), next(so));
        // An empty result means neither JualHeadOrder nor JualHead still holds the number, so the
        // cancel also freed the number reserved in JualHead.
        assertEquals("", rows(db, "SELECT NoFaktur FROM JualHeadOrder WHERE NoFaktur=? UNION ALL SELECT NoFaktur FROM JualHead WHERE NoFaktur=?", no, no));
    }
}
