/*
 * Queues item codes with a quantity into the Barcode_Pending table through the JDBC Connection
 * that SQL_Conn.Open returns, and lists that table below the form. A code is typed, scanned or
 * picked in Find_Barang, and CEK_Barang checks it against Barang. Only a hit fills the name, sets
 * the quantity to 1 and enables Save. SAVE inserts code, name and quantity, then Reset clears the
 * form and the Save handler reloads the list. As in Barang, the search screen hands its choice
 * back through the static KodeBrg and HasilCari, which onResume reads.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Barcode_Pending extends AppCompatActivity {
SQLiteDatabase db;
EditText txtKodeBrg,txtNama,txtJumlah;
Button btnSave,btnCari,btnScan;
SQL_Conn SQL_Conn;
SimpleAdapter ADAhere;
ArrayList<HashMap<String, String>> list;
ListView ListView;
/**
 * Static so the chosen code survives the trip to Find_Barang; onResume copies it into the code
 * field.
 */
public static String KodeBrg;
String Nama;
Integer Jumlah;
/**
 * CARI sets this before Find_Barang starts, and onResume clears it after acting on it.
 */
public static Boolean HasilCari =false;
/**
 * Parses the quantity text in the default locale.
 */
NumberFormat f = NumberFormat.getInstance();

@Override
protected void onResume() {
    super.onResume();
    // Only a return from the search screen triggers a lookup; a plain resume changes nothing.
    if(HasilCari.equals(true))
    {
        txtKodeBrg.setText(KodeBrg);
        CEK_Barang();
        HasilCari=false;
    }
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
    if (scanResult != null) {
        if ( scanResult.getContents() == null) {
            Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
        } else {
            txtKodeBrg.setText(scanResult.getContents());
            CEK_Barang();
        }
    } else {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.barcode_pending);
    SQL_Conn=new SQL_Conn();
    txtKodeBrg= (EditText)findViewById(R.id.txtKodeBrg);
    txtNama= (EditText)findViewById(R.id.txtNama);
    txtJumlah= (EditText)findViewById(R.id.txtJumlah);
    btnSave = (Button)findViewById(R.id.btnSave);
    btnCari = (Button)findViewById(R.id.btnCari);
    btnScan = (Button)findViewById(R.id.btnScan);
    ListView = (ListView)findViewById(R.id.ListView);

    txtKodeBrg.setFocusableInTouchMode(true);
    txtKodeBrg.setSelectAllOnFocus(true);
    // The name is never typed. It comes only from a successful lookup and is what SAVE stores.
    txtNama.setEnabled(false);
    txtJumlah.setEnabled(true);

    Toast.makeText(Barcode_Pending.this, "Pastikan Anda Terhubung Langsung Dengan Server", Toast.LENGTH_SHORT).show();

    txtKodeBrg.requestFocus();
    // Save stays off until CEK_Barang finds the code.
    btnSave.setEnabled(false);


    // Next or Done on the keyboard looks up the typed code.
    txtKodeBrg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                case KeyEvent.KEYCODE_ENTER:
                    CEK_Barang();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
    // CARI reads this label: "Cek" when the field has text, "Cari" when it is empty.
    txtKodeBrg.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (txtKodeBrg.length()>0){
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

    btnCari.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CARI();
        }
    });
    btnScan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                IntentIntegrator zxingIntegrator = new IntentIntegrator(Barcode_Pending.this);
                zxingIntegrator.initiateScan();
            }
            catch(Exception exp){
                Toast.makeText(Barcode_Pending.this,exp.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    });
    btnSave.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            SAVE();
            // The list reloads after every press, including when SAVE failed and showed an error.
            Show_List();
        }
    });

    // Shows the current table contents when the screen opens.
    Show_List();
}
/**
 * Exact match on Kode. With no matching row a message appears, the name is cleared and Save is
 * disabled.
 */
private void CEK_Barang() {
    KodeBrg=txtKodeBrg.getText().toString();
    try {
        // Each lookup opens a connection through SQL_Conn. A connect or query failure shows a
        // toast and leaves the name, quantity and Save state as they were.
        Connection con = SQL_Conn.Open();
        String query = "Select Kode,Nama From Barang WHERE Kode=?";
        PreparedStatement st = con.prepareStatement(query);
        st.setString(1, KodeBrg);
        ResultSet rs = st.executeQuery();

            if (!rs.next()) {
                Toast.makeText(Barcode_Pending.this,"Barang Tidak Ditemukan",Toast.LENGTH_SHORT).show();
                txtNama.setText("");btnSave.setEnabled(false);

            } else {
                Nama = rs.getString("Nama");
                 txtNama.setText( Nama);
                 // A hit sets the quantity to 1 and moves focus there so the user can change it
                 // before saving.
                 txtJumlah.setText("1");txtJumlah.setFocusable(true);txtJumlah.setFocusableInTouchMode(true);
                 txtJumlah.requestFocus();btnSave.setEnabled(true);
            }
    } catch (Exception e) {
        Toast.makeText(Barcode_Pending.this,"Error CEK_Barang "+e.toString(),Toast.LENGTH_SHORT).show();
    }

}

private void CARI() {
    if(btnCari.getText().toString().equals("Cek")){
        CEK_Barang();
    } else{
        // Set before launching so the onResume after the return looks up KodeBrg;
        // Find_Barang.Sumber is set to "Barcode Pending" for the search screen.
        HasilCari=true;
        Find_Barang.Sumber="Barcode Pending";
        startActivityForResult(new Intent(Barcode_Pending.this,Find_Barang.class),1);
    }


}

/**
 * The quantity is left as typed; the next successful lookup sets it back to 1.
 */
private void Reset(){
    txtKodeBrg.setText("");
    txtNama.setText("");btnSave.setEnabled(false);btnSave.setText("Simpan");
    txtKodeBrg.requestFocus();
}

/**
 * Any exception, from parsing or from the database, shows a toast and returns before Reset, so the
 * form keeps its values for another try.
 */
private void SAVE() {
    KodeBrg=txtKodeBrg.getText().toString();
    try {
        Nama = txtNama.getText().toString();
        // intValue drops the fraction, so "2.7" in an English locale is stored as 2. Empty text
        // makes f.parse throw.
        Jumlah = f.parse(txtJumlah.getText().toString()).intValue();

        Connection con = SQL_Conn.Open();
        // Values go in table column order: code, name, quantity.
        String query = "INSERT INTO Barcode_Pending VALUES (?,?,?)";
        PreparedStatement st = con.prepareStatement(query);
        st.setString(1, KodeBrg);
        st.setString(2, Nama);
        st.setInt(3, Jumlah);
        st.executeUpdate();

    } catch (Exception e) {
        Toast.makeText(Barcode_Pending.this,"Error Saving Data "+e.toString(),Toast.LENGTH_SHORT).show();
        return;
    }
    Toast.makeText(Barcode_Pending.this, "Sukses", Toast.LENGTH_SHORT).show();
Reset();
}


/**
 * Reads the whole table on each call into maps keyed A, B and C, which are bound to the Kode, Nama
 * and Jumlah views of each row. On failure a toast appears and the previous adapter stays on the
 * list with its old rows.
 */
private void Show_List(){
    list = new ArrayList < HashMap < String, String >> ();
    try{
        Connection con = SQL_Conn.Open();
        String query = "SELECT Barcode,Nama,Jumlah  FROM Barcode_Pending";

        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery(query);

        while (rs.next()){
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("A", rs.getString("Barcode"));
            map.put("B", rs.getString("Nama"));
            map.put("C",rs.getString("Jumlah"));
            list.add(map);
        }

        String[] from = {"A","B","C"};
        int[] to = {R.id.Kode,R.id.Nama,R.id.Jumlah};
        ADAhere = new SimpleAdapter(Barcode_Pending.this, list, R.layout.barcode_pending_dg, from, to);
        ListView.setAdapter(ADAhere);

    }catch(Exception ex){
        Toast.makeText(Barcode_Pending.this,ex.toString(),Toast.LENGTH_LONG).show();
    }
}

}
