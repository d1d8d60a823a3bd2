/*
 * Runs a stock-count screen against a remote SQL database reached through SQL_Conn: it fetches the
 * next transaction number, looks up an item by a typed, picked or scanned code, computes the
 * difference between counted and recorded stock, and saves it. Each database step is a local
 * AsyncTasks subclass. Its onPreExecute, doInBackground and onPostExecute pass data through the
 * activity's fields (No_Trx, KodeBrg, the Double values), not through arguments. The required
 * order is lookup (CEK_Barang), then calculation (Hitung), which alone enables Save. SAVE writes
 * an AturStock row and overwrites Stock_Table. With Global.SemiOnline set it then records an
 * upload row through DataUploader, and it ends by resetting the form and numbering the next
 * transaction.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.ParseException;

public class StockOpname extends AppCompatActivity {
    SQLiteDatabase db;
    SQL_Conn SQL_Conn;
    /**
     * A default-locale formatter is used both to display numbers in the fields and to parse them
     * back, so a value written by format can be read again by parse.
     */
    NumberFormat f = NumberFormat.getInstance();
    EditText txtNo_Trx, txtKodeBrg, txtNama, txtHPP, txtHarga, txtStock_Lalu, txtStock, txtSelisih, txtSubtotal, txtSatuan;
    /**
     * These values are shared between Hitung and the tasks. CEK_Barang fills them from the
     * database, and SAVE re-reads them from the fields before writing.
     */
    Double Stock, Stock_Lalu, HPP, Harga, Selisih, Subtotal;
    String No_Trx, Nama, Satuan, Jurnal_ID, Keterangan;
    Button btnSave, btnCari, btnScan, btnCancel;
    ProgressBar PBar;
    @Override
    protected void onResume() {
        super.onResume();
        // Cari is set only by CARI before opening Find_Barang, so this branch runs on the first
        // resume after that screen. Clearing the flag stops later resumes from repeating the
        // lookup with an old KodeBrg.
        if (Cari.equals(true)){
            txtKodeBrg.setText(KodeBrg);
            CEK_Barang(); Cari=false;
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not from the scanner, such as
        // request code 1 used by CARI, and those go to super.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            String contents = scanResult.getContents();
            // Null contents means the scan was cancelled; otherwise the scanned code goes into the
            // field and is looked up at once.
            if (contents == null) {Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {txtKodeBrg.setText(scanResult.getContents());CEK_Barang();}
        } else {super.onActivityResult(requestCode, resultCode, intent);}
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_opname);
        this.setTitle("Stock Opname");
        SQL_Conn = new SQL_Conn();
        db = this.openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);
        PBar=findViewById(R.id.PBar);PBar.setVisibility(View.GONE);
            txtNo_Trx=findViewById(R.id.txtNo_Trx);
            // Select-all on focus lets a newly typed or scanned code replace the previous one.
            txtKodeBrg=findViewById(R.id.txtKodeBrg);txtKodeBrg.setFocusableInTouchMode(true);txtKodeBrg.setSelectAllOnFocus(true);
            txtNama=findViewById(R.id.txtNama);txtNama.setEnabled(false);
            txtHPP=findViewById(R.id.txtHPP);txtHPP.setEnabled(false);
            txtHarga=findViewById(R.id.txtHarga);txtHarga.setEnabled(false);
            txtStock_Lalu=findViewById(R.id.txtStock_Lalu);txtStock_Lalu.setEnabled(false);
            txtStock=findViewById(R.id.txtStock);txtStock.setSelectAllOnFocus(true);
            txtSelisih=findViewById(R.id.txtSelisih);txtSelisih.setEnabled(false);
            txtSubtotal=findViewById(R.id.txtSubtotal);txtSubtotal.setEnabled(false);
            txtSatuan=findViewById(R.id.txtSatuan);txtSatuan.setEnabled(false);
        // The transaction number is requested as soon as the screen opens; txtNo_Trx stays empty
        // until the GET_NUM task posts its result.
        GET_NUM();txtKodeBrg.requestFocus();
        // Save stays disabled until Hitung succeeds; CEK_Barang and Reset disable it again.
        btnSave=findViewById(R.id.btnSave);btnSave.setEnabled(false);
            btnCancel=findViewById(R.id.btnCancel);
            btnCari=findViewById(R.id.btnCari);
            btnScan=findViewById(R.id.btnScan);
        txtKodeBrg.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {@Override public boolean onEditorAction(TextView v, int actionId,KeyEvent event){
            // Any of these editor actions triggers the lookup and consumes the event; other
            // actions keep their default behaviour.
            if(actionId==EditorInfo.IME_ACTION_NEXT||actionId==EditorInfo.IME_ACTION_DONE||actionId==KeyEvent.KEYCODE_ENTER){
                CEK_Barang();return true;}return false;}});
        txtStock.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {@Override public boolean onEditorAction(TextView v, int actionId,KeyEvent event){
            // Confirming the counted stock computes the difference, and that is the only path that
            // enables Save.
            if(actionId==EditorInfo.IME_ACTION_NEXT||actionId==EditorInfo.IME_ACTION_DONE){
                Hitung();return true;}return false;}});
        btnCari.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view){
                CARI ();
            }
        });
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A failure to start the scanner is shown as a toast instead of being propagated.
                try {IntentIntegrator i=new IntentIntegrator(StockOpname.this);i.initiateScan();}
                catch (Exception e) {Toast.makeText(StockOpname.this, e.toString(), Toast.LENGTH_SHORT).show();}
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view){
                SAVE();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view){
                // Cancel clears the form, and GET_NUM refills the number that Reset blanked.
                Reset();GET_NUM();
            }
        });
    }
    //SQL
    public void GET_NUM(){
        class SQL extends AsyncTasks{
            String z = ""; Boolean isSuccess = false;
            @Override public void onPreExecute() {PBar.setVisibility(View.VISIBLE);}
            @Override public void doInBackground() {
                try {
                    Connection con=SQL_Conn.Open(); Integer count=0; String code = "";
                    // Takes the highest number whose first 9 characters equal 'A' +
                    // Global.IDKomputer + Global.Today, so that prefix is expected to be exactly 9
                    // characters long.
                    String query="SELECT MAX([NoTrx]) AS MaxID FROM AturStock WHERE Left(NoTrx,9)='A"+Global.IDKomputer+Global.Today+"'";
                    Statement stmt=con.createStatement(); ResultSet rs=stmt.executeQuery(query);
                    while (rs.next()){
                        // MAX over no rows yields one row holding null, so the first transaction
                        // for a prefix gets 1. Otherwise the digits after the 9-character prefix
                        // are incremented: a max ending in 007 gives count 8.
                        if(rs.getString(1)==null){count=1;code="1";}
                        else{String zz=rs.getString("MaxID").substring(9); count=Integer.parseInt(zz); count=count+1; code=count.toString();}
                    }
                    // Pad the running number to three digits
                    Integer h=code.length();String kodeunik;
                    // Padding is chosen from the length of code, but count is appended; both have
                    // the same digits. So 8 becomes 008 and 42 becomes 042, and from 1000 on no
                    // padding is added.
                    if(h==1){kodeunik="00";}
                    else if(h==2){kodeunik="0";}
                    else if(h==3){kodeunik="";}else{kodeunik="";}
                    No_Trx="A"+Global.IDKomputer+Global.Today+kodeunik+count;
                    isSuccess = true;con.close();
                }
                catch (Exception ex){isSuccess = false;z = "Error GET_NUM " + ex;}
            }
            @Override public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    // An error text containing NullPointerException is reported through MsgBox.OK
                    // as a failure to reach the server; any other error is shown raw in a toast.
                    if (z.contains("NullPointerException")){MsgBox.OK(StockOpname.this, "Gagal terhubung dengan server", 3);}
                    else{Toast.makeText(StockOpname.this, z , Toast.LENGTH_LONG).show();}}
                else {
                    txtNo_Trx.setText(No_Trx);}
            }
        }
        SQL task = new SQL(); task.execute();
    }
    //Hitung
    private void Hitung(){
        try {
        // An empty count stops here with a prompt, and Save is left as it was.
        if(txtStock.getText().toString().isEmpty()){Toast.makeText(StockOpname.this, "Masukkan Jumlah Stock Saat Ini", Toast.LENGTH_SHORT).show();
            return;
        }else {
            Stock = f.parse(txtStock.getText().toString()).doubleValue();
            // Previous stock and HPP are parsed from the fields CEK_Barang filled. If no item was
            // loaded they are empty, and the ParseException path returns before Save is enabled.
            Stock_Lalu = f.parse(txtStock_Lalu.getText().toString()).doubleValue();
            HPP = f.parse(txtHPP.getText().toString()).doubleValue();
        }}catch (ParseException e) {Toast.makeText(StockOpname.this, "Error " + e, Toast.LENGTH_SHORT).show();return;}
        // Counted 12 against recorded 10 with HPP 5000 gives Selisih 2 and Subtotal 10000; counted
        // 8 gives -2 and -10000.
        Selisih = Stock - Stock_Lalu;
        Subtotal = HPP * Selisih;
        txtSelisih.setText(f.format(Selisih));
        txtSubtotal.setText(f.format(Subtotal));
        btnSave.setEnabled(true);
    }
    private void Reset(){
        // Every field is cleared, the transaction number included, so callers follow Reset with
        // GET_NUM.
        txtNo_Trx.setText("");txtKodeBrg.setText("");txtNama.setText("");
        txtHPP.setText("");txtHarga.setText("");txtSatuan.setText("");
        txtStock_Lalu.setText("");txtStock.setText("");txtSelisih.setText("");
        txtSubtotal.setText("");btnSave.setEnabled(false);btnSave.setText("Simpan");
        txtKodeBrg.requestFocus();
    }
    //Cari
    static public  String KodeBrg;
    private void CARI (){
        // The flag tells onResume to run the lookup on return; Find_Barang.Sumber is set to
        // "Opname" before that screen starts.
        Cari=true;Find_Barang.Sumber="Opname";
        Intent cari = new Intent(StockOpname.this,Find_Barang.class);
        startActivityForResult(cari, 1);
    }
    static public Boolean Cari=false;
    public void CEK_Barang()
    {
        class SQL extends AsyncTasks {
            String z = ""; Boolean isSuccess = false;
            /**
             * The code is copied from the view here, and doInBackground then reads only the static
             * field.
             */
            @Override public void onPreExecute() {PBar.setVisibility(View.VISIBLE);KodeBrg=txtKodeBrg.getText().toString();}
            @Override public void doInBackground() {
                try {
                    Connection con=SQL_Conn.Open();
                    String query = "Select * From Lokasi_Stock_Table WHERE Kode=? AND Lokasi=?";
                    PreparedStatement stmt = con.prepareStatement(query);
                    // The row must match both the code and Global.Lokasi, so an item missing at
                    // the current location is reported as not found.
                    stmt.setString(1, KodeBrg); stmt.setString(2, String.valueOf(Global.Lokasi));
                    ResultSet rs = stmt.executeQuery();
                    // Only the first matching row is read. With no row, z carries the not-found
                    // message; an exception leaves isSuccess at its initial false, with the error
                    // text in z.
                    if (rs.next()) {
                        Nama=rs.getString("Nama");HPP=rs.getDouble("HPP");Harga=rs.getDouble("Harga");
                        Satuan=rs.getString("Satuan");Stock_Lalu=rs.getDouble("Stock");
                        isSuccess = true;con.close();
                    }
                    else {isSuccess = false;z="Barang Tidak Ditemukan";con.close();}
                } catch (Exception ex) {z = "Error CEK_Barang " + ex;}
            }
            @Override public void onPostExecute() {
                // Save is disabled after every lookup, so a newly loaded item must go through
                // Hitung again before it can be saved. On failure the item fields are blanked.
                PBar.setVisibility(View.GONE);btnSave.setEnabled(false); if (!isSuccess) {Toast.makeText(StockOpname.this, z, Toast.LENGTH_SHORT).show();
                    txtNama.setText("");txtHarga.setText("");txtHPP.setText("");txtSatuan.setText("");txtStock_Lalu.setText("");}
                else {txtNama.setText(Nama);txtHarga.setText(f.format(Harga));txtHPP.setText(f.format(HPP));txtSatuan.setText(Satuan);
                    // On success focus moves to the counted-stock field, whose editor action runs
                    // Hitung.
                    txtStock_Lalu.setText(f.format(Stock_Lalu)); txtStock.setFocusable(true);txtStock.setFocusableInTouchMode(true); txtStock.requestFocus();
                }
            }
        }
        SQL task = new SQL(); task.execute();
    }
    public void SAVE()
    {
        class SQL extends AsyncTasks {
            String z = ""; Boolean isSuccess = false;
            @Override public void onPreExecute() {
                try {
            PBar.setVisibility(View.VISIBLE);btnSave.setEnabled(false);
                    // Every value is re-read from the form here, not taken from the shared fields,
                    // so what is saved matches what is displayed.
                    KodeBrg=txtKodeBrg.getText().toString();No_Trx=txtNo_Trx.getText().toString();Nama=txtNama.getText().toString();
            Stock_Lalu = f.parse(txtStock_Lalu.getText().toString()).doubleValue(); Stock = f.parse(txtStock.getText().toString()).doubleValue();
            Selisih = f.parse(txtSelisih.getText().toString()).doubleValue();Harga = f.parse(txtHarga.getText().toString()).doubleValue();
            HPP = f.parse(txtHPP.getText().toString()).doubleValue();Subtotal = f.parse(txtSubtotal.getText().toString()).doubleValue();
                    Keterangan="-"; Jurnal_ID="Auto";
        }
        catch (Exception ex){z = "Error " + ex;}
            }
            @Override public void doInBackground() {
                // A parse failure in onPreExecute leaves z non-empty, so nothing is written, and
                // onPostExecute shows that error with isSuccess still false.
                if (!z.isEmpty()) return;
                try {
                    Connection con=SQL_Conn.Open();
                    //Atur Stock
                    String XQ=
                            "INSERT INTO AturStock VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                    PreparedStatement stmt = con.prepareStatement(XQ);
                    // The INSERT lists no column names, so the twelve parameters follow
                    // AturStock's column order: number, Global.Today, code, name, previous stock,
                    // counted stock, difference, HPP, subtotal, Keterangan, Jurnal_ID and
                    // location.
                    stmt.setString(1, No_Trx); stmt.setString(2, String.valueOf(Global.Today)); stmt.setString(3, KodeBrg); stmt.setString(4, Nama);
                    stmt.setObject(5, Stock_Lalu); stmt.setObject(6, Stock); stmt.setObject(7, Selisih); stmt.setObject(8, HPP); stmt.setObject(9, Subtotal);
                    stmt.setString(10, Keterangan); stmt.setString(11, Jurnal_ID); stmt.setString(12, String.valueOf(Global.Lokasi));
                    stmt.executeUpdate();
                    // The stock row is set to the counted value itself, not adjusted by the
                    // difference. An exception in the INSERT skips this update.
                    String vv="Update Stock_Table SET Stock=? WHERE Kode=? AND Lokasi=?";
                    stmt = con.prepareStatement(vv);
                    stmt.setObject(1, Stock); stmt.setString(2, KodeBrg); stmt.setString(3, String.valueOf(Global.Lokasi));
                    stmt.executeUpdate();
                    isSuccess = true; con.close();
                }
                catch (Exception ex){isSuccess = false;z = "Error " + ex;}
            }
            /**
             * With Global.SemiOnline set, the progress bar stays visible and the reset waits until
             * DataUploader finishes; otherwise the form is reset and renumbered here.
             */
            @Override public void onPostExecute()
            {
                // On failure Save is re-enabled so the same form can be tried again.
                if (!isSuccess){PBar.setVisibility(View.GONE);btnSave.setEnabled(true);Toast.makeText(StockOpname.this, z, Toast.LENGTH_SHORT).show(); }
                else {if (Global.SemiOnline) {DataUploader();}
                else {PBar.setVisibility(View.GONE);Reset();GET_NUM();}}
            }
        }
        SQL task = new SQL(); task.execute();
    }
    //DataUploader
    private void DataUploader()
    {
        class SQL extends AsyncTasks {
            String z = ""; Boolean isSuccess = false;
            @Override public void onPreExecute() {}
            @Override public void doInBackground() {
                try {
            Connection con=SQL_Conn.Open();
                    String XQ=
                            "INSERT INTO DataUploader  VALUES('AturStock','NoTrx',?,'Insert','','')";
                    // Writes one row naming table AturStock, key column NoTrx, this transaction
                    // number and the action 'Insert'. The number is read from txtNo_Trx, which
                    // still holds it because Reset runs only after this task.
                    PreparedStatement stmt = con.prepareStatement(XQ);
                    stmt.setString(1, txtNo_Trx.getText().toString());
                    stmt.executeUpdate();
                    isSuccess = true;con.close();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    isSuccess = false;
                    z = "Error On Saving Data Uploader "+ex;
                }
            }
            @Override public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess){Toast.makeText(StockOpname.this, z, Toast.LENGTH_SHORT).show();}
                else {Toast.makeText(StockOpname.this, "Save Sukses", Toast.LENGTH_SHORT).show();
                    // On failure the form stays filled, with Save disabled, since the AturStock row
                    // and the stock update are already written.
                    Reset();GET_NUM();}
            }
        }
        SQL task = new SQL(); task.execute();
    }
}
