/*
 * Builds a form that adds a customer record to the local SQLite database. On start, GET_NUM works
 * out the next customer code in the background. When it succeeds, GET_NUM shows the code and then
 * fills the price-tier spinner. The spinner listener keeps TipeHarga in step with the chosen tier.
 * Pressing Save runs SAVE, which takes the text fields on the UI thread, inserts the row in the
 * background and closes the screen if the insert succeeds.
 */
package com.elratix.salesoft;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

public class Add_Customer extends AppCompatActivity {
    Button btnSave;
    EditText txtKode_C, txtNama, txtAlamat, txtRegion, txtTelp;
    SQLiteDatabase db;
    /**
     * Values shared between the UI and the two background tasks: Kode_C is written by GET_NUM, the
     * text values by SAVE.onPreExecute, and TipeHarga by the spinner listener.
     */
    String Kode_C,Nama,Alamat,Region,Telp,TipeHarga;
    Spinner cboHarga;
    ArrayAdapter AAHarga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_customer);
        // Opens the same "Salesoft" database that Add_Item opens; the handle is kept for the
        // activity's life and closed in onDestroy.
        db = openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);

        txtKode_C = (EditText) findViewById(R.id.txtKode_C);
        txtNama = (EditText) findViewById(R.id.txtNama);
        txtAlamat= (EditText) findViewById(R.id.txtAlamat);
        txtRegion= (EditText) findViewById(R.id.txtRegion);
        txtTelp= (EditText) findViewById(R.id.txtTelp);
        cboHarga = (Spinner) findViewById(R.id.cboHarga);
        btnSave = (Button) findViewById(R.id.btnSave);

        // The code is generated by GET_NUM, so the field is display-only.
        txtKode_C.setEnabled(false);
        // Default tier until the spinner has items; a failed GET_NUM leaves the spinner empty and
        // this value in place.
        TipeHarga="Standard";
        txtNama.requestFocus();

        new GET_NUM().execute("");

        cboHarga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter in Fill_cboHarga selects the first item and fires this, so
                // TipeHarga becomes "Standard" again at that point.
                TipeHarga=cboHarga.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                TipeHarga="Standard";
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SAVE().execute("");
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }
    /**
     * onPreExecute runs on the UI thread, so the views are read there; doInBackground only uses
     * the copied strings.
     */
    private class SAVE extends AsyncTask<String, String, String> {

        String message = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            Nama=txtNama.getText().toString();
            Alamat =txtAlamat.getText().toString();
            Region=txtRegion.getText().toString();
            Telp=txtTelp.getText().toString();
        }

        @Override
        protected void onPostExecute(String s) {
            // On failure the screen stays open with the error text so the user can press Save
            // again; only a successful insert closes it.
            if (isSuccess == false) {
                Toast.makeText(Add_Customer.this, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Add_Customer.this, "Save Success" , Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @Override
        protected String doInBackground(String... Params) {
            try {
                // Baru is always 1, marking the customer new for the upload. If GET_NUM
                // failed, Kode_C is still null.
                db.execSQL("INSERT INTO Customer (Kode,Nama,Alamat,Region,Telepon,TipeHarga,Baru) VALUES(?,?,?,?,?,?,1)",
                        new Object[]{Kode_C, Nama, Alamat, Region, Telp, TipeHarga});

                isSuccess = true;
            } catch (Exception ex) {
                isSuccess = false;
                message = "Gagal Menyimpan  " + ex.toString();
            }
            return message;
        }
    }
    public class GET_NUM extends AsyncTask<String, String, String> {
        String message = "";
        Boolean isSuccess = false;
        @Override
        protected void onPreExecute() {}

        @Override
        protected void onPostExecute(String s) {
            if (isSuccess == false) {
                Toast.makeText(Add_Customer.this, message, Toast.LENGTH_SHORT).show();
            } else {
                txtKode_C.setText(Kode_C);
                Fill_cboHarga();
            }
        }

        @Override
        protected String doInBackground(String... Params) {
            try {
                Integer NUM = 0;
                Integer Stringlen;
                String NEW_NUM="";
                String pattern="";
                // Takes the highest existing code that starts with this device's prefix. Because
                // the codes built here share one zero-padded width, text order matches numeric
                // order.
                Cursor c = db.rawQuery("SELECT MAX(Kode) AS MaxID FROM Customer WHERE Kode LIKE '" + Global.IDKomputer + "%'", null);

                try {
                if (c.moveToFirst()) {
                    // MAX returns a single row whose value is null when no code matches, which
                    // starts the sequence at 1.
                    if (c.getString(0) == null) {
                        NEW_NUM = "1";
                        NUM = 1;
                    } else {
                        // Drops the first two characters and parses the rest as the number. A
                        // remainder that is not numeric throws and ends in the catch below.
                        NUM = Integer.parseInt(c.getString(0).substring(2)) + 1;
                        NEW_NUM = NUM.toString();
                    }}
                } finally {c.close();}
                // Example: if the highest suffix is "000041", NUM is 42, NEW_NUM is "42" (length
                // 2), the pattern is "0000" and the new code is the prefix plus "000042".
                Stringlen = NEW_NUM.length();

                // zero-pad the number to six digits
                if (Stringlen == 1){pattern="00000";}
                else if (Stringlen == 2){pattern="0000";}
                else if (Stringlen == 3){pattern="000";}
                else if (Stringlen == 4){pattern="00";}
                else if (Stringlen == 5){pattern="0";}
                else if (Stringlen == 6){pattern="";}

                // A number of seven or more digits leaves the pattern empty, so it is used
                // unpadded.
                Kode_C= Global.IDKomputer + pattern + NUM.toString();
                isSuccess = true;
            } catch (Exception ex) {
                isSuccess = false;
                message ="Error GET_NUM " + ex.toString();
            }
            return message;
        }
    }
    /**
     * Gives the three tiers the customer can be assigned. These strings are the same values that
     * Add_Item.CEK_Barang compares TipeHarga against to choose a price column.
     */
    private void Fill_cboHarga (){
        ArrayList<String> ArtiHarga=new ArrayList<String>();
        ArtiHarga.add("Standard");
        ArtiHarga.add("Grosir");
        ArtiHarga.add("Grosir Special");

        AAHarga=new ArrayAdapter<String>(this,R.layout.add_customer_cboharga,ArtiHarga);
        AAHarga.setDropDownViewResource(R.layout.add_customer_cboharga_dropdown);

        cboHarga.setAdapter(AAHarga);
    }

}
