/*
 * Records a stock count for one item and posts the difference to the remote server. GET_NUM fills
 * the transaction number in the background. The user then enters, scans or searches an item code.
 * CEK_Barang loads that item for Global.Lokasi, and Hitung compares the counted stock with the
 * stored one. Save is enabled only after Hitung succeeds. SAVE then inserts an AturStock row,
 * overwrites the remote and local stock, resets the form and requests the next number. The methods
 * pass values to each other through shared fields and the on-screen text.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.ParseException;

public class Stock_Opname extends AppCompatActivity {
    /**
     * Only txtKodeBrg and txtStock stay editable after onCreate; the other fields only display
     * looked-up or computed values.
     */
    EditText txtNo_Trx, txtKodeBrg, txtNama, txtHPP, txtHarga,
            txtSatuan, txtStock_Lalu, txtStock, txtSelisih, txtSubtotal;
    Button btnCari, btnSave, btnCancel, btnScan;

    /**
     * One default-locale formatter both writes numbers into the fields and parses them back in
     * Hitung and SAVE, so grouped text that it produced parses back to the same value.
     */
    NumberFormat f = NumberFormat.getInstance();
    SQLiteDatabase db;
    SQL_Conn SQL_Conn;
    /**
     * Working values shared by CEK_Barang, Hitung, GET_NUM and SAVE; each method overwrites them,
     * so they hold only the latest lookup or calculation.
     */
    String No_Trx,Nama, Jurnal_ID, Satuan, Keterangan;
    /**
     * Public and static, so it can be set from outside this instance; onResume copies it into the
     * code field when HasilCari is true.
     */
    public static String KodeBrg;
    /**
     * Static flag that CARI sets before opening Find_Barang and onResume clears after one lookup,
     * so the copy happens once per search.
     */
    public static Boolean HasilCari = false;
    Double Harga,HPP,Stock_Lalu,Stock,Selisih,Subtotal;

    @Override
    protected void onResume(){
        super.onResume();
        // onResume also runs right after onCreate and on every return to the screen, so the flag
        // limits the lookup to the return from a search.
        if(HasilCari.equals(true))
        {
            txtKodeBrg.setText(KodeBrg);
            CEK_Barang();
            HasilCari = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent intent)
    {
        // The scanner library returns null for results it did not start, so the search started by
        // CARI with request code 1 falls through to the superclass.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            //we have a result
            if((scanningResult.getContents())==null)
            {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            }
            else
            {
                String scanContent = scanningResult.getContents();
                // A scanned code is looked up at once, the same as pressing Enter in the code
                // field.
                txtKodeBrg.setText(scanContent);
                CEK_Barang();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    //Create XML View
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_opname_xml);
        SQL_Conn         = new SQL_Conn();
        // Private local database; SAVE copies the new stock into its Barang table.
        db               = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);
        //Referencing
        txtNo_Trx        = (EditText) findViewById(R.id.txtNo_Trx);
        txtKodeBrg       = (EditText) findViewById(R.id.txtKodeBrg);
        txtNama          = (EditText) findViewById(R.id.txtNama);
        txtHPP           = (EditText) findViewById(R.id.txtHPP);
        txtHarga         = (EditText) findViewById(R.id.txtHarga);
        txtSatuan        = (EditText) findViewById(R.id.txtSatuan);
        txtStock_Lalu    = (EditText) findViewById(R.id.txtStock_Lalu);
        txtStock         = (EditText) findViewById(R.id.txtStock);
        txtSelisih       = (EditText) findViewById(R.id.txtSelisih);
        txtSubtotal      = (EditText) findViewById(R.id.txtSubtotal);

        btnSave          = (Button) findViewById(R.id.btnSave);
        btnCancel        = (Button) findViewById(R.id.btnCancel);
        btnCari          = (Button) findViewById(R.id.btnCari);
        btnScan          = (Button) findViewById(R.id.btnScan);

        //Preparing UI
        txtKodeBrg.setFocusableInTouchMode(true);
        txtKodeBrg.setSelectAllOnFocus(true);
        txtNama.setEnabled(false);
        txtHPP.setEnabled(false);
        txtHarga.setEnabled(false);
        txtStock_Lalu.setEnabled(false);
        txtStock.setSelectAllOnFocus(true);
        txtSelisih.setEnabled(false);
        txtSubtotal.setEnabled(false);
        txtSatuan.setEnabled(false);

        // Lookups and saves both go to the server through SQL_Conn, so the user is warned when the
        // screen opens.
        Toast.makeText(this, "Pastikan Anda Terhubung Langsung Dengan Server", Toast.LENGTH_SHORT).show();
        //Initiate GET No Document
        new GET_NUM().execute("");

        txtKodeBrg.requestFocus();
        // Save stays disabled until Hitung has filled txtSelisih and txtSubtotal, because SAVE
        // parses both of them.
        btnSave.setEnabled(false);

        //Actions For Kode Barang Enter / Done / Next
        txtKodeBrg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Enter, Next or Done runs the lookup. Returning true consumes the action; when
                // the item is found, CEK_Barang itself moves focus to txtStock.
                if ( (actionId == KeyEvent.KEYCODE_ENTER) ||
                     (actionId == EditorInfo.IME_ACTION_NEXT) ||
                     (actionId == EditorInfo.IME_ACTION_DONE) )
                {
                    CEK_Barang();
                    return true;
                }
                return false;
            }
        });

        txtKodeBrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label also acts as the mode flag that CARI reads: "Cek" when a code
                // is typed, "Cari" when the field is empty.
                if(txtKodeBrg.length()>0)
                {
                    btnCari.setText("Cek");
                }
                else
                {
                    btnCari.setText("Cari");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtStock.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Next or Done on the counted-stock field recalculates the difference and
                // subtotal.
                if (  (actionId == EditorInfo.IME_ACTION_NEXT) ||
                        (actionId == EditorInfo.IME_ACTION_DONE) )
                {
                    Hitung();
                    return true;
                }
                return false;
            }
        });

        //Action for Button Cari
        btnCari.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CARI();
            }
        });

        //Action for Button Scan
        btnScan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Any exception from starting the scanner is shown as a toast instead of
                    // ending the activity.
                    IntentIntegrator scanIntegrator = new IntentIntegrator(Stock_Opname.this);
                    scanIntegrator.initiateScan();
                } catch (Exception e) {
                    Toast.makeText(Stock_Opname.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Action for Button Simpan
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SAVE();
            }
        });

        //Action for Button Batal
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel clears the form and fetches a fresh transaction number, the same as after
                // a successful save.
                Reset();
                new GET_NUM().execute("");
            }
        });
    }


    //================================================================================================================//
    //IMPLEMENTING FUNCTION
    //================================================================================================================//
    //Hitung ===========================================================================================================
    private void Hitung()
    {
        try
        {
            // An empty count stops here with a hint, and Save keeps whatever state it had.
            if((txtStock.getText().toString()).equals(""))
            {
                Toast.makeText(this, "Masukkan Jumlah Stock Saat Ini", Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                // A ParseException from any of the three fields aborts before Selisih or Subtotal
                // change.
                Stock = f.parse(txtStock.getText().toString()).doubleValue();
                Stock_Lalu = f.parse(txtStock_Lalu.getText().toString()).doubleValue();
                HPP = f.parse(txtHPP.getText().toString()).doubleValue();
            }
        } catch (ParseException e) {
            Toast.makeText(this, "Error " + e, Toast.LENGTH_SHORT).show();
            return;
        }

        //Calculation
        Selisih     = Stock - Stock_Lalu;
        Subtotal    = HPP * Selisih;
        //Formatting
        txtSelisih.setText(f.format(Selisih));
        txtSubtotal.setText(f.format(Subtotal));
        // Only a completed calculation enables Save.
        btnSave.setEnabled(true);
    }

    /**
     * Background task that builds the next transaction number: "A", then Global.IDKomputer, then
     * Global.Today, then a padded serial. It writes the result to No_Trx and shows it in
     * onPostExecute on the UI thread; z carries the error text.
     */
    public class GET_NUM extends AsyncTask<String,String,String>
    {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params)
        {
            Integer Temp = 0;
            try
            {
                Connection   SQL_Connection = SQL_Conn.Open();
                // Finds the highest existing number that starts with today's prefix for this
                // device; the LIKE pattern ending in % matches any serial after it.
                String       SQL_Query      = "SELECT MAX("+"[NoTrx]"+") AS MaxID FROM AturStock WHERE NoTrx LIKE 'A"+Global.IDKomputer+Global.Today+"%'";
                Statement st = SQL_Connection.createStatement();
                ResultSet rs = st.executeQuery(SQL_Query);
                String Hasil = "";

                while(rs.next()) {
                    // When no number exists yet for this prefix, MAX gives null and the serial
                    // starts at 1.
                    if(rs.getString(1)==null)
                    {
                        Temp = 1;
                        Hasil = Temp.toString();
                    }
                    else {
                        // The characters from index 9 onward are read as the serial, so this
                        // relies on the part before it being nine characters long. Example: a
                        // serial part "007" gives 7 + 1 = 8.
                        Temp = Integer.parseInt(rs.getString("MaxID").substring(9)) + 1;
                        Hasil = Temp.toString();
                    }
                }

                // Pads to three digits: 8 becomes "008", 42 becomes "042" and 123 stays "123".
                // Four or more digits get no padding.
                Integer LenSerial = Hasil.length();
                String SerialNumber = "";
                if (LenSerial==1){
                    SerialNumber = "00";
                } else if (LenSerial==2){
                    SerialNumber = "0";
                } else if (LenSerial==3){
                    SerialNumber = "";
                }
                No_Trx  = "A"+Global.IDKomputer+Global.Today+SerialNumber+ Temp.toString();
                isSuccess = true;

            }
            catch (Exception ex)
            {
                isSuccess = false;
                z = "Error GET_NUM "+ ex.toString();
            }
            // Returns z, which is empty on success; onPostExecute reads isSuccess and No_Trx
            // rather than this value.
            return z;

        }

        @Override
        protected void onPostExecute(String r) {
            // On failure, txtNo_Trx keeps whatever number it showed before.
            if(!isSuccess)
            {
                Toast.makeText(Stock_Opname.this, z, Toast.LENGTH_SHORT).show();
            }
            else
            {
                txtNo_Trx.setText(No_Trx);
            }
        }
    }

    //Cek Barang ===========================================================================================================
    private void CEK_Barang()
    {
        // Also stored in the static KodeBrg.
        KodeBrg = txtKodeBrg.getText().toString();
        try
        {
            //Online Mode
            Connection  SQL_Connection  = SQL_Conn.Open();
            // Matches both the code and Global.Lokasi, so an item stocked only at another location
            // counts as not found.
            String SQL_Query = "Select * From Lokasi_Stock_Table " +
                    "WHERE Kode=? " +
                    "AND Lokasi=?";
            PreparedStatement st = SQL_Connection.prepareStatement(SQL_Query);
            st.setString(1, KodeBrg);
            st.setString(2, String.valueOf(Global.Lokasi));
            ResultSet rs = st.executeQuery();
            // Disabled before the result is read, so any new lookup needs a new Hitung before
            // saving.
            btnSave.setEnabled(false);
            // Only the first matching row is used.
            if (!rs.next()) {
                    Toast.makeText(Stock_Opname.this, "Barang Tidak Ditemukan", Toast.LENGTH_SHORT).show();
                    // Not found clears the item details but keeps the typed code, the count and
                    // any earlier difference and subtotal.
                    txtNama.setText("");txtHPP.setText("");txtHarga.setText("");txtSatuan.setText("");txtStock_Lalu.setText("");
                } else {
                    Nama = rs.getString("Nama");
                    HPP = rs.getDouble("HPP");
                    Harga = rs.getDouble("Harga");
                    Satuan = rs.getString("Satuan");
                    Stock_Lalu = rs.getDouble("Stock");


                    txtNama.setText(Nama);
                    txtHarga.setText(f.format(Harga));
                    txtHPP.setText(f.format(HPP));
                    txtSatuan.setText(Satuan);
                    txtStock_Lalu.setText(f.format(Stock_Lalu));

                    // Focus moves to the count field so the user can type the counted quantity
                    // next.
                    txtStock.setFocusable(true);
                    txtStock.setFocusableInTouchMode(true);
                    txtStock.requestFocus();
                }
        }
        catch (Exception ex)
        {
            // Connection or SQL errors only show a toast; the fields keep their previous contents.
            Toast.makeText(this, "Error CEK_Barang "+ ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    //Cari ===========================================================================================================
    private void CARI()
    {
        // The label was set by the TextWatcher on txtKodeBrg.
        if(btnCari.getText().toString().equals("Cek"))
        {
            CEK_Barang();
        }
        else
        {
            // Setting the flag before leaving makes onResume look up KodeBrg on return.
            HasilCari = true;
            Find_Barang.Sumber= "Opname";
            Intent myIntent = new Intent(Stock_Opname.this, Find_Barang.class);
            startActivityForResult(myIntent, 1);
        }

    }

    //Reset ===========================================================================================================
    private void Reset()
    {
        // Clears every input and result except txtNo_Trx; callers follow this with GET_NUM.
        txtKodeBrg.setText("");
        txtNama.setText("");
        txtHPP.setText("");
        txtHarga.setText("");
        txtSatuan.setText("");
        txtStock_Lalu.setText("");
        txtStock.setText("");
        txtSelisih.setText("");
        txtSubtotal.setText("");

        btnSave.setEnabled(false);
        // Restores the label and disables Save, which only Hitung re-enables.
        btnSave.setText("Simpan");
        txtKodeBrg.requestFocus();
    }

    //Save ===========================================================================================================
    private void SAVE()
    {
        // Values are parsed back from the on-screen text, so what is saved matches what the user
        // sees.
        KodeBrg     = txtKodeBrg.getText().toString();
        try
        {
            No_Trx      = txtNo_Trx.getText().toString();
            Nama        = txtNama.getText().toString();
            // Each parse throws on empty or unparseable text; the catch below turns that into a
            // toast.
            Stock_Lalu  = f.parse(txtStock_Lalu.getText().toString()).doubleValue();
            Stock       = f.parse(txtStock.getText().toString()).doubleValue();
            Selisih     = f.parse(txtSelisih.getText().toString()).doubleValue();
            Harga       = f.parse(txtHarga.getText().toString()).doubleValue();
            HPP         = f.parse(txtHPP.getText().toString()).doubleValue();
            Subtotal    = f.parse(txtSubtotal.getText().toString()).doubleValue();

            Keterangan  = "-";
            Jurnal_ID   =  "Auto";

            //Online Mode
            Connection   SQL_Connection = SQL_Conn.Open();
            // Positional insert of twelve values: number, date, code, name, previous stock,
            // counted stock, difference, HPP, subtotal, note, journal id and location. The order
            // must match the AturStock columns.
            String   SQL_Query = "INSERT INTO AturStock " +"VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement st = SQL_Connection.prepareStatement(SQL_Query);
            st.setString(1, No_Trx);
            st.setString(2, String.valueOf(Global.Today));
            st.setString(3, KodeBrg);
            st.setString(4, Nama);
            st.setDouble(5, Stock_Lalu);
            st.setDouble(6, Stock);
            st.setDouble(7, Selisih);
            st.setDouble(8, HPP);
            st.setDouble(9, Subtotal);
            st.setString(10, Keterangan);
            st.setString(11, Jurnal_ID);
            st.setString(12, String.valueOf(Global.Lokasi));
            st.executeUpdate();

            // The remote stock for this item and location is set to the counted quantity, not
            // adjusted by the difference.
            SQL_Query = "Update Stock_Table " +"SET Stock=? "+"WHERE Kode=? AND Lokasi=?";
            st = SQL_Connection.prepareStatement(SQL_Query);
            st.setDouble(1, Stock);
            st.setString(2, KodeBrg);
            st.setString(3, String.valueOf(Global.Lokasi));
            st.executeUpdate();

            //Local database too
            SQL_Query = "UPDATE Barang SET Stock=? WHERE Kode=?";
            // The local Barang row is matched by code alone, with no location, and the stock is
            // passed as the text of the double.
            db.execSQL(SQL_Query, new Object[]{String.valueOf(Stock), KodeBrg});
        }
        catch (Exception e) {
            // On any error the form is kept as it is, with no reset and no new number.
            Toast.makeText(this, "Error Saving Data "+e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }


        Toast.makeText(Stock_Opname.this, "Save Sukses", Toast.LENGTH_SHORT).show();
        // After a save the form is cleared and a new number fetched, since the saved number is now
        // the highest for today.
        Reset();
        new GET_NUM().execute("");
    }

}
