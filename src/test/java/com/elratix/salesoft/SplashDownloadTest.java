/*
 * Tests the Sample download on the Splash screen, which copies the master tables from the
 * TdsServer into the local database. Each test fills or alters the server tables, builds Splash,
 * clicks Sample through sample(), and waits for the progress label to end in success or an error.
 * It then compares the local tables with TestSupport.local, which renders rows as comma-separated
 * fields ending in ";". The server is closed after each test.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.local;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlserver.TdsServer;

/** Splash's Sample button, clicked before the licence check answers: the download of every master table. */
@RunWith(RobolectricTestRunner.class)
public class SplashDownloadTest {

    private TdsServer server;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        db = TestSupport.localDb();
        // A fresh server for each test; tearDown closes it so that the next test starts from its
        // own data.
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        server.close();
    }


    private static String sample(Splash a) {
        TextView progress = a.findViewById(R.id.txtProgress);
        a.findViewById(R.id.btnSample).performClick();
        // The download runs off the main thread, so the helper waits for either final state of the
        // progress label. Anything starting with "Error" also ends the wait, so the test can
        // assert on the message.
        TestSupport.waitUntil(() -> progress.getText().toString().matches("Download Sukses|Error.*"));
        return progress.getText().toString();
    }

    @Test
    public void sampleFillsEveryLocalMasterTable() throws Exception {
        server.execute("INSERT INTO Users VALUES('U1','ani','pw1','Kasir','Ani','01','KAS1','SL1','GD1',0,1),"
                + "('U2','boss','pw2','Owner','Boss','02','KAS2','SL2','GD2',1,0)");
        server.execute("INSERT INTO Hak_Akses ([Level],Editing,Barang,Manual_Price) VALUES('Kasir',0,1,0),('Owner',1,1,1)");
        server.execute("INSERT INTO Settings (Kas,Persediaan,BGAdm) VALUES('1-101','1-301','6-900')");
        server.execute("INSERT INTO My_Setting VALUES(100,10000,'12',1,11)");
        server.execute("INSERT INTO Barang (Kode,Nama,Jenis,Satuan,Satuan_G,HPP,Harga_G,Harga,Stock,Disc,Status,BKP,Consignor,Point_Enabled,Harga_DO,Harga_GS)"
                + " VALUES('B1','Sabun',1,'PCS',12,800,950,1000,40,5,1,1,'C1',1,900,920),"
                + "('B2','Kopi',2,'BKS',10,1500,1800,2000,25,0,1,0,'C2',0,1700,1750),('B3','Lama',2,'BKS',1,1,1,1,1,0,0,0,'-',0,1,1)");
        server.execute("INSERT INTO Barang_Multi_Harga VALUES('B1',12,800,9600,950,18.75,'Lusin','899001'),('B1',24,800,19200,900,12.5,'Dus','899002')");
        server.execute("INSERT INTO Jenis VALUES(1,'Sabun'),(2,'Minuman')");
        server.execute("INSERT INTO Salesman VALUES('SL1',1000000),('SL2',2000000)");
        server.execute("INSERT INTO System VALUES('Toko Maju','NPWP1','Desk','Jl. A','0812','Promo','1')");
        server.execute("INSERT INTO Lokasi VALUES('GD1','Gudang 1'),('GD2','Gudang 2')");
        server.execute("INSERT INTO Customer VALUES('C1','Andi','Jl. B','Utara','0811',150,1,'Grosir'),('C2','Citra','Jl. C','Selatan','0813',0,0,'Standard')");
        server.execute("INSERT INTO Point VALUES('C1',35)");
        server.execute("INSERT INTO Supplier VALUES('S1','PT Satu','Jl. S','0821','Dedi','n1',10),('S2','PT Dua','Jl. T','0822','Eka','n2',20)");
        server.execute("INSERT INTO Akun_Daftar VALUES(1,11,111,'1-101','Kas','D',0,1,0,1,0,0),(4,41,411,'4-101','Penjualan','K',0,0,0,0,1,0)");
        Splash a = Robolectric.buildActivity(Splash.class).setup().get();

        assertEquals("Download Sukses", sample(a));
        // The local Users table keeps nine of the server's eleven columns; the fifth and last
        // server columns are not stored.
        assertEquals("U1,ani,pw1,Kasir,01,KAS1,SL1,GD1,0;U2,boss,pw2,Owner,02,KAS2,SL2,GD2,1;", local("SELECT * FROM Users ORDER BY User_ID"));
        assertEquals("Kasir,0,1,0;Owner,1,1,1;", local("SELECT Level,Editing,Barang,Manual_Price FROM Hak_Akses ORDER BY Level"));
        // Settings.Hutang was not set on the server and comes back NULL.
        assertEquals("1-101,1-301,null,6-900;", local("SELECT Kas,Persediaan,Hutang,BGAdm FROM Settings"));
        assertEquals("100,10000,12,1,11;", local("SELECT * FROM My_Setting"));
        // B3, whose Status is 0, is not downloaded; only the two items with Status 1 reach the
        // local Barang table.
        assertEquals("B1,Sabun,1000,950,920,900,40,1,PCS,12,800,5,1,C1,1,0,0;B2,Kopi,2000,1800,1750,1700,25,2,BKS,10,1500,0,0,C2,0,0,0;",
                local("SELECT * FROM Barang ORDER BY Kode"));
        assertEquals("B1,12,800,9600,950,18.75,Lusin,899001;B1,24,800,19200,900,12.5,Dus,899002;", local("SELECT * FROM Barang_Multi_Harga ORDER BY Qty_Min"));
        assertEquals("1,Sabun;2,Minuman;", local("SELECT * FROM Jenis ORDER BY KodeJenis"));
        assertEquals("SL1,1000000;SL2,2000000;", local("SELECT * FROM Salesman ORDER BY Salesman"));
        assertEquals("Toko Maju,NPWP1,Desk,Jl. A,0812,Promo,1;", local("SELECT * FROM System"));
        assertEquals("GD1,Gudang 1;GD2,Gudang 2;", local("SELECT * FROM Lokasi ORDER BY Kode"));
        // Customer C1's 35 points come from the separate Point table. C2 has no Point row and gets
        // 0.
        assertEquals("C1,Andi,Jl. B,Utara,0811,Grosir,1,150,35,0;C2,Citra,Jl. C,Selatan,0813,Standard,0,0,0,0;", local("SELECT * FROM Customer ORDER BY Kode"));
        // The server's last Supplier column is not copied, and the local column stays NULL.
        assertEquals("S1,PT Satu,Jl. S,0821,Dedi,n1,null;S2,PT Dua,Jl. T,0822,Eka,n2,null;", local("SELECT * FROM Supplier ORDER BY Kode"));
        assertEquals("1,11,111,1-101,Kas,D,0,1,0,1,0,0;4,41,411,4-101,Penjualan,K,0,0,0,0,1,0;", local("SELECT * FROM Akun_Daftar ORDER BY KodeAkun"));
        // The licence check ends after the download and leaves both Sample and Login disabled, so
        // the test waits for that.
        TestSupport.waitUntil(() -> !a.findViewById(R.id.btnSample).isEnabled());
        assertFalse(a.findViewById(R.id.btnLogin).isEnabled());
    }

    @Test
    public void wrongServerPasswordStopsTheDownloadBeforeItEmptiesAnything() {
        // A wrong server password stored in the default preferences makes the first count query
        // fail.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("password", "salah").commit();
        db.execSQL("INSERT INTO Users (User_ID) VALUES('U0')");
        Splash a = Robolectric.buildActivity(Splash.class).setup().get();

        String progress = sample(a);
        assertTrue(progress, progress.startsWith("Error On Count DB"));
        // The local U0 row survives, so the failure happens before any local table is emptied.
        assertEquals("U0;", local("SELECT User_ID FROM Users"));
    }

    @Test
    public void aDownloadThatFailsInItsLoopLeavesNoTransactionOpen() throws Exception {
        server.execute("INSERT INTO Hak_Akses ([Level],Editing) VALUES('Kasir',0)");
        // Dropping a column that the download selects makes the Hak_Akses step fail inside its
        // loop.
        server.execute("ALTER TABLE Hak_Akses DROP COLUMN Manual_Price");
        Splash a = Robolectric.buildActivity(Splash.class).setup().get();
        String progress = sample(a);
        assertTrue(progress, progress.startsWith("Error On Downloading Hak_Akses"));
        boolean[] open = {true};
        // Android tracks a database's transaction per thread, so inTransaction is checked on the
        // worker thread the download used. The array lets the lambda hand its result back.
        TestSupport.onWorker(() -> open[0] = a.db.inTransaction());
        assertFalse(open[0]);
    }
}
