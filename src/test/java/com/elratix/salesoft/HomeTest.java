/*
 * Robolectric tests for the Home screen, run with a logged-in session placed in Global static
 * fields before the activity is built. The bottom navigation swaps a fragment into flFragment, and
 * open() idles the main looper so that swap has happened before it is read back. Menu entries
 * either start a native screen or start WebView. For WebView the target address is passed through
 * Global.WebURL, built as a base address plus section, page and the DB and UserName query. tap()
 * consumes the next started intent, so each check sees only what its own click started.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Page addresses are built as BACKEND + section + page + "?DB=SHOPDB&UserName=KASIR", so a tap
     * on TPembelian must yield BACKEND + "Transaksi/Pembelian?DB=SHOPDB&UserName=KASIR".
     */
    private static final String BACKEND = "https://backend.example/salesoft/App/";
    private static final String REPORTS = "https://reports.example/salesoft/App/Laporan/";
    private Home home;

    @Before
    public void logIn() {
        // Set before buildActivity because Home reads these on setup: Naper and Username are shown
        // in the header, and db and Username end up in the query string.
        Global.Naper = "Toko Maju";
        Global.Username = "KASIR";
        Global.db = "SHOPDB";
        // Cleared so a URL left by another test cannot satisfy assertWebPage by accident.
        Global.WebURL = null;
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    /** Picks a bottom-navigation entry and returns the fragment it put in flFragment. */
    private Object open(int navId) {
        ((BottomNavigationView) home.findViewById(R.id.bottomnav)).setSelectedItemId(navId);
        // Fragment transactions are posted, so the looper must run before findFragmentById can see
        // the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    /** Taps an entry and returns the activity it started. */
    private Intent tap(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing, which the Dashboard check relies on.
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertWebPage(int id, String url) {
        Intent i = tap(id);
        // WebView here is this package's activity, not the platform widget; the page address is
        // not in the intent but in Global.WebURL.
        assertEquals(WebView.class.getName(), i.getComponent().getClassName());
        assertEquals(url, Global.WebURL);
    }

    private void assertOpens(int id, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), tap(id).getComponent().getClassName());
    }

    @Test
    public void showsCompanyUserAndEachMenu() {
        assertEquals("Toko Maju", ((TextView) home.findViewById(R.id.Naper)).getText().toString());
        assertEquals("KASIR", ((TextView) home.findViewById(R.id.txtUserID)).getText().toString());
        // Transaksi is the fragment shown right after setup, without any navigation.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof FragmentTransaksi);
        assertTrue(open(R.id.nav_master_data) instanceof FragmentMasterData);
        assertTrue(open(R.id.nav_laporan) instanceof FragmentLaporan);
        assertTrue(open(R.id.nav_akuntansi) instanceof FragmentAkuntansi);
        assertTrue(open(R.id.nav_tools) instanceof FragmentTools);
        assertTrue(open(R.id.nav_transaksi) instanceof FragmentTransaksi);
    }

    @Test
    public void transaksiEntries() {
        // Reset first so that the check after the tap proves the Penjualan entry sets Sales.Baru.
        Sales.Baru = false;
        assertOpens(R.id.TPenjualan, Sales.class);
        assertTrue(Sales.Baru);
        assertOpens(R.id.TSO, StockOpname.class);
        int[] ids = {R.id.TPembelian, R.id.TKK, R.id.TReturJual, R.id.TReturBeli, R.id.TPiutang, R.id.THutang,
                R.id.TTransfer, R.id.TPecah, R.id.TPenggunaan};
        String[] pages = {"Pembelian", "JurnalKasir", "ReturJual", "ReturBeli", "Piutang", "Hutang", "Transfer",
                "Pecah", "Penggunaan"};
        // ids and pages are parallel arrays: entry n opens pages[n].
        for (int n = 0; n < ids.length; n++) {
            assertWebPage(ids[n], BACKEND + "Transaksi/" + pages[n] + "?DB=SHOPDB&UserName=KASIR");
        }
        // Dashboard starts no activity; it replaces the fragment instead.
        assertNull(tap(R.id.btnDashboard));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof FragmentDashboard);
    }

    @Test
    public void masterDataEntries() {
        open(R.id.nav_master_data);
        int[] ids = {R.id.mBarang, R.id.mJenis, R.id.mCustomer, R.id.mSupplier, R.id.mUser, R.id.mHakAkses,
                R.id.mPerusahaan, R.id.mLokasi};
        String[] pages = {"Barang", "Jenis", "Customer", "Supplier", "Users", "HakAkses", "Perusahaan", "Lokasi"};
        for (int n = 0; n < ids.length; n++) {
            assertWebPage(ids[n], BACKEND + "Master/" + pages[n] + "?DB=SHOPDB&UserName=KASIR");
        }
    }

    @Test
    public void laporanAndAkuntansiEntries() {
        open(R.id.nav_laporan);
        assertWebPage(R.id.LP, REPORTS + "Sales/SalesUser?DB=SHOPDB&UserName=KASIR");
        assertWebPage(R.id.LKKK, REPORTS + "KasKeluarKasir?DB=SHOPDB&UserName=KASIR");
        open(R.id.nav_akuntansi);
        assertOpens(R.id.AJurnal, Jurnal_Umum.class);
    }

    @Test
    public void toolsEntries() {
        open(R.id.nav_tools);
        assertOpens(R.id.mTSettings, Settings.class);
        assertOpens(R.id.mTSyncron, Syncron.class);
        assertOpens(R.id.mTPrinter, BluetoothDeviceList.class);
        assertOpens(R.id.mTLangganan, Subscription.class);
        assertOpens(R.id.mTLogout, Login.class);
        // Logout both starts Login and finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void landscapeScreenShowsItsLayout() {
        // Sales_Landscape lives in the elratix.salesoft package, not com.elratix.salesoft; only
        // the root view type of its content is checked.
        Activity landscape = Robolectric.buildActivity(elratix.salesoft.Sales_Landscape.class).setup().get();
        assertTrue(((android.view.ViewGroup) landscape.findViewById(android.R.id.content)).getChildAt(0)
                instanceof LinearLayout);
    }
}
