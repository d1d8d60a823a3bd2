/*
 * Tests the Sales_Payment screen against a local database seeded with three accounts, two items,
 * one customer and two pending lines of invoice N. Each test sets the screen's static fields,
 * builds the activity, types amounts and clicks buttons, then checks the labels it shows. After
 * Save or Print it checks the JualHead, JualDetail, stock, point and card rows that were written.
 * Printing goes through the TestSupport.Printer shadow, whose output TestSupport.printedText
 * returns. It only reaches that shadow after printerSetUp has paired a device and stored its name
 * and address.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sales_Payment: totals, discount, cash, card with charge, points; Save and Print. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.Printer.class)
public class SalesPaymentTest {
    /**
     * The invoice number shared by the seeded JualDetailTemp lines, open() and every query that
     * checks what was saved.
     */
    private static final String N = "F01250101001";
    private SQLiteDatabase db;
    private Sales_Payment pay;

    @Before
    public void setUp() {
        // Global.Today_Long is used as the line date below, so the date globals are filled before
        // any insert.
        Global.GET_DATE();
        Global.Salesman = "S1";
        Global.Kas = "1-1100";
        Global.User_ID = "U1";
        db = TestSupport.localDb();
        db.execSQL("INSERT INTO Akun_Daftar (KodeAkun,NamaAkun,CF,MT,NR,LR,PM) VALUES ('1-1100','Kas Besar',1,0,0,0,0),"
                + "('1-1200','Bank BCA',1,0,0,0,0),('1-1300','Bank Mandiri',1,0,0,0,0)");
        db.execSQL("INSERT INTO Barang (Kode,Nama,Stock) VALUES ('B01','Sabun Mandi',100),('B02','Teh Botol',50)");
        db.execSQL("INSERT INTO Customer (Kode,Nama,Point) VALUES ('C01','Budi',10)");
        // Positional insert for JualDetailTemp; the bound values are the invoice, line index,
        // date, item code and name, quantity, subtotal, line discount, unit and units per that
        // unit.
        String line = "INSERT INTO JualDetailTemp VALUES (?,?,?,1,?,?,1000,5000,0,?,'PCS',0,?,?,'U1','L1',0,0,?,?,0)";
        db.execSQL(line, new Object[]{N, 1, Global.Today_Long, "B01", "Sabun Mandi", 24, 120000, 5000, "BOX", 12});
        db.execSQL(line, new Object[]{N, 2, Global.Today_Long, "B02", "Teh Botol", 6, 30000, 0, "PCS", 1});
    }

    /** Opens the payment for invoice N the way the sales screen does. */
    private void open(String customer, int grosir) {
        // The statics are set before the activity is built because the screen shows totals
        // straight after setup(). Customer "000" is the non-member case, and Grosir 1 turns off
        // the point award that the PointAdded of 2.0 would otherwise record.
        Sales_Payment.No_Faktur = N;
        Sales_Payment.Customer = customer;
        Sales_Payment.NamaCustomer = customer.equals("000") ? "UMUM" : "Budi";
        Sales_Payment.Grosir = grosir;
        Sales_Payment.PointAdded = 2.0;
        Sales_Payment.Baru = true;
        pay = Robolectric.buildActivity(Sales_Payment.class, new Intent()).setup().get();
    }

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    private void type(int id, String s) {
        ((EditText) pay.findViewById(id)).setText(s);
    }

    private void click(int id) {
        pay.findViewById(id).performClick();
    }

    private long count(String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    /**
     * Pairs a device named RPP02 and stores the same name and address in the default preferences.
     * Without both, Print stops with the "Printer belum diatur" message, as the third test shows.
     */
    private void printerSetUp() {
        shadowOf(TestSupport.pairPrinter()).setName("RPP02");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("PrinterName", "RPP02").putString("PrinterAddress", "00:11:22:33:44:55").commit();
    }

    @Test
    public void cashWithDiscountPrintsOnTheSetUpPrinterAndStoresTheInvoice() {
        printerSetUp();
        open("C01", 0);
        // The labels read 150,000 for the sum of the subtotals, 5,000 for the line discounts and
        // 145,000 for the difference.
        assertEquals("150,000", text(R.id.txtTotal));
        assertEquals("5,000", text(R.id.txtDiscount));
        assertEquals("145,000", text(R.id.txtGrandTotal));
        // A 10 percent final discount on 145,000 is 14,500, which lowers the grand total to
        // 130,500.
        type(R.id.txtDisc, "10");
        assertEquals("14,500", text(R.id.txtDiscIDR));
        assertEquals("130,500", text(R.id.txtGrandTotal));
        // The cash buttons add to the amount paid. 100,000 plus 50,000 makes 150,000, and against
        // 130,500 the change is 19,500.
        click(R.id.btn100000);
        click(R.id.btn50000);
        assertEquals("150,000", text(R.id.txtBayar));
        assertEquals("19,500", text(R.id.txtKembali));

        click(R.id.btnPrint);
        // Print finishes the activity only when its work is done, so the test waits for
        // isFinishing before reading the printed text or the tables.
        TestSupport.waitUntil(pay::isFinishing);
        String printed = TestSupport.printedText();
        assertTrue(printed, printed.contains("   2   BOX   60,000 =   115,000\n"));
        assertTrue(printed, printed.contains("TOTAL        130,500\n"));
        assertTrue(printed, printed.contains("DISC          14,500\n"));
        assertTrue(printed, printed.contains("CASH         150,000\n"));
        assertTrue(printed, printed.contains("KEMBALI       19,500\n"));

        // Discount holds the line discounts and Disc_Akhir the final discount. Bayar is the
        // 130,500 actually owed, while Cash is the 150,000 handed over.
        assertEquals(1, count("SELECT COUNT(*) FROM JualHead WHERE NoFaktur='" + N + "' AND Customer='C01' AND NamaCustomer='Budi'"
                + " AND Total=150000 AND Discount=5000 AND Bayar=130500 AND Disc_Akhir=14500 AND Cash=150000 AND Card=0"
                + " AND Change=19500 AND Sisa=0 AND Lunas=1 AND SalesType='POS' AND Uploaded=0"));
        assertEquals(2, count("SELECT COUNT(*) FROM JualDetail WHERE NoFak='" + N + "'"));
        // Saving moves stock out of Barang: 100 - 24 = 76 and 50 - 6 = 44. It also logs the total
        // of 24 + 6 as -30 in StockAdded.
        assertEquals(76, count("SELECT Stock FROM Barang WHERE Kode='B01'"));
        assertEquals(44, count("SELECT Stock FROM Barang WHERE Kode='B02'"));
        assertEquals(-30, count("SELECT SUM(StockAdded) FROM StockAdded WHERE NoFaktur='" + N + "' AND Uploaded=0"));
        // A member paying retail gets the 2 points set in open(): one Customer_PointAdded row, and
        // the customer's 10 points become 12.
        assertEquals(2, count("SELECT PointAdded FROM Customer_PointAdded WHERE NoFaktur='" + N + "' AND Kode='C01'"));
        assertEquals(12, count("SELECT Point FROM Customer WHERE Kode='C01'"));
        assertEquals(0, count("SELECT COUNT(*) FROM CardDetail"));
    }

    @Test
    public void cashAndCardWithChargeStoresTheCardRow() {
        // Grosir 1 sale to a member; 50,000 paid in cash.
        open("C01", 1);
        type(R.id.txtBayar, "50000");
        click(R.id.btnCardPayment);
        // Card payment starts with the remaining 145,000 - 50,000 = 95,000 as its nominal.
        assertEquals("95,000", text(R.id.txtNominal));
        AutoCompleteTextView bank = pay.findViewById(R.id.cboBank);
        bank.setText("Bank Mandiri", false);
        // Choosing row 1 of the unfiltered bank list must select account 1-1300.
        bank.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("1-1300", pay.KodeAkun);
        // The same bank picked from the dropdown filtered by "Mand", where it is the only row.
        bank.setText("Mand");
        // Filtering runs asynchronously, so the test waits until "Mand" leaves a single row.
        // Choosing position 0 of that filtered list must still resolve to the same account, which
        // the saved Account column confirms.
        TestSupport.waitUntil(() -> bank.getAdapter().getCount() == 1);
        bank.setText("Bank Mandiri", false);
        bank.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // A 2 percent charge on 95,000 is 1,900, which raises the card nominal to 96,900 and
        // leaves nothing to return.
        type(R.id.txtCharge, "2");
        assertEquals("1,900", text(R.id.txtChargeIDR));
        assertEquals("96,900", text(R.id.txtNominal));
        assertEquals("0", text(R.id.txtKembali));
        type(R.id.txtNoKartu, "4111");
        type(R.id.txtNama, "BUDI");
        type(R.id.txtApproval, "A77");
        click(R.id.btnSave);

        assertTrue(pay.isFinishing());
        // Bayar stays at 145,000 and the 1,900 charge is stored apart in Charge, with Card holding
        // 96,900.
        assertEquals(1, count("SELECT COUNT(*) FROM JualHead WHERE Cash=50000 AND Card=96900 AND Charge=1900 AND Bayar=145000 AND Lunas=1"));
        assertEquals(1, count("SELECT COUNT(*) FROM CardDetail WHERE NoFaktur='" + N + "' AND JenisKartu='QR' AND Bank='Bank Mandiri'"
                + " AND NomorKartu='4111' AND Nominal=96900 AND Holder='BUDI' AND Approval='A77' AND Account='1-1300'"));
        // No point row is written for a Grosir sale, even though PointAdded is 2.0.
        assertEquals(0, count("SELECT COUNT(*) FROM Customer_PointAdded"));
    }

    @Test
    public void anUnderpaidSaleIsRefusedForANonMemberAndPrintedAsDebtForAMember() {
        // Non-member "000" pays 100,000 of 145,000.
        open("000", 0);
        type(R.id.txtBayar, "100000");
        click(R.id.btnSave);
        // Answering btnNo on the dialog that Save raises leads, for a non-member, to a second
        // dialog refusing the debt. The activity stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("NON MEMBER\nTidak Diizinkan Untuk Berhutang", ((TextView) refusal.findViewById(R.id.txtMsg)).getText().toString());
        assertFalse(pay.isFinishing());
        type(R.id.txtBayar, "150000");
        // Paying in full but printing with no printer set up is stopped by a message, and no
        // JualHead row is written by any of these attempts.
        click(R.id.btnPrint);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg)).getText().toString().startsWith("Printer belum diatur"));
        assertEquals(0, count("SELECT COUNT(*) FROM JualHead"));

        printerSetUp();
        // The same underpayment by member C01, printed and answered btnNo, is saved as debt:
        // 145,000 - 100,000 = 45,000 left, with Lunas 0.
        open("C01", 0);
        type(R.id.txtBayar, "100000");
        click(R.id.btnPrint);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        TestSupport.waitUntil(pay::isFinishing);
        assertTrue(TestSupport.printedText().contains("SISA          45,000\n"));
        assertEquals(1, count("SELECT COUNT(*) FROM JualHead WHERE Sisa=45000 AND Lunas=0 AND Cash=100000"));
    }
}
