/*
 * Moves data between the private on-device SQLite database Salesoft and a SQL Server reached
 * through the jTDS JDBC driver. From this screen the user tests the connection, uploads new
 * customers and sales, downloads master data, and wipes local tables. Each network step is an
 * AsyncTask whose onPostExecute starts the next task only on success. Upload runs New_Customer,
 * JualHeadOrder, JualDetailOrder, JualHead and JualDetail; download runs Count_DB, Users, Barang,
 * Jenis, Salesman, Systems, Lokasi, Customer and Supplier; a sync is an upload whose last step
 * starts the download. The shared fields IsConected, isSyncron and Count respectively gate both
 * chains, choose how they end, and hold a running record total that a timer thread displays.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Syncron extends AppCompatActivity {

    /**
     * Helper whose Open() supplies the server Connection used by the upload and download tasks;
     * the connection test builds its own URL from Global instead.
     */
    SQL_Conn SQL_Conn;
    /**
     * Local database handle opened once in onCreate, then used from the tasks' background threads
     * and from the clear actions on the UI thread.
     */
    SQLiteDatabase db;

    Button btnTest, btnUpload, btnDownload, btnSync, btnSetting, btnClear;
    ProgressBar PBar;
    TextView txtProgress;
    TextView txtCount;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Written only by Test_Connect. Upload and Download refuse to start while it is false, so a
     * connection test must pass first in each instance of this screen. It is not rechecked later,
     * so a server lost after a good test shows up as a task error.
     */
    Boolean IsConected = false;
    /**
     * Records still to download: Count_DB sets it to the server totals, each download task
     * subtracts one per copied row, and the timer thread reads it for txtCount. It is a Double so
     * String.format can print it with %,.0f.
     */
    Double Count = 0.0;
    /**
     * True when the Sync button started the upload; JualDetail then starts the download instead of
     * stopping, and Supplier reports a sync instead of a download.
     */
    Boolean isSyncron = false;
    String PNo_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.syncron_db);
        setTitle("Syncronize Database");

        SQL_Conn = new SQL_Conn();
        // Opens the database, creating it if absent; no table is created anywhere in this class,
        // so every table the tasks read or clear has to exist already.
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);

        PBar = (ProgressBar) findViewById(R.id.PBar);
        // Hidden at start; each task shows it in onPreExecute and hides it again in onPostExecute.
        PBar.setVisibility(View.GONE);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        btnTest = (Button) findViewById(R.id.btnTest);
        btnUpload = (Button) findViewById(R.id.btnUpload);
        btnDownload = (Button) findViewById(R.id.btnDownload);
        btnSync = (Button) findViewById(R.id.btnSync);
        btnSetting = (Button) findViewById(R.id.btnSetting);
        btnClear = (Button) findViewById(R.id.btnClear);
        txtProgress = (TextView) findViewById(R.id.txtProgress);
        txtCount = (TextView) findViewById(R.id.txtCount);

        // Connection settings are copied into Global before any task can run. A missing key
        // becomes "NA", or no instance ("") for the instance, as in Splash.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Global.ip = prefs.getString("ip", "NA");
        Global.instance = prefs.getString("instance", "");
        Global.db = prefs.getString("db", "NA");
        Global.un = prefs.getString("un", "NA");
        Global.password = prefs.getString("password", "NA");

        btnTest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new task object is built on each press, because an AsyncTask instance can be
                // executed only once.
                new Test_Connect().execute("");
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Download();
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Upload and Sync run the same chain and differ only in the isSyncron value set
                // just before it starts.
                isSyncron = false;
                Upload();
            }
        });
        btnSync.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isSyncron = true;
                Upload();
            }
        });
        btnSetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Setting();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The positive button clears only the local sales tables, while the negative one
                // also clears Users and returns to MainActivity. The dialog is cancelable, so back
                // or an outside tap closes it with nothing deleted.
                AlertDialog.Builder builder = new AlertDialog.Builder(Syncron.this);
                builder = new AlertDialog.Builder(Syncron.this);
                builder
                        .setMessage("Hapus Data Transaksi.\nAnda Yakin ?")
                        .setCancelable(true)
                        .setPositiveButton("Hanya Transaksi", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                CLEAR_Trx();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("Semua Data", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                CLEAR_All_adata();
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Checks the server settings held in Global by opening a direct connection and reading the
     * Users table, then stores the outcome in IsConected for the Upload and Download gates.
     */
    private class Test_Connect extends AsyncTask<String, String, String> {
        /**
         * Filled only with the exception text when the test throws; it stays empty when the query
         * ran but found no rows.
         */
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the spinner and status
            // line show before any network work starts.
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Connecting.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            // On failure the status line shows the error and an indefinite snackbar offers RETRY,
            // which launches a fresh test; with an empty Users table the status line is simply
            // cleared, since z is still empty.
            if (IsConected == false) {
                txtProgress.setText(z);

                Snackbar snackbar = Snackbar
                        .make(coordinatorLayout, "Koneksi Ke Server Gagal!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new Test_Connect().execute("");
                            }
                        });

                snackbar.setActionTextColor(Color.RED);
                View sbView = snackbar.getView();
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.GREEN);
                snackbar.show();
            } else {
                Toast.makeText(Syncron.this, "Koneksi Sukses", Toast.LENGTH_SHORT).show();
                txtProgress.setText("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Loads the jTDS driver class so that DriverManager can resolve the jdbc:jtds URL
                // built below.
                Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                String ConnURL = null;
                if (Global.instance == null) {
                    ConnURL = "jdbc:jtds:sqlserver://" + Global.ip + "/" + Global.db + ";user=" + Global.un + ";password=" + Global.password + ";";
                } else {
                    ConnURL = "jdbc:jtds:sqlserver://" + Global.ip + "/" + Global.db + ";instance=" + Global.instance + ";user=" + Global.un + ";password=" + Global.password + ";";
                }
                // A two-second login timeout makes an unreachable server fail quickly instead of
                // keeping the spinner up.
                DriverManager.setLoginTimeout(2);
                Connection conn = DriverManager.getConnection(ConnURL);
                Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT * FROM Users");
                // The test passes only when the server's Users table has at least one row; an
                // empty table is treated like a failed connection.
                if (rs.next() == true) {
                    IsConected = true;
                } else {
                    IsConected = false;
                }
            } catch (Exception e) {
                // Any failure, from loading the driver to running the query, lands here and sets
                // IsConected back to false, so a later failed test revokes an earlier pass.
                IsConected = false;
                z = e.toString();
            }

            return z;
        }
    }

    // Refreshes the remaining-record counter every 100 ms
    private void Counting() {
        Thread timer;
        // The loop sleeps 100 ms and then posts updateTextView to the UI thread, since views may
        // only be touched there. It ends only when the thread is interrupted, which makes sleep
        // throw and leaves the loop.
        timer = new Thread() {
            public void run () {
                try {
                    while(!isInterrupted()){
                        Thread.sleep(100);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateTextView();
                            }
                        });
                    }
                } catch (InterruptedException ex) {}
            }
        };
        timer.start ();
    }

    private void updateTextView() {
        // Rounds to whole records and groups digits by the default locale; for example, Count
        // 12345.0 shows as "12,345 Record Remaining" in an English locale, and a negative total
        // prints with a minus sign.
        String counter = String.format("%,.0f", Count);
        txtCount.setText(counter + " Record Remaining");
    }

    /**
     * First download step: totals the server rows that the download tasks will fetch. On success
     * it starts the counter display and the Users download.
     */
    private class Count_DB extends AsyncTask<String, String, String> {
        /**
         * z carries the error text from doInBackground to onPostExecute, and isSuccess, set on the
         * background thread, decides there whether the chain continues; every task below uses the
         * same pair.
         */
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Counting Data.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                // The counter thread starts before the first download task, so the display follows
                // Count as rows arrive; a repeated download starts another thread beside any
                // earlier one.
                Counting();
                new Users().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Reset first so that a second download does not add to the previous total.
                Count = 0.0;
                Connection con = SQL_Conn.Open();
                // The Users and Barangs counts use the same filters, isSales=1 and Status=1, as
                // the matching download queries, so each counted row is subtracted once when it is
                // copied.
                ResultSet RS = con.createStatement().executeQuery("SELECT Count(User_ID) FROM Users WHERE isSales=1");
                if (RS.next()) { Count += RS.getInt(1); }
                RS = con.createStatement().executeQuery("SELECT Count (Kode) FROM Barangs WHERE Status=1");
                if (RS.next()) { Count += RS.getInt(1); }
                RS = con.createStatement().executeQuery("SELECT Count (Kode) FROM Customer");
                if (RS.next()) { Count += RS.getInt(1); }
                RS = con.createStatement().executeQuery("SELECT Count (Salesman) FROM Salesman");
                if (RS.next()) { Count += RS.getInt(1); }
                RS = con.createStatement().executeQuery("SELECT Count (Kode) FROM Lokasi");
                if (RS.next()) { Count += RS.getInt(1); }
                RS = con.createStatement().executeQuery("SELECT Count (Kodejenis) FROM Jenis");
                if (RS.next()) { Count += RS.getInt(1); }
                // A fixed 1 is added after the six table counts. Example: 3 sales users, 40 active
                // items, 25 customers, 2 salesmen, 4 locations, 6 types and 5 suppliers give
                // 3+40+25+2+4+6+1+5 = 86 before any row is fetched. The System table is not
                // counted, though the Systems task also subtracts its rows.
                Count += 1;
                isSuccess=true;
                RS = con.createStatement().executeQuery("SELECT Count (Kode) FROM Supplier");
                if (RS.next()) { Count += RS.getInt(1); }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Count DB "+ex.toString();
            }

            return z;
        }
    }

    private class Upload_Barang extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Uploading Barang. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new JualHeadOrder().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Cursor cursor = db.rawQuery("Select * From Barang", null);
                Connection con = SQL_Conn.Open();
                con.createStatement().executeUpdate("DELETE FROM Barang_Temp");
                if (cursor.moveToFirst()) {
                    PreparedStatement ps = con.prepareStatement("INSERT INTO Barang_Temp VALUES(?,?,?,?,?,?,?,?,0,0,1,0,'000',1,1,'-',?)");
                    do {
                        ps.setString(1, cursor.getString(0));
                        ps.setString(2, cursor.getString(1));
                        ps.setInt(3, cursor.getInt(6));
                        ps.setString(4, cursor.getString(7));
                        ps.setDouble(5, cursor.getDouble(8));
                        ps.setDouble(6, cursor.getDouble(9));
                        ps.setDouble(7, cursor.getDouble(3));
                        ps.setString(8, cursor.getString(2));
                        ps.setDouble(9, cursor.getDouble(4));
                        ps.executeUpdate();
                    } while (cursor.moveToNext());
                }

                String SQL ="IF EXISTS (SELECT * FROM Barang B  " +
                        "JOIN Barang_Temp BT ON B.Kode=BT.Kode) UPDATE Barang " +
                        "SET Nama=BT.Nama," +
                        "Jenis=BT.Jenis," +
                        "Satuan=BT.Satuan," +
                        "Satuan_G=BT.Satuan_G," +
                        "HPP=BT.HPP," +
                        "Harga=BT.Harga," +
                        "Harga_G=BT.Harga_G," +
                        "Harga_GS=BT.Harga_GS " +
                        "FROM Barang  B " +
                        "JOIN Barang_Temp BT ON B.Kode  = BT.Kode  " +
                        "ELSE INSERT INTO Barang " +
                        "SELECT*FROM Barang_Temp";
                con.createStatement().executeUpdate(SQL);

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Uploading Barang "+ex.toString();
            }

            return z;
        }
    }

    /**
     * First upload step: sends each local customer flagged Baru=1 to the server and clears the
     * flag one row at a time.
     */
    private class New_Customer extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Uploading Data Customer Baru. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                if (Integer.valueOf(1).equals(Global.Administrator)) {
                    new JualHeadOrder().execute("");
                } else {
                    new JualHeadOrder().execute("");
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Ordered by Kode, so customers go up in code order. With no new customers the
                // step succeeds without opening a connection.
                Cursor cursor = db.rawQuery("Select * From Customer WHERE Baru=1 Order By Kode", null);
                if (cursor.moveToFirst()) {
                    Connection con = SQL_Conn.Open();
                    // Values are positional: cursor columns 0 to 4, then fixed 0.0 and 0, then
                    // cursor column 5, so the server Customer table's column order has to match
                    // this list.
                    PreparedStatement ps = con.prepareStatement("INSERT INTO Customer VALUES(?,?,?,?,?,0.0,0,?)");
                    do {
                        ps.setString(1, cursor.getString(0));
                        ps.setString(2, cursor.getString(1));
                        ps.setString(3, cursor.getString(2));
                        ps.setString(4, cursor.getString(3));
                        ps.setString(5, cursor.getString(4));
                        ps.setString(6, cursor.getString(5));
                        ps.executeUpdate();
                        // The flag is cleared right after each server insert, so if a later row
                        // fails, the rows already sent are not sent again on the next upload.
                        db.execSQL("UPDATE Customer SET Baru=0 WHERE Kode=?", new Object[]{cursor.getString(0)});
                    } while (cursor.moveToNext());

                    isSuccess=true;
                } else {
                    isSuccess=true;
                }
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Uploading Customer Baru "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Sends unsent sales-order headers (Uploaded 0 or NULL) and, for each one, creates a server
     * JualHead row that holds only the invoice number.
     */
    private class JualHeadOrder extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Uploading Transaksi Order Penjualan. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new JualDetailOrder().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The thirteen selected columns are bound to the thirteen parameters below in the
                // same order, with amounts as doubles and the Lunas and Terkirim flags as ints.
                Cursor cursor = db.rawQuery("Select NoFaktur,TglOrder,TglKirim,Customer,Total,Discount,Bayar,Sisa,Jurnal_ID,SalesType,Lunas,Terkirim,Salesman From JualHeadOrder WHERE Uploaded=0  OR Uploaded IS NULL Order By NoFaktur", null);
                if (cursor.moveToFirst()) {
                    // The connection is opened only when there is at least one header to send.
                    Connection con = SQL_Conn.Open();
                    PreparedStatement ps = con.prepareStatement("INSERT INTO JualHeadOrder VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    // This insert names only NoFaktur, so the other server JualHead columns take
                    // their defaults or NULL.
                    PreparedStatement ps2 = con.prepareStatement("INSERT INTO JualHead (NoFaktur) VALUES(?)");
                    do {
                        ps.setString(1, cursor.getString(0));
                        ps.setString(2, cursor.getString(1));
                        ps.setString(3, cursor.getString(2));
                        ps.setString(4, cursor.getString(3));
                        ps.setDouble(5, cursor.getDouble(4));
                        ps.setDouble(6, cursor.getDouble(5));
                        ps.setDouble(7, cursor.getDouble(6));
                        ps.setDouble(8, cursor.getDouble(7));
                        ps.setString(9, cursor.getString(8));
                        ps.setString(10, cursor.getString(9));
                        ps.setInt(11, cursor.getInt(10));
                        ps.setInt(12, cursor.getInt(11));
                        ps.setString(13, cursor.getString(12));
                        ps.executeUpdate();
                        ps2.setString(1, cursor.getString(0));
                        ps2.executeUpdate();
                        // Both local tables are flagged for the same NoFaktur, so the later
                        // JualHead task does not pick up an invoice already created here.
                        db.execSQL("UPDATE JualHeadOrder SET Uploaded=1 WHERE NoFaktur=?", new Object[]{cursor.getString(0)});
                        db.execSQL("UPDATE JualHead SET Uploaded=1 WHERE NoFaktur=?", new Object[]{cursor.getString(0)});
                    } while (cursor.moveToNext());
                }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Uploading Order Penjualan "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Sends unsent order lines, ordered by invoice; each line is identified by NoFak together with
     * its line number Idx. On success it starts the sales-header upload.
     */
    private class JualDetailOrder extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Uploading Transaksi Order Penjualan Detail. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new JualHead().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Cursor cursor = db.rawQuery("Select NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP From JualDetailOrder WHERE Uploaded=0  OR Uploaded IS NULL Order By NoFak", null);
                if (cursor.moveToFirst()) {
                    Connection con = SQL_Conn.Open();
                    // The fifteen parameters map one-to-one onto the selected columns, so the
                    // server table must list those columns in the same order.
                    PreparedStatement ps = con.prepareStatement("INSERT INTO JualDetailOrder VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    do {
                        ps.setString(1, cursor.getString(0));
                        ps.setInt(2, cursor.getInt(1));
                        ps.setString(3, cursor.getString(2));
                        ps.setInt(4, cursor.getInt(3));
                        ps.setString(5, cursor.getString(4));
                        ps.setDouble(6, cursor.getDouble(5));
                        ps.setDouble(7, cursor.getDouble(6));
                        ps.setDouble(8, cursor.getDouble(7));
                        ps.setDouble(9, cursor.getDouble(8));
                        ps.setDouble(10, cursor.getDouble(9));
                        ps.setDouble(11, cursor.getDouble(10));
                        ps.setDouble(12, cursor.getDouble(11));
                        ps.setString(13, cursor.getString(12));
                        ps.setString(14, cursor.getString(13));
                        ps.setInt(15, cursor.getInt(14));
                        ps.executeUpdate();
                        // The flag is set by invoice number and line, so it covers only the line
                        // just sent.
                        db.execSQL("UPDATE JualDetailOrder SET Uploaded=1 WHERE NoFak=? AND Idx=?", new Object[]{cursor.getString(0), cursor.getInt(1)});
                    } while (cursor.moveToNext());
                }
                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Uploading Order Penjualan Detail "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Sends unsent sales invoice headers; any header already flagged by JualHeadOrder is left out
     * of the query result.
     */
    private class JualHead extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Uploading Transaksi Penjualan. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new JualDetail().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Cursor cursor = db.rawQuery("Select NoFaktur,TglFaktur,JTempo,Customer,Total,Discount,Bayar,Sisa,Jurnal_ID,SalesType,Lunas,Sisa_Faktur,Salesman,Kas_ID,Disc_Akhir,Charge From JualHead WHERE Uploaded=0  OR Uploaded IS NULL AND TglFaktur IS NOT NULL Order By NoFaktur", null);
                if (cursor.moveToFirst()) {
                    Connection con = SQL_Conn.Open();
                    // Sixteen values follow the select order, with Disc_Akhir and Charge sent as
                    // doubles and Lunas as an int.
                    PreparedStatement ps = con.prepareStatement("INSERT INTO JualHead VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    do {
                        ps.setString(1, cursor.getString(0));
                        ps.setString(2, cursor.getString(1));
                        ps.setString(3, cursor.getString(2));
                        ps.setString(4, cursor.getString(3));
                        ps.setDouble(5, cursor.getDouble(4));
                        ps.setDouble(6, cursor.getDouble(5));
                        ps.setDouble(7, cursor.getDouble(6));
                        ps.setDouble(8, cursor.getDouble(7));
                        ps.setString(9, cursor.getString(8));
                        ps.setString(10, cursor.getString(9));
                        ps.setInt(11, cursor.getInt(10));
                        ps.setDouble(12, cursor.getDouble(11));
                        ps.setString(13, cursor.getString(12));
                        ps.setString(14, cursor.getString(13));
                        ps.setDouble(15, cursor.getDouble(14));
                        ps.setDouble(16, cursor.getDouble(15));
                        ps.executeUpdate();
                        // Each header is flagged right after its own insert, so a failure stops
                        // the loop with only the remaining headers still unsent.
                        db.execSQL("UPDATE JualHead SET Uploaded=1 WHERE NoFaktur=?", new Object[]{cursor.getString(0)});
                    } while (cursor.moveToNext());
                }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Uploading Penjualan "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Last upload step: sends unsent sales lines. It then either reports success or, during a
     * sync, starts the download through Download, which checks IsConected again.
     */
    private class JualDetail extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Uploading Transaksi Penjualan Detail. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                if (isSyncron==false) {
                    txtProgress.setText("Upload Sukses");
                    Toast.makeText(Syncron.this, "Upload Sukses", Toast.LENGTH_SHORT).show();
                } else {
                    Download();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                Cursor cursor = db.rawQuery("Select NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP From JualDetail WHERE Uploaded=0  OR Uploaded IS NULL Order By NoFak", null);
                if (cursor.moveToFirst()) {
                    Connection con = SQL_Conn.Open();
                    // Unlike the order-line insert, this one names its columns, so any other
                    // server columns take their defaults; Point_Enabled is always written as '0'.
                    PreparedStatement ps = con.prepareStatement("INSERT INTO JualDetail (NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP,Point_Enabled) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'0')");
                    do {
                        ps.setString(1, cursor.getString(0));
                        ps.setInt(2, cursor.getInt(1));
                        ps.setString(3, cursor.getString(2));
                        ps.setInt(4, cursor.getInt(3));
                        ps.setString(5, cursor.getString(4));
                        ps.setDouble(6, cursor.getDouble(5));
                        ps.setDouble(7, cursor.getDouble(6));
                        ps.setDouble(8, cursor.getDouble(7));
                        ps.setDouble(9, cursor.getDouble(8));
                        ps.setDouble(10, cursor.getDouble(9));
                        ps.setDouble(11, cursor.getDouble(10));
                        ps.setDouble(12, cursor.getDouble(11));
                        ps.setString(13, cursor.getString(12));
                        ps.setString(14, cursor.getString(13));
                        // BKP is read as an int and sent as its decimal text; for example, 1 is
                        // sent as "1".
                        ps.setString(15, String.valueOf(cursor.getInt(14)));
                        ps.executeUpdate();
                        // Flagged by NoFak and Idx in the same way as the order lines, so a
                        // failure midway leaves only the unsent lines for the next run.
                        db.execSQL("UPDATE JualDetail SET Uploaded=1 WHERE NoFak=? AND Idx=?", new Object[]{cursor.getString(0), cursor.getInt(1)});
                    } while (cursor.moveToNext());

                }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Uploading Penjualan Detail "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Starts the download chain at Count_DB only after a passing connection test; otherwise it
     * shows a toast asking for the test and does nothing else.
     */
    private void Download() {
        if (IsConected) {
            new Count_DB().execute("");
        } else {
            Toast.makeText(this, "Mohon Test Koneksi Terlebih Dahulu", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the upload chain at New_Customer, behind the same IsConected gate as Download.
     */
    private void Upload() {
        if (IsConected) {
            new New_Customer().execute("");
        } else {
            Toast.makeText(this, "Mohon Test Koneksi Terlebih Dahulu", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the Preference screen. In this class, Global is filled from the stored preferences
     * only in onCreate.
     */
    private void Setting() {
        Intent intent = new Intent().setClass(this, Preference.class);
        startActivity(intent);
    }

    /**
     * Replaces the local Users table with the server's sales users (isSales=1) and subtracts one
     * from Count for each copied row.
     */
    private class Users extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Data User. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Barang().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The local table is emptied before the server query runs, so a failed query or
                // insert leaves it empty or partly filled until the next successful download.
                db.execSQL("DELETE FROM Users");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("SELECT * FROM Users WHERE isSales=1");
                while (RS.next()) {
                    // Server columns 1 to 4 and 6 to 9 fill the first eight local columns; server
                    // column 5 is not copied, and column 10 is stored as the text of its int
                    // value.
                    db.execSQL("INSERT INTO Users VALUES(?,?,?,?,?,?,?,?,?)", new Object[]{
                                    RS.getString(1),
                                    RS.getString(2),
                                    RS.getString(3),
                                    RS.getString(4),
                                    RS.getString(6),
                                    RS.getString(7),
                                    RS.getString(8),
                                    RS.getString(9),
                                    String.valueOf(RS.getInt(10))});
                    Count -= 1;
                }
                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading Users "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Replaces local Barang with the server's active items (Barangs.Status=1), each stored with
     * Edited and Baru set to 0.
     */
    private class Barang extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Data Barang. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Jenis().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                db.execSQL("DELETE FROM Barang");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("SELECT Kode,Nama,Harga,Harga_G,Harga_GS,Stock,Jenis,Satuan,Satuan_G,HPP,Disc,BKP,Consignor FROM Barangs WHERE Status=1");
                while (RS.next()) {
                    // Here Count is decremented before the insert, unlike in the other tasks, so a
                    // row whose insert throws has already been subtracted.
                    Count -= 1;
                    String sqls = "INSERT INTO Barang (Kode,Nama,Harga,Harga_G,Harga_GS,Stock,Jenis,Satuan,Satuan_G,HPP,Disc,BKP,Consignor,Edited,Baru) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,0,0)";
                    db.execSQL(sqls, new Object[]{
                            RS.getString(1),
                            RS.getString(2),
                            RS.getDouble(3),
                            RS.getDouble(4),
                            RS.getDouble(5),
                            RS.getDouble(6),
                            RS.getInt(7),
                            RS.getString(8),
                            RS.getDouble(9),
                            RS.getDouble(10),
                            RS.getDouble(11),
                            RS.getInt(12),
                            RS.getString(13)});
                }
                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading Barang "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Replaces local Jenis with every server row, copying an int code and a name.
     */
    private class Jenis extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Data Jenis. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Salesman().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                db.execSQL("DELETE FROM Jenis");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("SELECT * FROM Jenis");
                while (RS.next()) {
                    String sqls = "INSERT INTO Jenis VALUES(?,?)";
                    db.execSQL(sqls, new Object[]{RS.getInt(1), RS.getString(2)});
                    Count -= 1;
                }
                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading Jenis "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Replaces local Salesman with every server row: the first column as a string and the second
     * read as a double.
     */
    private class Salesman extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Data Salesman. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Systems().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                db.execSQL("DELETE FROM Salesman");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("SELECT * FROM Salesman");
                while (RS.next()) {
                    String sqls = "INSERT INTO Salesman VALUES(?,?)";
                    db.execSQL(sqls, new Object[]{RS.getString(1), RS.getDouble(2)});
                    Count -= 1;
                }
                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading Users "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Replaces local System with every server row, copying its first seven columns as strings.
     */
    private class Systems extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Data System. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Lokasi().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                db.execSQL("DELETE FROM System");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("SELECT * FROM System");
                while (RS.next()) {
                    String sqls = "INSERT INTO System VALUES(?,?,?,?,?,?,?)";
                    db.execSQL(sqls, new Object[]{
                            RS.getString(1),
                            RS.getString(2),
                            RS.getString(3),
                            RS.getString(4),
                            RS.getString(5),
                            RS.getString(6),
                            RS.getString(7)});
                    Count -= 1;
                }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading System "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Replaces local Lokasi with every server row, copying its first two columns as strings.
     */
    private class Lokasi extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Data Lokasi. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);

            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Customer().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                db.execSQL("DELETE FROM Lokasi");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("SELECT * FROM Lokasi");
                while (RS.next()) {
                    String sqls = "INSERT INTO Lokasi VALUES(?,?)";
                    db.execSQL(sqls, new Object[]{RS.getString(1), RS.getString(2)});
                    Count -= 1;
                }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading Lokasi "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Refreshes local customers from the server while keeping the rows still marked Baru=1.
     */
    private class Customer extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Customer. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            PBar.setVisibility(View.GONE);
            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Supplier().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // In a sync, New_Customer has already sent the Baru=1 rows before this DELETE. A
                // plain Download keeps unsent new customers for the next upload.
                db.execSQL("DELETE FROM Customer WHERE Baru IS NOT 1");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("Select Kode,Nama,Alamat,Region,Telepon,TipeHarga FROM Customer");
                while (RS.next()) {
                    // Downloaded customers get Baru=0, so the New_Customer step never sends them
                    // back to the server.
                    String sqls = "INSERT INTO Customer (Kode,Nama,Alamat,Region,Telepon,TipeHarga,Baru) VALUES(?,?,?,?,?,?,0)";
                    db.execSQL(sqls, new Object[]{
                            RS.getString(1),
                            RS.getString(2),
                            RS.getString(3),
                            RS.getString(4),
                            RS.getString(5),
                            RS.getString(6)});
                    Count -= 1;
                }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading Customer "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Final download step: replaces local Supplier with the server codes and names. It then
     * reports either a plain download or a full sync, according to isSyncron.
     */
    private class Supplier extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Downloading Supplier. Please Wait.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                if (isSyncron==false) {
                    txtProgress.setText("Download Sukses");
                    Toast.makeText(Syncron.this, "Download Sukses", Toast.LENGTH_SHORT).show();
                } else {
                    txtProgress.setText("Syncronize Sukses");
                    Toast.makeText(Syncron.this, "Syncronize Sukses", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                db.execSQL("DELETE FROM Supplier");
                Statement dtb = SQL_Conn.Open().createStatement();
                ResultSet RS = dtb.executeQuery("Select Kode,Nama FROM Supplier");
                while (RS.next()) {
                    db.execSQL("INSERT INTO Supplier (Kode,Nama) VALUES(?,?)", new Object[]{RS.getString(1), RS.getString(2)});
                    Count -= 1;
                }

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Downloading Supplier "+ex.toString();
            }

            return z;
        }
    }

    /**
     * Deletes every local sales and order row, whether sent or not, plus JualDetailTemp. Nothing
     * is sent to the server first, and any SQLite error is shown in a toast.
     */
    private void CLEAR_Trx() {
        try {
            db.execSQL("DELETE FROM JualHead");
            db.execSQL("DELETE FROM JualHeadOrder");
            db.execSQL("DELETE FROM JualDetail");
            db.execSQL("DELETE FROM JualDetailOrder");
            db.execSQL("DELETE FROM JualDetailTemp");
            Toast.makeText(this, "Sukses Menghapus Data Transaksi", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Performs the same wipe as CLEAR_Trx plus local Users, leaving tables such as Barang,
     * Customer and Supplier in place. It then starts MainActivity with FLAG_ACTIVITY_NEW_TASK and
     * closes this screen.
     */
    private void CLEAR_All_adata() {
        try {
            db.execSQL("DELETE FROM JualHead");
            db.execSQL("DELETE FROM JualHeadOrder");
            db.execSQL("DELETE FROM JualDetail");
            db.execSQL("DELETE FROM JualDetailOrder");
            db.execSQL("DELETE FROM JualDetailTemp");
            db.execSQL("DELETE FROM Users");
            Toast.makeText(this, "Sukses Menghapus Data Lokal", Toast.LENGTH_SHORT).show();
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private class P_No_ID extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
            txtProgress.setText("Preparing Parameters.....");
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            if (isSuccess==false) {
                Toast.makeText(Syncron.this, z, Toast.LENGTH_SHORT).show();
                txtProgress.setText(z);
            } else {
                new Count_DB().execute("");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                List<String> lAll = new ArrayList<>();
                Cursor cursor = db.rawQuery("SELECT (No_ID) FROM TBLNasabah", null);
                if (cursor.moveToFirst()) {
                    do {
                        lAll.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                PNo_ID = TextUtils.join("','", lAll);

                isSuccess=true;
            } catch (Exception ex) {
                isSuccess = false;
                z = "Error On Count DB "+ex.toString();
            }

            return z;
        }
    }
}
