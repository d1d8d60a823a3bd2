/*
 * Gates the app behind a per-device activation check, then prepares the local SQLite store and
 * routes the user to login or synchronization. onCreate copies connection settings from
 * SharedPreferences into Global, computes today's date strings, and one second later starts
 * CEK_Expired. That task reads the expiry from the local Activation table or, when none is stored,
 * from a remote SQL Server reached over jTDS. A future expiry enables the buttons and runs
 * Create_Table, whose success calls CEK_Sync to open Login or Syncron. The tasks share the db
 * handle and the Expired, intToday and IMEI fields, and each retry runs a new CEK_Expired
 * instance.
 */
package com.elratix.salesoft;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {
   TextView Header,txtProgress,txtCount;
   Double Count=0.0;
   TextView txtIMEI,txtExpired;
    String IMEI;
    Button btnSyncron,btnSample,btnLogin;
    SQLiteDatabase db;
    /**
     * Expiry date of the activation. CEK_Expired.doInBackground fills it from the local row or the
     * server, and sets it to the current moment when the check throws or is cancelled;
     * onPostExecute formats it.
     */
    Date Expired;
    ProgressBar PBar;
    /**
     * Anchor view for every Snackbar shown in this class.
     */
    private CoordinatorLayout coordinatorLayout;
    /**
     * Both hold dates as yyyyMMdd integers. Year, month and day are zero-padded from most to least
     * significant, so the larger integer is always the later day and a plain integer comparison
     * orders them. The largest possible value, 99991231, fits well within an int.
     */
    Integer intToday,intExpired;
    /**
     * Public static, so it persists across instances of this activity; CEK_Sync clears it when
     * local users exist.
     */
    public static Boolean FirsUse=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One handle to the private "Salesoft" database, shared by every task and dialog handler
        // in this class and kept open for the activity's life.
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);

        PBar = (ProgressBar) findViewById(R.id.PBar);
        txtIMEI = (EditText) findViewById(R.id.IMEI);
        txtExpired = (EditText) findViewById(R.id.Expired);

        btnSyncron = (Button) findViewById(R.id.btnSyncron);
        btnSample = (Button) findViewById(R.id.btnSample);
        btnLogin = (Button) findViewById(R.id.btnLogin);


        // The expiry field is display-only. All three buttons start disabled and are enabled only
        // by CEK_Expired, after it confirms an expiry later than today.
        txtExpired.setFocusableInTouchMode(false);
        txtExpired.setFocusable(false);
        txtExpired.setEnabled(false);
        btnSyncron.setEnabled(false);
        btnSample.setEnabled(false);
        btnLogin.setEnabled(false);
        PBar.setVisibility(View.VISIBLE);
        txtProgress = (TextView) findViewById(R.id.txtProgress);
        txtCount = (TextView) findViewById(R.id.txtCount);
        // The device key is ANDROID_ID with an "s" prefix. This exact string is what CEK_Expired
        // looks up in, and writes to, the server's SPLite table and the local Activation table.
        IMEI = "s" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        txtIMEI.setText(IMEI);
        txtExpired.setEnabled(false);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // Must run before CEK_Expired finishes, because its onPostExecute compares against the
        // intToday set here.
        GET_DATE();
        // Settings are copied into Global once per launch. Company defaults to an empty string,
        // which CEK_Expired treats as no known company and answers by opening Company_Dialog.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Global.ip = prefs.getString("ip","NA");
        Global.instance= prefs.getString("instance","");
        Global.db = prefs.getString("db","NA");
        Global.un=prefs.getString("un","NA");
        Global.password=prefs.getString("password","NA");
        Global.Company=prefs.getString("Company","");
        Global.PrinterType=prefs.getString("PrinterType","External Bluetooth");
        final Handler handler = new Handler();
        // The first activation check is posted to the main thread's queue and starts one second
        // after onCreate; the task then does its database and network work off the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CEK_Expired CekE=new  CEK_Expired();
                new CEK_Expired().execute("");
            }
        }, 1000);

        btnSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button stays disabled until the activation check succeeds, so sample data
                // can only be written on an activated device.
                Create_Sample sample=new Create_Sample();
                sample.execute("");
            }
        });
        btnSyncron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Syncron starts without finishing this activity, so back navigation returns here.
                Intent intent = new Intent(MainActivity.this, Syncron.class);
                startActivity(intent);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Replaces master data with a fixed demo set in one background delete-and-insert transaction.
     * On success it shows a toast with the demo credentials and switches to Login, finishing this
     * activity. On failure it shows an indefinite Snackbar whose RETRY action runs the whole
     * seeding again.
     */
    private class Create_Sample extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {

            PBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            if (!isSuccess) {
                Snackbar snackbar = Snackbar
                        .make(coordinatorLayout, "Gagal", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A fresh instance is created because an AsyncTask instance can be
                                // executed only once.
                                new Create_Sample().execute("");
                            }
                        });
                snackbar.setActionTextColor(Color.RED);
                View sbView = snackbar.getView();
                // snackbar_text is the id of the Material Snackbar's message view; it is looked up
                // here only to recolor the message.
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.GREEN);
                snackbar.show();
            } else {
                Toast.makeText(MainActivity.this, z, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(MainActivity.this, Login.class);
                startActivity(intent);
                finish();
            }

        }

        @Override
        protected String doInBackground(String... strings) {
           try {
               // The deletes and inserts share one transaction. If any statement throws,
               // endTransaction runs without setTransactionSuccessful, so every change rolls back
               // and the earlier data survives, while the outer catch records the failure.
               db.beginTransaction();
               try {
               // Only the five master tables are cleared; sales tables such as JualHead and
               // JualDetail keep their rows.
               db.execSQL("DELETE FROM Barang");
               db.execSQL("DELETE FROM Jenis");
               db.execSQL("DELETE FROM Customer");
               db.execSQL("DELETE FROM System");
               db.execSQL("DELETE FROM Users");
               //( kode,    nama,harga,hargag,hargags,stock,jenis,satuan,satuang,hpp,disc,bkp,consignor,edited,baru)
               db.execSQL("INSERT INTO Barang(Kode,Nama,Harga,Harga_G,Harga_GS,Stock,Jenis,Satuan,Satuan_G,HPP,Disc,BKP,Consignor,Edited) VALUES('76239878','Marlboro Light',22000,21000,20000,0,1001,'Pcs',10,19000,0,1,0,0)");
               // Barang rows name their columns and leave Baru out, so Baru stays NULL for the
               // demo items.
               db.execSQL("INSERT INTO Barang(Kode,Nama,Harga,Harga_G,Harga_GS,Stock,Jenis,Satuan,Satuan_G,HPP,Disc,BKP,Consignor,Edited) VALUES('8998989100120','Gudang Garam Filter 12',15000,14000,13500,0,1001,'Pcs',10,13000,0,1,0,0)");
               // Category 1001 is the value in the Jenis column of both Barang rows above.
               db.execSQL("INSERT INTO Jenis VALUES(1001,'Rokok')");
               //(kode, nama, alamat, region, telepon, tipeharga, baru)
               db.execSQL("INSERT INTO Customer(Kode,Nama,Alamat,Region,Telepon,TipeHarga,Baru) VALUES('000','Non Member','-','-','-','Standard',0)");
               db.execSQL("INSERT INTO Customer(Kode,Nama,Alamat,Region,Telepon,TipeHarga,Baru) VALUES('001','Customer A','-','-','-','Grosir',0)");
               db.execSQL("INSERT INTO Customer(Kode,Nama,Alamat,Region,Telepon,TipeHarga,Baru) VALUES('002','Customer B','-','-','-','Grosir Special',0)");
               // System and Users are filled without a column list, so the value order must match
               // the column order in Create_Table: seven values for System and nine for Users.
               // Users' third value, 'admin', lands in Password, matching the toast text below.
               db.execSQL("INSERT INTO System VALUES('DEMO STORE','-','-','Jl. Contoh 1, Kota Contoh','0000-0000000','Example Vendor : 080000000000/www.vendor.example','Harian')");
               db.execSQL("INSERT INTO Users VALUES ('AD-01','ADMIN','admin','Owner','W1','1111011001','-','TK',1)");
               db.setTransactionSuccessful();
               } finally {
               db.endTransaction();
               }
               // Reached only after endTransaction returns, so success is reported only once the
               // commit has finished.
               isSuccess = true;
               z = "Sample Data User : Admin Password : admin";
           }
           catch (Exception e) {
               isSuccess = false;
               z = "Error Creating Sample Data "+e.toString();
           }
            return z;
           }
        }



    /**
     * Formats one captured instant into every date string the rest of the app reads from Global,
     * so all of them describe the same moment. intToday is the yyyyMMdd form parsed to an integer
     * for the expiry comparison. The patterns use the default locale and time zone.
     */
    private void GET_DATE() {
        Date Today = Calendar.getInstance().getTime();
        SimpleDateFormat TODAY = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat TODAY2 = new SimpleDateFormat("yyMMdd");
        SimpleDateFormat TODAY3 = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat TODAY4 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        SimpleDateFormat TODAY5 = new SimpleDateFormat("yyyy");
        SimpleDateFormat TODAY6 = new SimpleDateFormat("MM");
        SimpleDateFormat TODAY7 = new SimpleDateFormat("dd");
        SimpleDateFormat TODAY8 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat TODAY9 = new SimpleDateFormat("HHmmss");

        // For a single instant, Today holds six digits (yyMMdd) and Today_YMD holds eight
        // (yyyyMMdd); the same eight-digit form feeds intToday.
        Global.Today = TODAY2.format(Today);
        Global.Today_Long = TODAY8.format(Today);
        Global.Today_YM = TODAY3.format(Today);
        Global.Today_Y = TODAY5.format(Today);
        Global.Today_M = TODAY6.format(Today);
        Global.Today_D = TODAY7.format(Today);
        Global.Today_YMD = TODAY.format(Today);
        Global.Today_MDYT = TODAY4.format(Today);
        intToday=Integer.parseInt(TODAY.format(Today));
    }

    /**
     * Decides where to go once the tables exist; column 0 of Users is User_ID. An empty value in
     * the first row shows a toast and opens Syncron while keeping this screen. Any other value
     * opens Login and finishes this activity. With no rows at all, moveToFirst returns false and
     * the screen stays as it is with its buttons enabled, so the user picks sync or sample data.
     */
    private void CEK_Sync(){
        Cursor c1 = db.rawQuery("Select * From Users", null);
        if (c1.moveToFirst()) {
            if(c1.getString(0).isEmpty()){
                Toast.makeText(MainActivity.this, "Local data Kosong, Silahkan Syncronize Database atau Download Sample Data", Toast.LENGTH_LONG).show();
                startActivity(new Intent(MainActivity.this, Syncron.class));
            }
            else{
                FirsUse=false;
                startActivity(new Intent(MainActivity.this, Login.class));
                finish();
            }
        }
    }
    /**
     * Creates every local table with CREATE TABLE IF NOT EXISTS. Repeated runs therefore do
     * nothing, and an existing table keeps its old columns even if a definition here changes. Its
     * onPostExecute calls CEK_Sync, which is the step that navigates away after a successful
     * activation check.
     */
    public class Create_Table extends AsyncTask<String, String, String> {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            if (!isSuccess) {
                Toast.makeText(MainActivity.this, z, Toast.LENGTH_SHORT).show();
            }
            else {
                CEK_Sync();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Column order in these definitions is what positional INSERTs rely on; Barang
                // itself is always filled with named columns in this class.
                String TBarang= "CREATE TABLE IF NOT EXISTS \"Barang\" (\n" +
                        "\t`Kode`\tTEXT,\n" +
                        "\t`Nama`\tTEXT,\n" +
                        "\t`Harga`\tNUMERIC,\n" +
                        "\t`Harga_G`\tNUMERIC,\n" +
                        "\t`Harga_GS`\tNUMERIC,\n" +
                        "\t`Stock`\tNUMERIC,\n" +
                        "\t`Jenis`\tINTEGER,\n" +
                        "\t`Satuan`\tTEXT,\n" +
                        "\t`Satuan_G`\tNUMERIC,\n" +
                        "\t`HPP`\tNUMERIC,\n" +
                        "\t`Disc`\tNUMERIC,\n" +
                        "\t`BKP`\tINTEGER,\n" +
                        "\t`Consignor`\tTEXT,\n" +
                        "\t`Edited`\tINTEGER,\n" +
                        "\t`Baru`\tINTEGER\n" +
                        ")";
                db.execSQL(TBarang);

                String TJenis= "CREATE TABLE IF NOT EXISTS \"Jenis\" (\n" +
                        "\t`KodeJenis`\tINTEGER,\n" +
                        "\t`NamaJenis`\tTEXT\n" +
                        ")";
                db.execSQL(TJenis);

                String TCustomer= "CREATE TABLE IF NOT EXISTS \"Customer\" (\n" +
                        "\t`Kode`\tTEXT,\n" +
                        "\t`Nama`\tTEXT,\n" +
                        "\t`Alamat`\tTEXT,\n" +
                        "\t`Region`\tTEXT,\n" +
                        "\t`Telepon`\tTEXT,\n" +
                        "\t`TipeHarga`\tTEXT,\n" +
                        "\t`Baru`\tINTEGER\n" +
                        ")";
                db.execSQL(TCustomer);

                String TSupplier= "CREATE TABLE IF NOT EXISTS \"Supplier\" (\n" +
                        "\t`Kode`\tTEXT,\n" +
                        "\t`Nama`\tTEXT\n" +
                        ")";
                db.execSQL(TSupplier);

                String TSalesman= "CREATE TABLE IF NOT EXISTS \"Salesman\" (\n" +
                        "\t`Salesman`\tTEXT,\n" +
                        "\t`Target`\tNUMERIC\n" +
                        ")";
                db.execSQL(TSalesman);

                String TJualHead= "CREATE TABLE IF NOT EXISTS \"JualHead\" (\n" +
                        "\t`NoFaktur`\tTEXT,\n" +
                        "\t`TglFaktur`\tTEXT,\n" +
                        "\t`JTempo`\tTEXT,\n" +
                        "\t`Customer`\tTEXT,\n" +
                        "\t`Total`\tNUMERIC,\n" +
                        "\t`Discount`\tNUMERIC,\n" +
                        "\t`Bayar`\tNUMERIC,\n" +
                        "\t`Sisa`\tNUMERIC,\n" +
                        "\t`Jurnal_ID`\tTEXT,\n" +
                        "\t`SalesType`\tTEXT,\n" +
                        "\t`Lunas`\tINTEGER,\n" +
                        "\t`Sisa_Faktur`\tTEXT,\n" +
                        "\t`Salesman`\tTEXT,\n" +
                        "\t`Kas_ID`\tTEXT,\n" +
                        "\t`Disc_Akhir`\tNUMERIC,\n" +
                        "\t`Charge`\tNUMERIC,\n" +
                        "\t`Uploaded`\tINTEGER\n" +
                        ")";
                db.execSQL(TJualHead);

                String TJualHeadOrder= "CREATE TABLE IF NOT EXISTS \"JualHeadOrder\" (\n" +
                        "\t`NoFaktur`\tTEXT,\n" +
                        "\t`TglOrder`\tTEXT,\n" +
                        "\t`TglKirim`\tTEXT,\n" +
                        "\t`Customer`\tTEXT,\n" +
                        "\t`Total`\tNUMERIC,\n" +
                        "\t`Discount`\tNUMERIC,\n" +
                        "\t`Bayar`\tNUMERIC,\n" +
                        "\t`Sisa`\tNUMERIC,\n" +
                        "\t`Jurnal_ID`\tTEXT,\n" +
                        "\t`SalesType`\tTEXT,\n" +
                        "\t`Lunas`\tINTEGER,\n" +
                        "\t`Terkirim`\tINTEGER,\n" +
                        "\t`Salesman`\tTEXT,\n" +
                        "\t`Uploaded`\tINTEGER\n" +
                        ")";
                db.execSQL(TJualHeadOrder);

                // JualDetail and JualDetailOrder share the same sixteen columns; JualDetailTemp
                // below adds NamaBrg and Satuan and has no Uploaded column.
                String TJualDetail = "CREATE TABLE IF NOT EXISTS \"JualDetail\" (\n" +
                        "\t`NoFak`\tTEXT,\n" +
                        "\t`Idx`\tINTEGER,\n" +
                        "\t`TglFak`\tTEXT,\n" +
                        "\t`Jenis`\tINTEGER,\n" +
                        "\t`KodeBrg`\tTEXT,\n" +
                        "\t`HPP`\tNUMERIC,\n" +
                        "\t`Harga`\tNUMERIC,\n" +
                        "\t`Discount`\tNUMERIC,\n" +
                        "\t`Qty`\tNUMERIC,\n" +
                        "\t`SubHPP`\tNUMERIC,\n" +
                        "\t`SubTotal`\tNUMERIC,\n" +
                        "\t`SubDiscount`\tNUMERIC,\n" +
                        "\t`UserID`\tTEXT,\n" +
                        "\t`Lokasi`\tTEXT,\n" +
                        "\t`BKP`\tINTEGER,\n" +
                        "\t`Uploaded`\tINTEGER\n" +
                        ")";
                db.execSQL(TJualDetail);

                String TJualDetailOrder= "CREATE TABLE IF NOT EXISTS \"JualDetailOrder\" (\n" +
                        "\t`NoFak`\tTEXT,\n" +
                        "\t`Idx`\tINTEGER,\n" +
                        "\t`TglFak`\tTEXT,\n" +
                        "\t`Jenis`\tINTEGER,\n" +
                        "\t`KodeBrg`\tTEXT,\n" +
                        "\t`HPP`\tNUMERIC,\n" +
                        "\t`Harga`\tNUMERIC,\n" +
                        "\t`Discount`\tNUMERIC,\n" +
                        "\t`Qty`\tNUMERIC,\n" +
                        "\t`SubHPP`\tNUMERIC,\n" +
                        "\t`SubTotal`\tNUMERIC,\n" +
                        "\t`SubDiscount`\tNUMERIC,\n" +
                        "\t`UserID`\tTEXT,\n" +
                        "\t`Lokasi`\tTEXT,\n" +
                        "\t`BKP`\tINTEGER,\n" +
                        "\t`Uploaded`\tINTEGER\n" +
                        ")";
                db.execSQL(TJualDetailOrder);

                String TJualDetailTemp = "CREATE TABLE IF NOT EXISTS \"JualDetailTemp\" (\n" +
                        "\t`NoFak`\tTEXT,\n" +
                        "\t`Idx`\tINTEGER,\n" +
                        "\t`TglFak`\tTEXT,\n" +
                        "\t`Jenis`\tINTEGER,\n" +
                        "\t`KodeBrg`\tTEXT,\n" +
                        "\t`NamaBrg`\tTEXT,\n" +
                        "\t`HPP`\tNUMERIC,\n" +
                        "\t`Harga`\tNUMERIC,\n" +
                        "\t`Discount`\tNUMERIC,\n" +
                        "\t`Qty`\tNUMERIC,\n" +
                        "\t`Satuan`\tTEXT,\n" +
                        "\t`SubHPP`\tNUMERIC,\n" +
                        "\t`SubTotal`\tNUMERIC,\n" +
                        "\t`SubDiscount`\tNUMERIC,\n" +
                        "\t`UserID`\tTEXT,\n" +
                        "\t`Lokasi`\tTEXT,\n" +
                        "\t`BKP`\tINTEGER\n" +
                        ")";
                db.execSQL(TJualDetailTemp);

                // Create_Sample's column-less INSERT fills these nine columns in this order;
                // adding or reordering a column here breaks that insert on fresh installs.
                String TUsers= "CREATE TABLE IF NOT EXISTS \"Users\" (\n" +
                        "\t`User_ID`\tTEXT,\n" +
                        "\t`UserName`\tTEXT,\n" +
                        "\t`Password`\tTEXT,\n" +
                        "\t`Level`\tTEXT,\n" +
                        "\t`IDKomputer`\tTEXT,\n" +
                        "\t`DefaultKas`\tTEXT,\n" +
                        "\t`Salesman`\tTEXT,\n" +
                        "\t`Lokasi`\tTEXT,\n" +
                        "\t`Adm`\tINTEGER\n" +
                        ")";
                db.execSQL(TUsers);

                // Seven columns, matched by position in Create_Sample's System insert.
                String TSystem= "CREATE TABLE IF NOT EXISTS \"System\" (\n" +
                        "\t`NamaPerusahaan`\tTEXT,\n" +
                        "\t`NPWP`\tTEXT,\n" +
                        "\t`Deskripsi`\tTEXT,\n" +
                        "\t`Alamat`\tTEXT,\n" +
                        "\t`Tlp`\tTEXT,\n" +
                        "\t`Promo`\tTEXT,\n" +
                        "\t`Reset_Faktur`\tTEXT\n" +
                        ")";
                db.execSQL(TSystem);

                String TLokasi= "CREATE TABLE IF NOT EXISTS \"Lokasi\" (\n" +
                        "\t`Kode`\tTEXT,\n" +
                        "\t`Nama`\tTEXT\n" +
                        ")";
                db.execSQL(TLokasi);
                // Set only after every statement has run. The first failing statement skips the
                // rest, and its message becomes the toast shown in onPostExecute.
                isSuccess = true;
            } catch (Exception e) {
                isSuccess = false;
                z = e.toString();


            }
            return z;
        }
    }


    /**
     * Verifies the device's activation and drives startup. doInBackground reads the local
     * Activation row or, when none exists, looks up or registers the device on the remote server.
     * onPostExecute then does one of three things: enables the app and runs Create_Table, blocks
     * it with an expiry dialog, or schedules another check. Each retry creates a new instance.
     */
    public class CEK_Expired extends AsyncTask<String, String, String> {
        String z = "";

        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            PBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected void onPostExecute(String r) {
            PBar.setVisibility(View.GONE);
            // sdf builds the displayed expiry, with day and month names from the default locale;
            // sda yields the yyyyMMdd form compared with intToday.
            final SimpleDateFormat sdf = new SimpleDateFormat("E dd MMMM yyyy");
            final SimpleDateFormat sda = new SimpleDateFormat("yyyyMMdd");
            if (!isSuccess) {
                btnLogin.setEnabled(false);
                btnSample.setEnabled(false);
                btnSyncron.setEnabled(false);
                // An empty Company means no activation was found or registered, so the user must
                // trigger the next check by hand.
                if(Global.Company.equals("")){
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE)
                            .setAction("CEK AGAIN", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new MainActivity.CEK_Expired().execute("");
                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.GREEN);
                    snackbar.show();
                }
                else{
                    // A non-empty Company after a failure restarts the check at once, which is how
                    // a server lookup turns into success. The first run stores the server's row in
                    // Activation and reports failure; the next run finds that row locally and
                    // succeeds. A fresh registration needs one extra round, because the first
                    // retry must still fetch and store the new server row.
                    new MainActivity.CEK_Expired().execute("");
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "Mencoba Kembali....", Snackbar.LENGTH_INDEFINITE)
                            .setAction("BATALKAN", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancelling closes this activity; the check already started
                                    // keeps running.
                                    finish();
                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.GREEN);
                    snackbar.show();



                }

            }

            // Reached only when the expiry came from the local Activation row, since every server
            // path reports failure.
            if (isSuccess) {
                txtExpired.setText(sdf.format(Expired));
                // Global.Expired holds the formatted display text, not the yyyyMMdd form.
                Global.IMEI=IMEI;
                Global.Expired=txtExpired.getText().toString();
                intExpired=Integer.parseInt(sda.format(Expired));
                // The comparison is strict, so on the expiry day itself the two integers are equal
                // and the app is already blocked. With an expiry one day later than today,
                // intExpired exceeds intToday by at least 1 and access is granted.
                if(intExpired>intToday){
                    btnLogin.setEnabled(true);
                    btnSample.setEnabled(true);
                    btnSyncron.setEnabled(true);
                    // Table creation starts only for a valid activation, and its completion
                    // decides navigation through CEK_Sync.
                    new Create_Table().execute("");
                }
                else{
                    btnLogin.setEnabled(false);
                    btnSample.setEnabled(false);
                    btnSyncron.setEnabled(false);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    alertDialogBuilder
                            .setMessage("Software Expired. Mohon Kirim IMEI dan Bukti Transfer Ke 080000000000")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                     // Removing the stored row makes the next check skip the local
                                     // path and ask the server again, so a changed expiry there
                                     // can take effect.
                                     db.execSQL("DELETE FROM Activation");
                                     dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    // The CEK AGAIN action lets the user rerun the whole check after the dialog is
                    // dismissed.
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE)
                            .setAction("CEK AGAIN", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new MainActivity.CEK_Expired().execute("");
                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.GREEN);
                    snackbar.show();
                }
            }
        }

        @Override
        protected void onCancelled() {
            PBar.setVisibility(View.GONE);
            Expired=Calendar.getInstance().getTime();
            isSuccess = false;
            z = "Connection Timeout";
            btnLogin.setEnabled(false);
            btnSyncron.setEnabled(false);
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "Mohon Periksa Koneksi Internet!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new MainActivity.CEK_Expired().execute("");
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.GREEN);
            snackbar.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // Created here rather than in Create_Table because this task runs first and reads
                // the table immediately.
                db.execSQL("CREATE TABLE IF NOT EXISTS \"Activation\" (\n" +
                        "\t`IMEI`\tTEXT,\n" +
                        "\t`Company`\tTEXT,\n" +
                        "\t`Expired`\tTEXT\n" +
                        ")");

                // The expiry is stored as yyyy-MM-dd text, both in the local row and in the server
                // insert, and parsed back with this same pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Cursor rs1  = db.rawQuery("SELECT * FROM Activation",null);
                // Only the first Activation row is read: column 1 is Company and column 2 is the
                // expiry. When a row exists, success is reported without any network access.
                if(rs1.moveToFirst()) {
                    Global.Company=rs1.getString(1);
                    try {
                        Expired= sdf.parse(rs1.getString(2));
                    }
                    catch (ParseException pe)
                    {
                        Toast.makeText(MainActivity.this, pe.toString(), Toast.LENGTH_SHORT).show();
                    }
                    isSuccess = true;
                }
                else{
                    // No local activation yet: look the device up on the activation server
                    Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                    // Connection attempts give up after five seconds. A failure throws into the
                    // outer catch, which marks the check failed and sets Expired to now.
                    DriverManager.setLoginTimeout(5);
                    // The server host comes from the ActivationServer preference, with a built-in
                    // fallback; the database is Activator.
                    Connection conn = DriverManager.getConnection("jdbc:jtds:sqlserver://"+PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("ActivationServer","203.0.113.10")+"/Activator;user=YOUR_DB_USER;password=YOUR_DB_PASSWORD");
                    String query = "SELECT * FROM SPLite WHERE IMEI=?";
                    PreparedStatement stmt = conn.prepareStatement(query);
                    // The device key is bound as a parameter rather than concatenated into the
                    // SQL.
                    stmt.setString(1, IMEI);
                    ResultSet rs = stmt.executeQuery();
                    // A server row replaces any local Activation row with the server's expiry and
                    // company. The task still reports failure, so onPostExecute, now seeing a
                    // non-empty Company, starts a new check that succeeds from the local row.
                    if (rs.next()) {
                        Expired=rs.getDate("Expired");
                        Global.Company=rs.getString("Company");
                        db.execSQL("DELETE FROM Activation");
                        db.execSQL("INSERT INTO Activation VALUES(?,?,?)", new Object[]{IMEI, Global.Company, sdf.format(Expired)});
                        isSuccess = false;
                    }
                    else{
                        // When the server has no row but a company is already known, the device is
                        // registered with an expiry 30 days from today, plus Global.Company and
                        // Global.Email. Nothing is stored locally, so later checks must fetch this
                        // row from the server before they can succeed.
                        if(!(Global.Company.equals(""))) {
                            Calendar c1 = Calendar.getInstance();
                            c1.add(Calendar.DATE, 30);
                            Expired= c1.getTime();
                            String server_query = "INSERT INTO SPLite VALUES(?,?,?,?)";
                            PreparedStatement insert = conn.prepareStatement(server_query);
                            insert.setString(1, IMEI);
                            insert.setString(2, Global.Company);
                            insert.setString(3, sdf.format(Expired));
                            insert.setString(4, Global.Email);
                            insert.executeUpdate();
                            isSuccess = false;
                        }
                        else {
                            // Without a company, the user is sent to Company_Dialog and this
                            // activity finishes; onPostExecute still runs afterwards and shows the
                            // blank CEK AGAIN Snackbar.
                            Intent intent = new Intent(MainActivity.this, Company_Dialog.class);
                            startActivity(intent);
                            finish();
                        }
                        isSuccess = false;
                    }
                }
            } catch (Exception e) {
                // Any failure, including a missing driver, a lost connection or an SQL error,
                // lands here. Expired becomes the current moment and z keeps the exception text as
                // the task's result.
                Expired=Calendar.getInstance().getTime();
                isSuccess = false;
                z = e.toString();
            }
            return z;
        }
    }
}
