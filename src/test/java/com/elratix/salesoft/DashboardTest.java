/*
 * Runs FragmentDashboard against the TestSupport TDS server. openDashboard seeds sales, returns,
 * cashier entries and customers, opens Home and switches to the dashboard. pick sets a date
 * through the real DatePickerDialog, and swipe starts a refresh and waits for its spinner to stop.
 * The tests check the figures for a chosen range, a failed refresh after the server closes, and
 * leaving the fragment while a refresh is running.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sqlserver.TdsServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private TdsServer server;
    private Home home;
    private FragmentDashboard dashboard;

    @Before
    public void openDashboard() throws Exception {
        server = TestSupport.server();
        // F0 (4 March) and F3 (11 March) fall just outside the 5 to 10 March range. Their 999
        // totals would show in the figures if either edge of the range leaked.
        server.execute("INSERT INTO JualDetail (NoFak, TglFak, Jenis, SubHPP, SubTotal, SubDiscount) VALUES "
                + "('F0', '2024-03-04 18:00', 1, 1, 999, 0), ('F1', '2024-03-05 09:00', 1, 60000, 100000, 5000), "
                + "('F2', '2024-03-10 20:00', 1000, 10000, 30000, 0), ('F3', '2024-03-11 08:00', 1, 1, 999, 0)");
        server.execute("INSERT INTO JualHead (NoFaktur, TglFaktur, Disc_Akhir, Charge, Sisa) VALUES "
                + "('F0', '2024-03-04', 500, 500, 500), ('F1', '2024-03-05', 2000, 1000, 0), "
                + "('F2', '2024-03-10', 0, 0, 10000)");
        // The second return, dated 12 March, lies outside the range.
        server.execute("INSERT INTO ReturJual VALUES (8000, 5000, '2024-03-06'), (1, 1, '2024-03-12')");
        server.execute("INSERT INTO Jurnal_Kasir VALUES ('5-100', 7000, '2024-03-07'), ('1-100', 3000, '2024-03-07')");
        server.execute("INSERT INTO Customer (Kode, Nama) VALUES ('C1', 'Ani'), ('C2', 'Budi')");
        Global.Naper = "Toko Maju";
        Global.Username = "KASIR";
        home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.btnDashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard = (FragmentDashboard) home.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    @After
    public void stop() {
        server.close();
    }

    private void pick(int id, int year, int month, int day) {
        home.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 2 is March.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void swipe() {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swiperefresh);
        // Set on first, so waitUntil has something to wait out: the refresh turns it off when it
        // ends.
        swipe.setRefreshing(true);
        dashboard.onRefresh();
        TestSupport.waitUntil(() -> !swipe.isRefreshing());
    }

    private String shown(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void swipeShowsTheFiguresOfThePickedDates() {
        pick(R.id.dtDari, 2024, 2, 5);
        pick(R.id.dtSampai, 2024, 2, 10);
        swipe();
        // F1 and F2 give 100000 + 30000 = 130,000. The discount is 5000 on the line plus 2000
        // Disc_Akhir on the head, 7,000. The subtotal is 130000 − 7000 − 8000 returned = 115,000.
        // The service profit is 30000 − 10000 HPP on type 1000 = 20,000.
        assertEquals("130,000", shown(R.id.txtTotalSales));
        assertEquals("7,000", shown(R.id.txtDiskon));
        assertEquals("8,000", shown(R.id.txtReturJual));
        assertEquals("7,000", shown(R.id.txtDiskonCF));
        assertEquals("8,000", shown(R.id.txtReturJualCF));
        assertEquals("115,000", shown(R.id.txtSubTotal));
        assertEquals("50,000", shown(R.id.txtLaba));
        assertEquals("43,000", shown(R.id.txtLabaBersih));
        assertEquals("20,000", shown(R.id.txtLabaJasa));
        // Two invoices, F1 and F2, fall in the range.
        assertEquals("2", shown(R.id.txtCountSales));
        assertEquals("2", shown(R.id.txtCountCustomer));
        assertEquals("99,000", shown(R.id.txtFlow));

        // The server goes away: the refresh says so and the last figures stay.
        server.close();
        pick(R.id.dtSampai, 2024, 2, 6);
        swipe();
        // The refresh fails with a toast, and the figures from the last good load stay on screen.
        assertEquals("Gagal Memuat Data", ShadowToast.getTextOfLatestToast());
        assertEquals("130,000", shown(R.id.txtTotalSales));
    }

    @Test
    public void leavingTheDashboardDuringARefreshIsNoCrash() {
        dashboard.onRefresh();
        home.getSupportFragmentManager().beginTransaction().remove(dashboard).commitNow();
        TestSupport.onWorker(() -> { }); // the refresh queued before it has ended
        // Getting here without an exception is the real check. The null confirms the fragment was
        // detached before the refresh ended.
        assertNull(dashboard.getActivity());
    }
}
