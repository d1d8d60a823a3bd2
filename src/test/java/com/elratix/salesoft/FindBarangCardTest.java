/*
 * Tests Find_Barang_Card on a seeded local SQLite database and, for Sync, on the TestSupport TDS
 * server. open sets the static Sumber and PredefinedText before launching, so each test picks its
 * caller mode and starts with an empty search, and then lets pending work settle. Sync is checked
 * three ways: with no server, where local items stay; with a server holding stock for two
 * locations; and with the server lost between the item download and the price-tier download.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sqlserver.TdsServer;

/** Find_Barang_Card: item cards by name and type, picking one for the caller, Sync from the server. */
@RunWith(RobolectricTestRunner.class)
public class FindBarangCardTest {
    private SQLiteDatabase db;
    private TdsServer server;
    private Find_Barang_Card find;

    @Before
    public void setUp() {
        db = TestSupport.localDb();
        db.execSQL("INSERT INTO Jenis VALUES (1,'Sabun'),(2,'Minuman')");
        db.execSQL("INSERT INTO Barang (Kode,Nama,Harga,Stock,Jenis,Satuan) VALUES ('SAB01','Sabun Mandi',5000,100,1,'PCS'),"
                + "('SAB02','Sabun Cuci',7000,40,1,'PCS'),('TEH01','Teh Botol',3000,24,2,'BTL'),('AIR01','Air Mineral',2500,60,2,'BTL')");
    }

    @After
    public void tearDown() {
        if (server != null) server.close();
    }

    private void open(String sumber) {
        // Both are static and outlive a test, so every open sets them again.
        Find_Barang_Card.Sumber = sumber;
        Find_Barang_Card.PredefinedText = "";
        find = Robolectric.buildActivity(Find_Barang_Card.class, new Intent()).setup().get();
        // Lets the first load finish before any counts are read.
        TestSupport.settle();
    }

    private RecyclerView cards() {
        return find.findViewById(R.id.recyclerView);
    }

    private String code(int position) {
        RecyclerView rv = cards();
        // A holder is built and bound directly, so the check does not depend on which rows are
        // laid out on screen.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, position);
        return ((TextView) h.itemView.findViewById(R.id.Kode)).getText().toString();
    }

    @Test
    public void cardsByNameAndTypeAndThePickedCodeGoesToTheCaller() {
        open("Opname");
        // All four seeded items show when no filter is set.
        assertEquals(4, cards().getAdapter().getItemCount());
        ((EditText) find.findViewById(R.id.txtCariNama)).setText("sabun");
        TestSupport.settle();
        // "sabun" matches Sabun Mandi and Sabun Cuci regardless of case.
        assertEquals(2, cards().getAdapter().getItemCount());

        ((EditText) find.findViewById(R.id.txtCariNama)).setText("b");
        TestSupport.settle();
        // "b" is in Sabun Mandi, Sabun Cuci and Teh Botol but not in Air Mineral, which gives 3.
        assertEquals(3, cards().getAdapter().getItemCount());
        AutoCompleteTextView type = find.findViewById(R.id.cboJenis);
        // Three entries for the two seeded types. Position 2 is Minuman, and with "b" still typed
        // only Teh Botol is left.
        assertEquals(3, type.getAdapter().getCount());
        type.setText("Minuman", false);
        // setText with false shows no suggestion popup, so the selection listener is called
        // directly.
        type.getOnItemClickListener().onItemClick(null, null, 2, 2);
        TestSupport.settle();
        assertEquals(1, cards().getAdapter().getItemCount());
        assertEquals("TEH01", code(0));

        View card = cards().getChildAt(0);
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the card's centre make one tap. With Sumber
        // "Opname" the code goes to StockOpname.KodeBrg and the screen finishes.
        cards().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cards().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("TEH01", StockOpname.KodeBrg);
        assertTrue(find.isFinishing());
    }

    @Test
    public void syncDownloadsTheItemsOfTheUsersLocationAndThePriceTiers() throws Exception {
        Global.Lokasi = "L1";
        // Nothing listens on port 1 of localhost, so the first Sync cannot connect.
        Global.ip = "127.0.0.1:1";
        open("Sales");
        find.findViewById(R.id.btnSync).performClick();
        // Confirms the sync question with Yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error On Downloading Barang"));
        // After the failure all four local items are still there.
        assertEquals(4, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM Barang", null));

        server = TestSupport.server();
        server.execute("INSERT INTO Barang (Kode,Nama,Jenis,Satuan,HPP,Harga,Harga_G,Harga_GS,Harga_DO,Disc,BKP,Point_Enabled) VALUES "
                + "('SAB01','Sabun Mandi',1,'PCS',4000,5500,5200,5100,5000,0,1,1),('KOP01','Kopi Bubuk',2,'BKS',1500,2000,1900,1800,1700,0,0,0),"
                + "('GUL01','Gula Pasir',2,'KG',12000,14000,13500,13000,12500,0,0,0)");
        // GUL01 only has stock at L2. For a user at L1, Barang ends up with just SAB01 and KOP01,
        // and the old local items are gone.
        server.execute("INSERT INTO Stock_Table VALUES ('SAB01','L1',80),('KOP01','L1',30),('GUL01','L2',9)");
        server.execute("INSERT INTO Barang_Multi_Harga VALUES ('SAB01',12,48000,0,60000,0,'BOX','899001'),('KOP01',10,15000,0,19000,0,'PAK','899002')");
        find.findViewById(R.id.btnSync).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Waits for the price tiers, the last step of the sync.
        TestSupport.waitUntil(() -> DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM Barang_Multi_Harga", null) == 2);
        TestSupport.settle();

        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM Barang", null));
        // SAB01 takes the server's prices, HPP and flags, plus the L1 stock of 80, with Edited and
        // Baru both 0.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM Barang WHERE Kode='SAB01' AND Harga=5500 AND Harga_DO=5000"
                + " AND Stock=80 AND Jenis=1 AND Satuan='PCS' AND HPP=4000 AND Point_Enabled=1 AND Edited=0 AND Baru=0", null));
        // Qty_Min is the second value of the server's tier row, 12.
        assertEquals(12, DatabaseUtils.longForQuery(db, "SELECT Qty_Min FROM Barang_Multi_Harga WHERE Kode='SAB01' AND Keterangan='BOX'", null));
        find.findViewById(R.id.btnRefresh).performClick();
        TestSupport.settle();
        // Refresh now shows only the two downloaded items.
        assertEquals(2, cards().getAdapter().getItemCount());
    }

    @Test
    public void priceTiersStayWhenTheServerIsGoneBeforeTheirDownload() throws Exception {
        // A local tier that must survive the failed download below.
        db.execSQL("INSERT INTO Barang_Multi_Harga (Kode,Qty_Min,Keterangan) VALUES ('SAB01',6,'PAK')");
        server = TestSupport.server();
        Global.Lokasi = "L1";
        open("Sales");
        find.findViewById(R.id.btnSync).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // queued on the worker after the Barang download, before the price tiers
        TestSupport.onWorker(() -> Global.ip = "127.0.0.1:1");
        TestSupport.waitUntil(() -> find.findViewById(R.id.PBar).getVisibility() == View.GONE);
        // Only the row seeded at the start remains, so a failed tier download leaves the local
        // tiers as they were.
        assertEquals("SAB01,PAK;", TestSupport.local("SELECT Kode,Keterangan FROM Barang_Multi_Harga"));
    }
}
