/*
 * Runs the launch screen. It checks this device's activation, prepares the local SQLite database
 * and routes the user onward. onCreate fills Global with date strings and stored preferences, then
 * schedules CEK_Expired. CEK_Expired reads the local Activation row, or the remote SPLite table
 * when there is none, and compares the expiry with today. On a valid activation it runs
 * Create_Table and then CEK_Sync, which opens Login or Syncron. The sample button starts a chain
 * of download tasks, Users through AkunDaftar. Each task replaces one local table with server rows
 * and starts the next task only on success, while the shared Count field tracks the rows still to
 * come.
 */
package com.elratix.salesoft;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Splash extends Activity{
    Button btnSample,btnSyncron,btnLogin;
    private CoordinatorLayout coordinatorLayout;
    TextView txtCount,txtExpired,txtIMEI,txtProgress,Header;
    /**
     * Written by CEK_Expired's doInBackground, either parsed from the local Activation row, taken
     * from the remote row, set to now plus 30 days, or set to now on an exception. Its
     * onPostExecute reads it again to format and compare the expiry.
     */
    Date Expired;
    ProgressBar PBar;
    SQLiteDatabase db;
    /**
     * Both hold dates as yyyyMMdd integers. The fixed width puts the year first, then month, then
     * day, so plain integer order matches calendar order. intToday is set once in GET_DATE, and
     * intExpired on each successful check.
     */
    Integer intToday, intExpired;
    /**
     * The Secure ANDROID_ID with an "s" prefix, not a telephony IMEI. The same string keys the
     * remote SPLite lookup and the local Activation row, and is shown in txtIMEI.
     */
    String IMEI;
    /**
     * One running total shared by Count_DB, which fills it, by every download task, which
     * subtracts one per row, and by the Counting thread, which displays it. It is a Double so that
     * updateTextView can format it with "%,.0f".
     */
    Double Count = 0.0;
    Boolean IsConected = false;
    SQL_Conn SQL_Conn;
    /**
     * Static, so it is visible without an instance of this class. The code here only ever sets it
     * to false, just before CEK_Sync opens Login.
     */
    public static Boolean FirsUse=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // This single handle is shared by every method and task below, including the Activation
        // check, the table creation and all downloads.
        db=openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);
        SQL_Conn=new SQL_Conn();
        PBar=findViewById(R.id.PBar);
        txtIMEI=findViewById(R.id.IMEI);
        txtExpired=findViewById(R.id.Expired);
        btnSyncron=findViewById(R.id.btnSyncron);
        btnSample=findViewById(R.id.btnSample);
        btnLogin=findViewById(R.id.btnLogin);
        txtExpired.setFocusableInTouchMode(false);
        txtExpired.setFocusable(false);
        txtExpired.setEnabled(false);
        btnLogin.setEnabled(false);
        PBar.setVisibility(View.VISIBLE);
        txtProgress=findViewById(R.id.txtProgress);
        txtCount=findViewById(R.id.txtCount);
        // The "s" prefix is part of the stored key, so the Activation and SPLite rows for a device
        // include it.
        IMEI="s"+ Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        txtIMEI.setText(IMEI);
        txtExpired.setEnabled(false);
        coordinatorLayout=findViewById(R.id.coordinatorLayout);

        // Must run before CEK_Expired, because the expiry check compares against intToday, which
        // only GET_DATE sets.
        GET_DATE();
        // Copies the connection and behaviour settings from the default SharedPreferences into
        // Global, using the literal fallbacks when a key was never saved. The Company value read
        // here decides, in CEK_Expired, whether a missing activation leads to Company_Dialog or to
        // registering a new SPLite row.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Global.ip=prefs.getString("ip", "server.example:1414");
        Global.instance=prefs.getString("instance", "");
        Global.db =prefs.getString("db", "Demo");
        Global.un =prefs.getString("un", "sb");
        Global.password =prefs.getString("password", "YOUR_PASSWORD");
        Global.Company =prefs.getString("Company", "");
        Global.PrinterType =prefs.getString("PrinterType", "External Bluetooth");
        Global.ManualPrice =prefs.getBoolean("ManualPrice", false);
        Global.AutoQty =prefs.getBoolean("AutoQty", true);
        Global.AutoDisc =prefs.getBoolean("AutoDisc", true);
        Global.SemiOnline =prefs.getBoolean("SemiOnline", false);
        Global.AutoUpload =prefs.getBoolean("AutoUpload", false);
        // Defers the activation check by 1000 ms. Login, Sample and Syncron are still disabled at
        // this point, and CEK_Expired decides whether to enable them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CEK_Expired();
            }
        }, 1000);
        // Starts the download chain. Count_DB totals the server rows first, and on success it
        // starts the progress display and then Users, which hands on to each following table.
        btnSample.setOnClickListener((v)-> Count_DB());
        // Opens Syncron without finishing this screen, so going back returns here.
        btnSyncron.setOnClickListener(v -> {
            Intent i = new Intent(Splash.this, Syncron.class);
            startActivity(i);
        });
        // Finishes Splash after starting Login, so back from Login does not return to this screen.
        btnLogin.setOnClickListener(v -> {
            Intent i = new Intent(Splash.this, Login.class);
            startActivity(i);
            finish();
        });

    }

    /**
     * Formats the current moment once into several patterns and stores each string in Global, for
     * example Today as yyMMdd and Today_Long as yyyy-MM-dd. Every pattern uses Locale.US, so
     * digits stay ASCII whatever the device language. Because the call happens only in onCreate,
     * the stored values keep the date on which this screen was created.
     */
    private void GET_DATE() {
        Calendar calendar = Calendar.getInstance();
        Date Today = calendar.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat CDate = new SimpleDateFormat("yyyyMMdd", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat Short = new SimpleDateFormat("yyMMdd", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat CMY = new SimpleDateFormat("yyyyMM", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat CDTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat CY = new SimpleDateFormat("yyyy", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat CM = new SimpleDateFormat("MM", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat CD = new SimpleDateFormat("dd", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat Long = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat Time = new SimpleDateFormat("HHmmss", Locale.US);
        Global.Today= Short.format(Today);
        Global.Today_Long=Long.format(Today);
        Global.Today_YM=CMY.format(Today);
        Global.Today_Y=CY.format(Today);
        Global.Today_M=CM.format(Today);
        Global.Today_D=CD.format(Today);
        Global.Today_YMD=CDate.format(Today);
        Global.Today_MDYT=CDTime.format(Today);
        // Re-parses the yyyyMMdd string as an int. The value fits easily within int range, and
        // onPostExecute of CEK_Expired compares it with intExpired.
        intToday =Integer.parseInt(CDate.format(Today));
    }

    /**
     * Resolves the expiry in doInBackground and acts on it in onPostExecute; the two share the
     * isSuccess and z fields of this anonymous task. isSuccess becomes true only when a local
     * Activation row exists. Every server-side outcome leaves it false and relies on the retry in
     * onPostExecute. When a remote row was cached on the first pass, the retry finds the local row
     * and succeeds.
     */
    public void CEK_Expired(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;
            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                SimpleDateFormat CDate = new SimpleDateFormat("E dd MMMM yyyy", Locale.US);
                SimpleDateFormat Today = new SimpleDateFormat("yyyyMMdd", Locale.US);
                // Every non-success outcome lands here: a server row just cached, a new trial row
                // registered, no row found, or an exception. All three buttons stay disabled until
                // a later check succeeds.
                if (!isSuccess){
                    btnLogin.setEnabled(false);
                    btnSample.setEnabled(false);
                    btnSyncron.setEnabled(false);
                    // With no company name known, the code waits for the user to tap "CEK AGAIN"
                    // on an indefinite Snackbar. The Snackbar text is empty; only its red action
                    // and its green text colour are set.
                    if (Global.Company.equals("")){
                        Snackbar snackbar = Snackbar
                                .make(coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE)
                                .setAction("CEK AGAIN", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        CEK_Expired();
                                    }
                                });
                        snackbar.setActionTextColor(Color.RED);
                        View sbView = snackbar.getView();
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.GREEN);
                        snackbar.show();
                    }else{
                        // When a company is known, the check reruns at once with no delay. After a
                        // remote row has been cached locally, this second pass reads the local row
                        // and reaches the success branch. While each pass keeps failing, each one
                        // starts another.
                        CEK_Expired();
                    }

                }
                if (isSuccess){
                    // Expired is shown in the "E dd MMMM yyyy" pattern, and that same display
                    // string is what Global.Expired receives.
                    txtExpired.setText(CDate.format(Expired));
                    Global.IMEI=IMEI;
                    Global.Expired =txtExpired.getText().toString();
                    intExpired =Integer.parseInt(Today.format(Expired));
                    // Strictly greater: an expiry equal to today gives equal integers and takes
                    // the expired branch. Because both values are yyyyMMdd, any later year, month
                    // or day makes intExpired larger.
                    if (intExpired > intToday){
                        btnLogin.setEnabled(true);
                        btnSample.setEnabled(true);
                        btnSyncron.setEnabled(true);
                        // Local tables are created only for a valid activation. Create_Table then
                        // chains into CEK_Sync.
                        Create_Table();
                    }else {
                        btnLogin.setEnabled(false);
                        btnSample.setEnabled(false);
                        btnSyncron.setEnabled(false);
                        MsgBox.OK(Splash.this,"Software Expired. Mohon Kirim IMEI dan Bukti Transfer Ke 0800000000",3);
                        // Clearing the cached row means the next check ignores the local copy and
                        // asks the server again. Renewing the row on the server can then take
                        // effect without clearing app data.
                        db.execSQL("DELETE FROM Activation");
                        Snackbar snackbar = Snackbar
                                .make(coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE)
                                .setAction("CEK AGAIN", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        CEK_Expired();
                                    }
                                });
                        snackbar.setActionTextColor(Color.RED);
                        View sbView = snackbar.getView();
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.GREEN);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void doInBackground() {
                try {
                    // Creating the table first lets the SELECT below succeed on a fresh install.
                    // The three text columns are read back by index: 0 is the key, 1 is Company
                    // and 2 is the expiry in yyyy-MM-dd.
                    db.execSQL("CREATE TABLE IF NOT EXISTS \"Activation\" (\n" +
                            "\t`IMEI`\tTEXT,\n" +
                            "\t`Company`\tTEXT,\n" +
                            "\t`Expired`\tTEXT\n" +
                            ")");
                    SimpleDateFormat Long = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Cursor cur=db.rawQuery("SELECT * FROM Activation",null);
                    // Only the first Activation row is read. The server path deletes before
                    // inserting, so it keeps at most one row.
                    if (cur.moveToFirst()){
                        Global.Company=cur.getString(1);
                        try {
                            // The stored text must match yyyy-MM-dd, the same pattern used when
                            // the row is written below. On a ParseException the error is shown,
                            // isSuccess still becomes true, and Expired keeps its previous value.
                            Expired=Long.parse(cur.getString(2));
                        } catch (ParseException e) {
                            Toast.makeText(Splash.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                       isSuccess=true;
                    }else{
                        // Loads the jTDS JDBC driver by name and talks to the activation database
                        // directly. This branch runs only while no local Activation row exists.
                        Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                        // Caps the wait for the connection at 5 seconds. A timeout throws, and the
                        // outer catch turns it into a failed check with Expired set to now.
                        DriverManager.setLoginTimeout(5);
                        Connection connection= DriverManager.getConnection("jdbc:jtds:sqlserver://activation.example/Activator;user=YOUR_USER;password=YOUR_PASSWORD");
                        String sql = "SELECT * FROM SPLite WHERE IMEI=?";
                        PreparedStatement statement=connection.prepareStatement(sql);
                        statement.setString(1,IMEI);
                        ResultSet rs=statement.executeQuery();
                        // The device is known to the server. Its expiry and company are cached in
                        // Activation, and isSuccess stays false, so the retry in onPostExecute
                        // does the date comparison from the local copy.
                        if(rs.next()){
                            Expired=rs.getDate("Expired");
                            Global.Company=rs.getString("Company");
                            // Delete then insert keeps Activation at a single row. The expiry is
                            // written with the same yyyy-MM-dd pattern that the local branch
                            // parses.
                            db.execSQL("DELETE FROM Activation");
                            db.execSQL("INSERT INTO Activation VALUES(?,?,?)",new Object[]{IMEI,Global.Company,Long.format(Expired)});
                            isSuccess=false;
                        }else{
                            // Unknown device with no company name: the user is sent to
                            // Company_Dialog and this screen finishes. onPostExecute still runs
                            // afterwards, takes the failure branch and shows its Snackbar.
                            if (Global.Company.equals("")){
                                Intent i=new Intent(Splash.this,Company_Dialog.class);
                                startActivity(i);
                                finish();
                            }else{
                                // Unknown device with a company name: it is registered with an
                                // expiry 30 days from now, using this device key, Global.Company
                                // and Global.Email. Nothing is cached locally here, so the retry
                                // reaches the server again and finds the new row.
                                Calendar c= Calendar.getInstance();
                                c.add(Calendar.DATE,30);
                                Expired=c.getTime();
                                sql="INSERT INTO SPLite VALUES(?,?,?,?)";
                                statement=connection.prepareStatement(sql);
                                statement.setString(1,IMEI);
                                statement.setString(2,Global.Company);
                                statement.setString(3,Long.format(Expired));
                                statement.setString(4,Global.Email);
                                statement.executeUpdate();
                            }
                            // Both not-found outcomes end as failures, which sends onPostExecute
                            // into its retry or Snackbar path.
                            isSuccess=false;
                        }
                        connection.close();
                    }
                } catch (Exception e) {
                    // Any failure, including the driver load, the connection, the query or the
                    // local SQL, ends here. Expired becomes now so that it is not left null, and
                    // the exception text goes to z.
                    Expired=Calendar.getInstance().getTime();
                    isSuccess=false;
                    z=e.toString();
                }
            }
        }.execute();
    }
    /**
     * Delegates table creation to CreateSQLiteTable on the shared db handle and uses its boolean
     * result as the outcome. A false result or an exception shows z in a Toast; z is empty when
     * Create_Table merely returned false. Only on success does the flow go on to CEK_Sync.
     */
    public void Create_Table(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;
            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Splash.this, z, Toast.LENGTH_SHORT).show();
                } else {
                    CEK_Sync();
                }
            }

            @Override
            public void doInBackground() {
                try {
                    CreateSQLiteTable createSQLiteTable=new CreateSQLiteTable();
                    // Create_Table gets the same handle that the Activation check and the
                    // downloads use, so all tables end up in the "Salesoft" database.
                    isSuccess=createSQLiteTable.Create_Table(db);
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess=false;
                    z=e.toString();
                }
            }
        }.execute();
    }
    /**
     * Chooses the next screen from the first Users row. If Users has no rows at all, neither
     * branch runs and the user stays here with the buttons already enabled.
     */
    private void CEK_Sync(){
        Cursor cursor=db.rawQuery("Select * From Users",null);
        if (cursor.moveToFirst()){
            String User_ID=cursor.getString(0);
            // An empty User_ID in the first row is treated as missing local data. Syncron opens on
            // top of this screen without finishing it.
            if (User_ID.isEmpty()){
                Toast.makeText(this, "Local data Kosong, Silahkan Syncronize Database atau Download Sample Data", Toast.LENGTH_LONG).show();
                Intent intent=new Intent(Splash.this,Syncron.class);
                startActivity(intent);
            }else{
                FirsUse=false;
                Intent intent=new Intent(Splash.this,Login.class);
                Bundle b=new Bundle();
                // AutoLogin set to 1 is passed to Login in the extras Bundle. Splash finishes, so
                // back from Login does not return here.
                b.putInt("AutoLogin",1);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }
        }
    }
    /**
     * The thread object is not stored, so nothing here can interrupt it. The loop continues until
     * the thread is interrupted or the process ends, and each call to Counting starts another such
     * thread. Count_DB calls it only after a successful count.
     */
    private void Counting() {
        // Refreshes the remaining record count every 100 ms
        Thread countingThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Each pass sleeps 100 ms and then posts updateTextView to the UI thread.
                    // TextView changes must happen there, and Count may meanwhile be changing
                    // inside the download tasks.
                    while (!isInterrupted()) {
                        Thread.sleep(100);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateTextView();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        countingThread.start();
    }
    private void updateTextView(){
        // "%,.0f" rounds to a whole number and adds the default locale's grouping separator. For
        // example, 1234.0 shows as "1,234 Record Remaining" in an English locale.
        txtCount.setText(String.format("%,.0f", Count)+" Record Remaining");
    }

    /**
     * Sums the server row counts of the tables the chain downloads, plus fixed extras, into Count.
     * Each later task subtracts one per inserted row. Count is reset to zero at the start of
     * doInBackground, so pressing Sample again starts the total over.
     */
    private void Count_DB(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;
            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Counting Data.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Splash.this, z, Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                } else {
                    Counting();
                    Users();
                }
            }
            @Override
            public void doInBackground() {
                try{
                    Count=0.0;
                    String sql="";
                    // SQL_Conn.Open supplies the server connection. Every count below goes through
                    // it, and any failure skips the remaining counts and reports "Error On Count
                    // DB".
                    Connection connection=SQL_Conn.Open();
                    Statement statement;
                    ResultSet ResultSet;

                    sql="SELECT Count(User_ID) FROM Users";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                        // Only active items (Status=1) are counted, matching the filter the Barang
                        // download uses.
                        if (ResultSet.next()) Count+=ResultSet.getInt(1);

                    sql="SELECT Count (Kode) FROM Barangs WHERE Status=1";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    sql="SELECT Count (Kode) FROM Barang_Multi_Harga";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    sql="SELECT Count (Kode) FROM Customer";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    sql="SELECT Count (Salesman) FROM Salesman";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    sql="SELECT Count (Kode) FROM Lokasi";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    sql="SELECT Count (Kodejenis) FROM Jenis";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    // Adds one to the total. Settings, My_Setting and System are downloaded and
                    // decremented but never counted, and this one plus the two at the end are the
                    // only allowance for them.
                    Count++;
                    isSuccess=true;

                    sql="SELECT Count (Kode) FROM Supplier";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    // isSuccess is set true several times on the way. Only the last assignment
                    // counts, and the catch block sets it back to false on any exception.
                    isSuccess=true;

                    sql="SELECT Count ([Level]) FROM Hak_Akses";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    sql="SELECT Count (KodeAkun) FROM Akun_Daftar";
                    statement=connection.createStatement();
                    ResultSet=statement.executeQuery(sql);
                    if (ResultSet.next())Count+=ResultSet.getInt(1);

                    isSuccess=true;

                    // Worked total: 3 Users, 50 active Barangs, 20 Barang_Multi_Harga, 40
                    // Customer, 2 Salesman, 1 Lokasi and 5 Jenis give 121, plus 1 makes 122. Then
                    // 4 Supplier, 2 Hak_Akses and 60 Akun_Daftar give 188, and plus 2 gives 190.
                    // After downloading those 187 rows and one row each of Settings, My_Setting
                    // and System, the display reaches 0.
                    Count+=2;

                }catch (Exception e){
                    isSuccess=false;
                    z="Error On Count DB "+e;
                }
            }
        }.execute();
    }
    /**
     * First link of the download chain. It replaces local Users with the server rows and hands on
     * to Hak_Akses only on success. A failure stops the chain, showing z both as a Toast and in
     * txtProgress, and later tables are not touched.
     */
    private void Users(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data User. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    Hak_Akses();
                }
            }

            @Override
            public void doInBackground() {
                try{
                    String sql="SELECT * FROM Users";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    // The local delete happens after the server query has run, so a failed query
                    // leaves the old users in place. Each insert is its own statement with no
                    // transaction, so rows inserted before a failure stay.
                    db.execSQL("DELETE FROM Users");
                    while (ResultSet.next()){
                        // Maps the server row by position into nine local columns. Server columns
                        // 1 to 4 and 6 to 9 are read as text, column 5 is skipped, and column 10
                        // is read as an int and stored as its decimal string.
                        db.execSQL("INSERT INTO Users VALUES(?,?,?,?,?,?,?,?,?)",new Object[]{ResultSet.getString(1),ResultSet.getString(2),ResultSet.getString(3),
                                ResultSet.getString(4),ResultSet.getString(6),ResultSet.getString(7),ResultSet.getString(8),
                                ResultSet.getString(9),String.valueOf(ResultSet.getInt(10))});
                        // One decrement per inserted row, the pattern every download step follows
                        // so that the Counting display falls toward zero.
                        Count--;
                    }
                    isSuccess=true;
                }catch (Exception e){
                    isSuccess=false;
                    z="Error On Downloading Users "+e;
                }
            }
        }.execute();
    }
    /**
     * Copies every access-level row from the server into local Hak_Akses, then continues to
     * Settings. Columns are matched by name, so the server's column names must stay in step with
     * the keys used below.
     */
    private void Hak_Akses(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data Hak_Akses. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Splash.this, z, Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                } else {
                    Settings();
                }
            }

            @Override
            public void doInBackground() {
                try {
                    String sql="SELECT * FROM Hak_Akses";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    // A single ContentValues is reused for every row. Each iteration re-puts every
                    // key, so each insert carries only the current row's values.
                    ContentValues contentValues=new ContentValues();

                    // The delete runs before beginTransaction. If the inserts roll back, the old
                    // rows are not restored and the table is left empty.
                    db.execSQL("DELETE FROM Hak_Akses");

                    // The inserts share one transaction. setTransactionSuccessful is reached only
                    // when the loop finishes, and endTransaction in finally either commits all
                    // rows or rolls all of them back.
                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        Count--;
                        contentValues.put("Level",ResultSet.getString("Level"));
                        // The flags are stored with getInt. A NULL in the server column reads back
                        // as 0.
                        contentValues.put("Editing",ResultSet.getInt("Editing"));
                        contentValues.put("Barang",ResultSet.getInt("Barang"));
                        contentValues.put("Jenis",ResultSet.getInt("Jenis"));
                        contentValues.put("Customer",ResultSet.getInt("Customer"));
                        contentValues.put("Supplier",ResultSet.getInt("Supplier"));
                        contentValues.put("Lokasi",ResultSet.getInt("Lokasi"));
                        contentValues.put("Users",ResultSet.getInt("Users"));
                        contentValues.put("HakAkses",ResultSet.getInt("HakAkses"));
                        contentValues.put("Perusahaan",ResultSet.getInt("Perusahaan"));
                        contentValues.put("PenjualanPOS",ResultSet.getInt("PenjualanPOS"));
                        contentValues.put("PenjualanFaktur",ResultSet.getInt("PenjualanFaktur"));
                        contentValues.put("SalesOrder",ResultSet.getInt("SalesOrder"));
                        contentValues.put("Pembelian",ResultSet.getInt("Pembelian"));
                        contentValues.put("PecahStock",ResultSet.getInt("PecahStock"));
                        contentValues.put("Transfer",ResultSet.getInt("Transfer"));
                        contentValues.put("ReturJual",ResultSet.getInt("ReturJual"));
                        contentValues.put("ReturBeli",ResultSet.getInt("ReturBeli"));
                        contentValues.put("Piutang",ResultSet.getInt("Piutang"));
                        contentValues.put("Hutang",ResultSet.getInt("Hutang"));
                        contentValues.put("Penggunaan",ResultSet.getInt("Penggunaan"));
                        contentValues.put("Penyesuaian", ResultSet.getInt("Penyesuaian"));
                        contentValues.put("BKM",ResultSet.getInt("BKM"));
                        contentValues.put("BKK",ResultSet.getInt("BKK"));
                        contentValues.put("MUT",ResultSet.getInt("MUT"));
                        contentValues.put("NonKas",ResultSet.getInt("NonKas"));
                        contentValues.put("JUM",ResultSet.getInt("JUM"));
                        contentValues.put("LKPenjualan",ResultSet.getInt("LKPenjualan"));
                        contentValues.put("LKKasHarian",ResultSet.getInt("LKKasHarian"));
                        contentValues.put("LKas",ResultSet.getInt("LKas"));
                        contentValues.put("LPenjualan",ResultSet.getInt("LPenjualan"));
                        contentValues.put("LPembelian",ResultSet.getInt("LPembelian"));
                        contentValues.put("LPiutang",ResultSet.getInt("LPiutang"));
                        contentValues.put("LHutang",ResultSet.getInt("LHutang"));
                        contentValues.put("LReturJual",ResultSet.getInt("LReturJual"));
                        contentValues.put("LReturBeli",ResultSet.getInt("LReturBeli"));
                        contentValues.put("LPenyesuaian",ResultSet.getInt("LPenyesuaian"));
                        contentValues.put("LLRByHPP",ResultSet.getInt("LLRByHPP"));
                        contentValues.put("LCustomer",ResultSet.getInt("LCustomer"));
                        contentValues.put("LSupplier",ResultSet.getInt("LSupplier"));
                        contentValues.put("LStock",ResultSet.getInt("LStock"));
                        contentValues.put("LStockKonsinyasi",ResultSet.getInt("LStockKonsinyasi"));
                        contentValues.put("LStockKritis",ResultSet.getInt("LStockKritis"));
                        contentValues.put("LAKas",ResultSet.getInt("LAKas"));
                        contentValues.put("LAJUM",ResultSet.getInt("LAJUM"));
                        contentValues.put("LABB",ResultSet.getInt("LABB"));
                        contentValues.put("LAKeuangan",ResultSet.getInt("LAKeuangan"));
                        contentValues.put("Pencarian",ResultSet.getInt("Pencarian"));
                        contentValues.put("AccountList",ResultSet.getInt("AccountList"));
                        contentValues.put("SaldoAwal",ResultSet.getInt("SaldoAwal"));
                        contentValues.put("AutoJurnal",ResultSet.getInt("AutoJurnal"));
                        contentValues.put("TutupBuku",ResultSet.getInt("TutupBuku"));
                        contentValues.put("BatalTutupBuku",ResultSet.getInt("BatalTutupBuku"));
                        contentValues.put("Setting",ResultSet.getInt("Setting"));
                        contentValues.put("ServerSetting",ResultSet.getInt("ServerSetting"));
                        contentValues.put("Maintenance",ResultSet.getInt("Maintenance"));
                        contentValues.put("Salesman",ResultSet.getInt("Salesman"));
                        contentValues.put("LStock_Periodic",ResultSet.getInt("LStock_Periodic"));
                        contentValues.put("Manual_Price",ResultSet.getInt("Manual_Price"));
                        db.insert("Hak_Akses",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading Hak_Akses "+e;
                }
            }
        }.execute();
    }
    /**
     * Replaces local Settings with the server rows, then continues to My_Setting. It uses the same
     * delete-then-transaction pattern as Hak_Akses, with every column copied as a string by name.
     */
    private void Settings(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data Settings. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Splash.this, z, Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                } else {
                    My_Setting();
                }
            }

            @Override
            public void doInBackground() {
                try {
                    String sql="SELECT * FROM Settings";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    ContentValues contentValues=new ContentValues();

                    db.execSQL("DELETE FROM Settings");

                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        // This decrement has no matching term in Count_DB's total apart from the
                        // fixed extras, so a Settings table with several rows can push the display
                        // below zero.
                        Count--;
                        contentValues.put("Kas", ResultSet.getString("Kas"));
                        contentValues.put("Persediaan",ResultSet.getString("Persediaan"));
                        contentValues.put("Piutang",ResultSet.getString("Piutang"));
                        contentValues.put("Hutang",ResultSet.getString("Hutang"));
                        contentValues.put("Penjualan",ResultSet.getString("Penjualan"));
                        contentValues.put("HPP",ResultSet.getString("HPP"));
                        contentValues.put("By_Disc",ResultSet.getString("By_Disc"));
                        contentValues.put("Pnd_Disc",ResultSet.getString("Pnd_Disc"));
                        contentValues.put("By_Retur",ResultSet.getString("By_Retur"));
                        contentValues.put("Pnd_HPP",ResultSet.getString("Pnd_HPP"));
                        contentValues.put("By_HPP",ResultSet.getString("By_HPP"));
                        contentValues.put("Pnd_Stok",ResultSet.getString("Pnd_Stok"));
                        contentValues.put("By_Stok",ResultSet.getString("By_Stok"));
                        contentValues.put("Laba_Ditahan",ResultSet.getString("Laba_Ditahan"));
                        contentValues.put("SP",ResultSet.getString("SP"));
                        contentValues.put("SW",ResultSet.getString("SW"));
                        contentValues.put("SS",ResultSet.getString("SS"));
                        contentValues.put("Penjualan_Jasa",ResultSet.getString("Penjualan_Jasa"));
                        contentValues.put("Penggunaan_Stock",ResultSet.getString("Penggunaan_Stock"));
                        contentValues.put("Hutang_PPN",ResultSet.getString("Hutang_PPN"));
                        contentValues.put("HPP_Jasa",ResultSet.getString("HPP_Jasa"));
                        contentValues.put("Persediaan_Jasa",ResultSet.getString("Persediaan_Jasa"));
                        contentValues.put("BGIn",ResultSet.getString("BGIn"));
                        contentValues.put("BGOut",ResultSet.getString("BGOut"));
                        contentValues.put("BGAdm",ResultSet.getString("BGAdm"));
                        db.insert("Settings",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading Settings "+e;
                }
            }
        }.execute();
    }
    /**
     * Replaces local My_Setting with the server rows inside one transaction, then continues to
     * Barang.
     */
    private void My_Setting(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data My_Setting. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Splash.this, z, Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                } else {
                    Barang();
                }
            }

            @Override
            public void doInBackground() {
                try {
                    String sql="SELECT * FROM My_Setting";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    ContentValues contentValues=new ContentValues();

                    db.execSQL("DELETE FROM My_Setting");

                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        Count--;
                        // The numeric fields are read with getDouble or getInt, so a NULL on the
                        // server is stored locally as 0 rather than NULL. Perpanjang_Member stays
                        // text.
                        contentValues.put("Pembulatan", ResultSet.getDouble("Pembulatan"));
                        contentValues.put("Point_Conversion",ResultSet.getDouble("Point_Conversion"));
                        contentValues.put("Perpanjang_Member",ResultSet.getString("Perpanjang_Member"));
                        contentValues.put("PPN",ResultSet.getInt("PPN"));
                        contentValues.put("PPN_Val",ResultSet.getDouble("PPN_Val"));
                        db.insert("My_Setting",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading My_Setting "+e;
                }
            }
        }.execute();
    }

    /**
     * Downloads only active items into the local Barang table. The server table is Barangs, so the
     * source and destination names differ. On success it continues to Barang_Multi_Harga.
     */
    private void Barang(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data Barang. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Splash.this, z, Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                } else {
                    Barang_Multi_Harga();
                }
            }

            @Override
            public void doInBackground() {
                try {
                    // The Status=1 filter matches the count in Count_DB, so each downloaded item
                    // matches one counted row.
                    String sql="SELECT * FROM Barangs WHERE Status=1";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    ContentValues contentValues=new ContentValues();

                    db.execSQL("DELETE FROM Barang");

                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        Count--;
                        contentValues.put("Kode",ResultSet.getString("Kode"));
                        contentValues.put("Nama",ResultSet.getString("Nama"));
                        contentValues.put("Harga",ResultSet.getDouble("Harga"));
                        contentValues.put("Harga_G",ResultSet.getDouble("Harga_G"));
                        contentValues.put("Harga_GS",ResultSet.getDouble("Harga_GS"));
                        contentValues.put("Harga_DO",ResultSet.getDouble("Harga_DO"));
                        contentValues.put("Stock",ResultSet.getDouble("Stock"));
                        contentValues.put("Jenis",ResultSet.getInt("Jenis"));
                        contentValues.put("Satuan",ResultSet.getString("Satuan"));
                        contentValues.put("Satuan_G",ResultSet.getString("Satuan_G"));
                        contentValues.put("HPP",ResultSet.getDouble("HPP"));
                        contentValues.put("Disc",ResultSet.getDouble("Disc"));
                        contentValues.put("BKP",ResultSet.getInt("BKP"));
                        contentValues.put("Consignor",ResultSet.getString("Consignor"));
                        contentValues.put("Point_Enabled",ResultSet.getInt("Point_Enabled"));
                        // Edited and Baru have no server column. Every downloaded row gets 0 in
                        // both, replacing any local values along with the deleted rows.
                        contentValues.put("Edited",0);
                        contentValues.put("Baru",0);
                        db.insert("Barang",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading Barang "+e;
                }
            }
        }.execute();
    }

    /**
     * Fills local Barang_Multi_Harga from Barang_Multi_Harga_Q, a different source from the
     * Barang_Multi_Harga table that Count_DB counts. The display therefore reaches zero only if
     * both hold the same number of rows. On success it continues to Jenis.
     */
    private void Barang_Multi_Harga(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data Multi Harga. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Splash.this, z, Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                } else {
                    Jenis();
                }
            }

            @Override
            public void doInBackground() {
                try {
                    String sql="SELECT * FROM Barang_Multi_Harga_Q";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    ContentValues contentValues=new ContentValues();

                    db.execSQL("DELETE FROM Barang_Multi_Harga");

                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        Count--;
                        contentValues.put("Kode",ResultSet.getString("Kode"));
                        contentValues.put("Qty_Min",ResultSet.getDouble("Qty_Min"));
                        contentValues.put("HPP",ResultSet.getDouble("HPP"));
                        contentValues.put("Harga_Gab",ResultSet.getDouble("Harga_Gab"));
                        contentValues.put("Harga",ResultSet.getDouble("Harga"));
                        contentValues.put("Margin",ResultSet.getDouble("Margin"));
                        contentValues.put("Keterangan",ResultSet.getString("Keterangan"));
                        contentValues.put("Barcode",ResultSet.getString("Barcode"));
                        db.insert("Barang_Multi_Harga",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading Multi Harga "+e;
                }
            }
        }.execute();
    }

    /**
     * Replaces local Jenis with plain per-row inserts and no transaction, then continues to
     * Salesman.
     */
    private void Jenis(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data Jenis. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    Salesman();
                }
            }

            @Override
            public void doInBackground() {
                try{
                    String sql="SELECT * FROM Jenis";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);

                    db.execSQL("DELETE FROM Jenis");

                    while (ResultSet.next()){

                        // The first server column is read as an int and the second as text, in
                        // that order, into the two local columns.
                        db.execSQL("INSERT INTO Jenis VALUES(?,?)",new Object[]{ResultSet.getInt(1),ResultSet.getString(2)});
                        Count--;
                    }
                    isSuccess=true;
                }catch (Exception e){
                    isSuccess=false;
                    z="Error On Downloading Jenis "+e;
                }
            }
        }.execute();
    }

    /**
     * Replaces local Salesman row by row, then continues to Systems. The second column is read as
     * a double.
     */
    private void Salesman(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data Salesman. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    Systems();
                }
            }

            @Override
            public void doInBackground() {
                try{
                    String sql="SELECT * FROM Salesman";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);

                    db.execSQL("DELETE FROM Salesman");

                    while (ResultSet.next()){

                        db.execSQL("INSERT INTO Salesman VALUES(?,?)",new Object[]{ResultSet.getString(1),ResultSet.getDouble(2)});
                        Count--;
                    }
                    isSuccess=true;
                }catch (Exception e){
                    isSuccess=false;
                    z="Error On Downloading Users "+e;
                }
            }
        }.execute();
    }
    /**
     * Copies the seven System columns as text, row by row with no transaction, then continues to
     * Lokasi. System is absent from Count_DB's per-table counts.
     */
    private void Systems(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;
            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data System. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    Lokasi();
                }
            }
            @Override
            public void doInBackground() {
                try{
                    String sql="SELECT * FROM System";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);

                    db.execSQL("DELETE FROM System");

                    while (ResultSet.next()){

                        // The positional insert expects the local System table to have exactly
                        // seven columns in the same order as the server's.
                        db.execSQL("INSERT INTO System VALUES(?,?,?,?,?,?,?)",new Object[]{ResultSet.getString(1),ResultSet.getString(2),ResultSet.getString(3),
                                ResultSet.getString(4),ResultSet.getString(5),ResultSet.getString(6),ResultSet.getString(7)});
                        Count--;
                    }
                    isSuccess=true;
                }catch (Exception e){
                    isSuccess=false;
                    z="Error On Downloading System "+e;
                }
            }
        }.execute();
    }

    /**
     * Replaces local Lokasi with two text columns per row, then continues to Customer.
     */
    private void Lokasi(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Data Lokasi. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    Customer();
                }
            }

            @Override
            public void doInBackground() {
                try{
                    String sql="SELECT * FROM Lokasi";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);

                    db.execSQL("DELETE FROM Lokasi");

                    while (ResultSet.next()){
                        db.execSQL("INSERT INTO Lokasi VALUES(?,?)",new Object[]{ResultSet.getString(1),ResultSet.getString(2)});
                        Count--;
                    }
                    isSuccess=true;
                }catch (Exception e){
                    isSuccess=false;
                    z="Error On Downloading Lokasi "+e;
                }
            }
        }.execute();
    }

    /**
     * Fills local Customer from the Customer_Detail source inside one transaction, then continues
     * to Supplier. Count_DB counts the Customer table, not Customer_Detail, so the display reaches
     * zero only if both hold the same number of rows.
     */
    private void Customer(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;
            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Customer. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    Supplier();
                }
            }
            @Override
            public void doInBackground() {
                try{
                    // The column list is explicit, so only these nine fields come from the server
                    // and any other local columns take their defaults, apart from Baru.
                    String sql="Select Kode,Nama,Alamat,Region,Telepon,TipeHarga,Grosir,Saldo,Point FROM Customer_Detail";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    ContentValues contentValues=new ContentValues();

                    db.execSQL("DELETE FROM Customer");

                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        Count--;
                        contentValues.put("Kode",ResultSet.getString("Kode"));
                        contentValues.put("Nama",ResultSet.getString("Nama"));
                        contentValues.put("Alamat",ResultSet.getString("Alamat"));
                        contentValues.put("Region",ResultSet.getString("Region"));
                        contentValues.put("Telepon",ResultSet.getString("Telepon"));
                        contentValues.put("TipeHarga",ResultSet.getString("TipeHarga"));
                        contentValues.put("Grosir",ResultSet.getInt("Grosir"));
                        contentValues.put("Saldo",ResultSet.getDouble("Saldo"));
                        contentValues.put("Point",ResultSet.getDouble("Point"));
                        // Baru has no server source. Every downloaded customer gets 0.
                        contentValues.put("Baru",0);
                        db.insert("Customer",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading Customer "+e;
                }
            }
        }.execute();
    }

    /**
     * Replaces local Supplier with six text columns per row inside one transaction, then continues
     * to AkunDaftar.
     */
    private void Supplier(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;
            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Supplier. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    AkunDaftar();
                }
            }
            @Override
            public void doInBackground() {
                try{
                    String sql="Select * FROM Supplier";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    ContentValues contentValues=new ContentValues();

                    db.execSQL("DELETE FROM Supplier");

                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        Count--;
                        contentValues.put("Kode",ResultSet.getString("Kode"));
                        contentValues.put("Nama",ResultSet.getString("Nama"));
                        contentValues.put("Alamat",ResultSet.getString("Alamat"));
                        contentValues.put("Telepon",ResultSet.getString("Telepon"));
                        contentValues.put("CP",ResultSet.getString("CP"));
                        contentValues.put("Notes",ResultSet.getString("Notes"));
                        db.insert("Supplier",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading Supplier "+e;
                }
            }
        }.execute();
    }
    /**
     * Last link of the chain. It replaces local Akun_Daftar and reports "Download Sukses", and no
     * further task is started after it.
     */
    private void AkunDaftar(){
        new AsyncTasks() {
            String z="";
            Boolean isSuccess=false;
            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                txtProgress.setText("Downloading Daftar Akun. Please Wait.....");
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){
                    Toast.makeText(Splash.this,z,Toast.LENGTH_SHORT).show();
                    txtProgress.setText(z);
                }
                else {
                    // Reaching this branch means every earlier step in the chain succeeded, since
                    // each one starts the next only on success.
                    txtProgress.setText("Download Sukses");
                    Toast.makeText(Splash.this,"Download Sukses",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void doInBackground() {
                try{
                    String sql="Select * FROM Akun_Daftar";
                    Connection connection=SQL_Conn.Open();
                    Statement statement=connection.createStatement();
                    ResultSet ResultSet=statement.executeQuery(sql);
                    ContentValues contentValues=new ContentValues();

                    db.execSQL("DELETE FROM Akun_Daftar");

                    db.beginTransaction();
                    try {
                    while (ResultSet.next()){
                        Count--;
                        contentValues.put("CID",ResultSet.getInt("CID"));
                        contentValues.put("GID",ResultSet.getInt("GID"));
                        contentValues.put("HID",ResultSet.getInt("HID"));
                        contentValues.put("KodeAkun",ResultSet.getString("KodeAkun"));
                        contentValues.put("NamaAkun",ResultSet.getString("NamaAkun"));
                        contentValues.put("Normal_Post",ResultSet.getString("Normal_Post"));
                        // Saldo_Awal is read with getInt, so any fractional part of a server value
                        // is dropped before it is stored.
                        contentValues.put("Saldo_Awal",ResultSet.getInt("Saldo_Awal"));
                        contentValues.put("CF",ResultSet.getInt("CF"));
                        contentValues.put("MT",ResultSet.getInt("MT"));
                        contentValues.put("NR",ResultSet.getInt("NR"));
                        contentValues.put("LR",ResultSet.getInt("LR"));
                        contentValues.put("PM",ResultSet.getInt("PM"));
                        db.insert("Akun_Daftar",null,contentValues);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess=false;
                    z="Error On Downloading Supplier "+e;
                }
            }
        }.execute();
    }
}
