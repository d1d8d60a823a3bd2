/*
 * Exercises the Syncron screen with no user logged in, against a TdsServer seeded with Users,
 * Barang, Jenis, Salesman, System, Lokasi, Customer and Supplier rows. A connection test must
 * succeed before download or upload will run, so connected() opens the screen and waits for the
 * success toast. Download replaces the local master tables with server rows. Upload sends new
 * customers and unsent order and sale rows and marks them locally, and sync does both in that
 * order. Results are read back through local() for SQLite and remote() for the server, both
 * joining columns with commas and ending rows with ';'.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.local;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sqlserver.TdsServer;

/** Syncron opened before anyone logged in: test connection, download, upload, sync, clear and setting. */
@RunWith(RobolectricTestRunner.class)
public class SyncronTest {

    private TdsServer server;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        db = TestSupport.localDb();
        server = TestSupport.server();
        // Global's user, administrator and location are static and would keep a previous test's
        // values, so they are cleared to run as before any login.
        Global.User_ID = null;
        Global.Administrator = null;
        Global.Lokasi = null;
        // U3's last column is 0 while U1 and U2 have 1; only U1 and U2 appear locally after
        // download.
        server.execute("INSERT INTO Users VALUES('U1','ani','pw1','Kasir','Ani','01','KAS1','SL1','GD1',0,1),"
                + "('U2','budi','pw2','Admin','Budi','02','KAS2','SL2','GD2',1,1),('U3','boss','pw3','Owner','Boss','03','KAS3','SL3','GD3',1,0)");
        // B3 has Status 0 and is missing from the downloaded Barang, while B1 and B2, with Status
        // 1, come through.
        server.execute("INSERT INTO Barang (Kode,Nama,Jenis,Satuan,Satuan_G,HPP,Harga_G,Harga,Stock,Disc,Status,BKP,Consignor,Point_Enabled,Harga_DO,Harga_GS)"
                + " VALUES('B1','Sabun',1,'PCS',12,800,950,1000,40,5,1,1,'C1',1,900,920),"
                + "('B2','Kopi',2,'BKS',10,1500,1800,2000,25,0,1,0,'C2',0,1700,1750),('B3','Lama',2,'BKS',1,1,1,1,1,0,0,0,'-',0,1,1)");
        server.execute("INSERT INTO Jenis VALUES(1,'Sabun'),(2,'Minuman')");
        server.execute("INSERT INTO Salesman VALUES('SL1',1000000),('SL2',2000000)");
        server.execute("INSERT INTO System VALUES('Toko Maju','NPWP1','Desk','Jl. A','0812','Promo','1')");
        server.execute("INSERT INTO Lokasi VALUES('GD1','Gudang 1'),('GD2','Gudang 2')");
        server.execute("INSERT INTO Customer VALUES('C1','Andi','Jl. B','Utara','0811',150,1,'Grosir'),"
                + "('C2','Citra','Jl. C','Selatan','0813',0,0,'Standard')");
        server.execute("INSERT INTO Supplier VALUES('S1','PT Satu','Jl. S','0821','Dedi','n1',10),('S2','PT Dua','Jl. T','0822','Eka','n2',20)");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private Syncron open() {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Syncron.class).setup().get();
    }

    /**
     * Syncron reports each outcome in this progress text, such as Download Sukses or an exception
     * message.
     */
    private static String text(Syncron a) {
        return ((TextView) a.findViewById(R.id.txtProgress)).getText().toString();
    }

    private static void click(Syncron a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Tests that need download, upload or sync start here, since those buttons refuse to run until
     * a connection test has succeeded.
     */
    private Syncron connected() {
        Syncron a = open();
        click(a, R.id.btnTest);
        TestSupport.waitUntil(() -> "Koneksi Sukses".equals(ShadowToast.getTextOfLatestToast()));
        return a;
    }


    /**
     * Reads the server through the app's own SQL_Conn, so it uses the connection settings the
     * screen uses. Values come from getString, which is why numbers print as 0.0, dates carry a
     * time part and missing values print as null.
     */
    private String remote(String sql) throws Exception {
        StringBuilder b = new StringBuilder();
        try (Statement st = new SQL_Conn().Open().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) b.append(i == 1 ? "" : ",").append(rs.getString(i));
                b.append(";");
            }
        }
        return b.toString();
    }

    @Test
    public void wrongPasswordFailsTheTestAndDownloadWaitsForIt() {
        // The saved preference replaces the password TestSupport.server stored, so the login the
        // screen attempts fails.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("password", "salah").commit();
        Syncron a = open();
        click(a, R.id.btnDownload);
        // Download before any connection test is refused with a toast.
        assertEquals("Mohon Test Koneksi Terlebih Dahulu", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btnTest);
        TestSupport.waitUntil(() -> text(a).contains("SQLException"));
        // The message text is passed to assertTrue so a failure shows what the progress line
        // actually said.
        assertTrue(text(a), text(a).contains("Login failed"));
        click(a, R.id.btnUpload);
        // A failed connection test does not unlock upload either.
        assertEquals("Mohon Test Koneksi Terlebih Dahulu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadReplacesTheLocalMasterTables() {
        // no instance set: the default instance; a new customer not yet uploaded stays
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("instance").commit();
        // The OLD rows in Barang and Customer have no server counterpart and must be gone after
        // download.
        db.execSQL("INSERT INTO Barang (Kode,Nama) VALUES('OLD','Lama')");
        db.execSQL("INSERT INTO Customer (Kode,Nama) VALUES('OLD','Lama')");
        db.execSQL("INSERT INTO Customer (Kode,Nama,Baru) VALUES('C9','Dewi',1)");
        Syncron a = connected();
        click(a, R.id.btnDownload);
        TestSupport.waitUntil(() -> text(a).endsWith("Sukses") || text(a).startsWith("Error"));
        // The test waits for either outcome and then compares exactly, so a failed download shows
        // its error text.
        assertEquals("Download Sukses", text(a));

        assertEquals("U1,ani,pw1,Kasir,01,KAS1,SL1,GD1,0;U2,budi,pw2,Admin,02,KAS2,SL2,GD2,1;", local("SELECT * FROM Users ORDER BY User_ID"));
        assertEquals("B1,Sabun,1000,950,920,null,40,1,PCS,12,800,5,1,C1,null,0,0;B2,Kopi,2000,1800,1750,null,25,2,BKS,10,1500,0,0,C2,null,0,0;",
                local("SELECT * FROM Barang ORDER BY Kode"));
        assertEquals("1,Sabun;2,Minuman;", local("SELECT * FROM Jenis ORDER BY KodeJenis"));
        assertEquals("SL1,1000000;SL2,2000000;", local("SELECT * FROM Salesman ORDER BY Salesman"));
        assertEquals("Toko Maju,NPWP1,Desk,Jl. A,0812,Promo,1;", local("SELECT * FROM System"));
        assertEquals("GD1,Gudang 1;GD2,Gudang 2;", local("SELECT * FROM Lokasi ORDER BY Kode"));
        // C9 keeps Baru 1 and nulls in the columns only the server supplies, while C1 and C2
        // arrive with Baru 0.
        assertEquals("C1,Andi,Jl. B,Utara,0811,Grosir,null,null,null,0;C2,Citra,Jl. C,Selatan,0813,Standard,null,null,null,0;"
                + "C9,Dewi,null,null,null,null,null,null,null,1;", local("SELECT * FROM Customer ORDER BY Kode"));
        // Locally Supplier keeps only code and name; its other columns stay null.
        assertEquals("S1,PT Satu,null,null,null,null,null;S2,PT Dua,null,null,null,null,null;", local("SELECT * FROM Supplier ORDER BY Kode"));
    }

    @Test
    public void uploadSendsNewCustomersOrdersAndSalesEachValueInItsColumn() throws Exception {
        // C9 has Baru 1 and C1 has 0, so only C9 is expected to reach the server as a new
        // customer.
        db.execSQL("INSERT INTO Customer VALUES('C9','Dewi','Jl. D','Timur','0819','Grosir',1,0,0,1),('C1','Andi','Jl. B','Utara','0811','Grosir',1,150,0,0)");
        // One order with two lines and two sales, one of them with a line, are set up as unsent.
        db.execSQL("INSERT INTO JualHeadOrder VALUES('O0124050201','2024-05-02','2024-05-03','C9','Dewi',5000,200,1000,3800,'Auto','SO',0,1,'SL1',0)");
        db.execSQL("INSERT INTO JualDetailOrder VALUES('O0124050201',1,'2024-05-02',1,'B1','Sabun',800,1000,100,3,'PCS',2400,3000,300,'U1','GD1',1,1,'PCS',1,0),"
                + "('O0124050201',2,'2024-05-02',2,'B2','Kopi',1500,2000,0,1,'BKS',1500,2000,0,'U1','GD1',0,0,'BKS',1,0)");
        db.execSQL("INSERT INTO JualHead VALUES('F0124050201','2024-05-02','2024-05-02','C1','Andi',7000,100,6900,0,'Auto','POS',1,0,'SL1','KAS1',50,25,7000,0,100,0),"
                + "('F0124050202','2024-05-02','2024-05-09','C2','Citra',2000,0,0,2000,'Auto','POS',0,2000,'SL2','KAS1',0,0,0,0,0,1)");
        db.execSQL("INSERT INTO JualDetail VALUES('F0124050201',1,'2024-05-02',1,'B1','Sabun',800,1000,0,7,'PCS',5600,7000,0,'U1','GD1',1,1,'PCS',1,0)");
        Syncron a = connected();
        click(a, R.id.btnUpload);
        TestSupport.waitUntil(() -> text(a).endsWith("Sukses") || text(a).startsWith("Error"));
        assertEquals("Upload Sukses", text(a));

        // C9 reaches the server with its values in the server's column order, and its local Baru
        // is reset to 0.
        assertEquals("C9,Dewi,Jl. D,Timur,0819,0.0,0,Grosir;", remote("SELECT * FROM Customer WHERE Kode='C9'"));
        assertEquals("O0124050201,2024-05-02 00:00:00.0,2024-05-03 00:00:00.0,C9,5000.0,200.0,1000.0,3800.0,Auto,SO,0,1,SL1;",
                remote("SELECT * FROM JualHeadOrder"));
        assertEquals("O0124050201,1,2024-05-02 00:00:00.0,1,B1,800.0,1000.0,100.0,3.0,2400.0,3000.0,300.0,U1,GD1,1;"
                + "O0124050201,2,2024-05-02 00:00:00.0,2,B2,1500.0,2000.0,0.0,1.0,1500.0,2000.0,0.0,U1,GD1,0;",
                remote("SELECT * FROM JualDetailOrder ORDER BY Idx"));
        assertEquals("F0124050201,2024-05-02 00:00:00.0,2024-05-02 00:00:00.0,C1,7000.0,100.0,6900.0,0.0,Auto,POS,1,0.0,SL1,KAS1,50.0,25.0;"
                + "O0124050201,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null;",
                remote("SELECT * FROM JualHead ORDER BY NoFaktur"));
        assertEquals("F0124050201,1,2024-05-02 00:00:00.0,1,B1,800.0,1000.0,0.0,7.0,5600.0,7000.0,0.0,U1,GD1,1,0;", remote("SELECT * FROM JualDetail"));
        // After success every sent customer reads Baru 0, and Uploaded reads 1 on the order, both
        // order lines and both JualHead rows.
        assertEquals("0;0;", local("SELECT Baru FROM Customer"));
        assertEquals("1;", local("SELECT Uploaded FROM JualHeadOrder"));
        assertEquals("1;1;", local("SELECT Uploaded FROM JualDetailOrder"));
        assertEquals("1;1;", local("SELECT Uploaded FROM JualHead"));
    }

    @Test
    public void aLineTheServerRefusesStaysUnsentForTheNextUpload() throws Exception {
        db.execSQL("INSERT INTO JualDetailOrder (NoFak,Idx,KodeBrg,Qty) VALUES('O1',1,'B1',1),('O1',2,'B2',1)");
        db.execSQL("INSERT INTO JualDetail (NoFak,Idx,KodeBrg,Qty) VALUES('F1',1,'B1',1),('F1',2,'B2',1)");
        // A CHECK of Idx < 2 makes the server refuse each table's second line while accepting the
        // first.
        server.execute("ALTER TABLE JualDetailOrder ADD CONSTRAINT one CHECK (Idx < 2)");
        server.execute("ALTER TABLE JualDetail ADD CONSTRAINT two CHECK (Idx < 2)");
        Syncron a = connected();
        click(a, R.id.btnUpload);
        TestSupport.waitUntil(() -> text(a).startsWith("Error"));
        assertEquals("1;null;", local("SELECT Uploaded FROM JualDetailOrder ORDER BY Idx"));

        server.execute("ALTER TABLE JualDetailOrder DROP CONSTRAINT one");
        // With the order constraint dropped, the next upload sends the remaining order line and
        // then stops at the sale lines, which are still constrained.
        click(a, R.id.btnUpload);
        TestSupport.waitUntil(() -> text(a).startsWith("Error"));
        assertTrue(text(a), text(a).startsWith("Error On Uploading Penjualan Detail"));
        assertEquals("O1,1;O1,2;", remote("SELECT NoFak,Idx FROM JualDetailOrder ORDER BY Idx"));
        // The sale lines show the same split the order lines showed after the first run.
        assertEquals("1;null;", local("SELECT Uploaded FROM JualDetail ORDER BY Idx"));
    }

    @Test
    public void syncUploadsThenDownloadsTheNewCustomerBack() throws Exception {
        db.execSQL("INSERT INTO Customer VALUES('C9','Dewi','Jl. D','Timur','0819','Grosir',1,0,0,1)");
        Syncron a = connected();
        // Sync uploads C9 first and then downloads, so C9 comes back from the server with Baru 0
        // and the server holds three customers.
        click(a, R.id.btnSync);
        TestSupport.waitUntil(() -> text(a).endsWith("Sukses") || text(a).startsWith("Error"));
        assertEquals("Syncronize Sukses", text(a));
        assertEquals("C1,0;C2,0;C9,0;", local("SELECT Kode,Baru FROM Customer ORDER BY Kode"));
        assertEquals("3;", remote("SELECT COUNT(*) FROM Customer"));
    }

    @Test
    public void clearRemovesTransactionsOrAllDataAndSettingOpensPreference() {
        // One row in a transaction table, a temporary detail table, Users and Barang shows which
        // tables each kind of clear empties.
        db.execSQL("INSERT INTO JualHead (NoFaktur) VALUES('F1')");
        db.execSQL("INSERT INTO JualDetailTemp (NoFak) VALUES('F1')");
        db.execSQL("INSERT INTO Users (User_ID) VALUES('U1')");
        db.execSQL("INSERT INTO Barang (Kode) VALUES('B1')");
        Syncron a = open();
        click(a, R.id.btnSetting);
        // The setting button starts the Preference screen.
        assertEquals(Preference.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(a, R.id.btnClear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted by the dialog button runs on the main looper, so the looper is idled before
        // the toast and tables are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sukses Menghapus Data Transaksi", ShadowToast.getTextOfLatestToast());
        assertEquals("0;", local("SELECT COUNT(*) FROM JualHead"));
        assertEquals("0;", local("SELECT COUNT(*) FROM JualDetailTemp"));
        // The positive button empties JualHead and JualDetailTemp and leaves Users alone.
        assertEquals("1;", local("SELECT COUNT(*) FROM Users"));

        click(a, R.id.btnClear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sukses Menghapus Data Lokal", ShadowToast.getTextOfLatestToast());
        assertEquals("0;", local("SELECT COUNT(*) FROM Users"));
        // The negative button empties Users but leaves the Barang row in place.
        assertEquals("1;", local("SELECT COUNT(*) FROM Barang"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After clearing local data the screen starts MainActivity and finishes itself.
        assertTrue(a.isFinishing());
    }
}
