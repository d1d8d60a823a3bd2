/*
 * Shows a searchable, sortable stock list from the local "Salesoft" SQLite database, with optional
 * consignor and Jenis filters. The two spinners are filled from the Supplier and Jenis tables.
 * Choosing an entry looks up its code and stores it in two places: a hidden text field, and
 * KodeConsignor or KodeJenis. Show_List reads those fields, the search text and the OrderBy column
 * to build one of eight queries, then rebinds the ListView. Typing, Enter, the refresh button and
 * the column headers all call Show_List; a spinner change only updates the filter state, so the
 * list shows it on the next such call.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Daftar_Stock extends AppCompatActivity {
    /**
     * Formats HPP and Stock with the device locale's grouping, so 12500.0 shows as "12,500" in an
     * English locale; fraction digits are kept up to three.
     */
    NumberFormat f = NumberFormat.getInstance();

    /**
     * OrderBy is the column name spliced into ORDER BY, and only the header handlers change it, to
     * Nama, HPP or Stock. The Kode fields hold the codes used in the WHERE clause; the Nama fields
     * hold the spinner text they were looked up from.
     */
    String Nama, OrderBy = "Nama", KodeConsignor, NamaConsignor, KodeJenis, NamaJenis;

    SimpleAdapter ADAhere;

    SQLiteDatabase db;

    Spinner cboSupplier, cboJenis;
    ArrayAdapter AASupplier,AAJenis;

    TextView txtConsignor, txtJenis, lblNama, lblHPP, lblStock;

    Button btnRefresh;

    EditText txtCariNama;

    ArrayList<HashMap<String, String>> list;

    ListView ListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftar_stock);
        setTitle("Cari Barang");

        // The same database name is opened in Find_Barang, so both screens read the same Barang
        // table.
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE,null);
        txtCariNama = (EditText) findViewById(R.id.txtCariNama);
        ListView = (ListView) findViewById(R.id.ListView);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);
        cboSupplier = (Spinner) findViewById(R.id.cboSupplier);
        txtConsignor = (TextView) findViewById(R.id.txtConsignor);
        cboJenis = (Spinner) findViewById(R.id.cboJenis);
        txtJenis = (TextView) findViewById(R.id.txtJenis);
        lblNama = (TextView) findViewById(R.id.lblNama);
        lblHPP = (TextView) findViewById(R.id.lblHPP);
        lblStock = (TextView) findViewById(R.id.lblStock);


        // Both fills need the spinners found above, since each ends by attaching an adapter to its
        // spinner.
        Fill_cboSupplier();
        Fill_cboJenis();

        txtCariNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nama is refreshed on each change before Show_List, which builds the LIKE pattern
                // from it.
                Nama = txtCariNama.getText().toString();
                Show_List();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtCariNama.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter reruns the search and is consumed; every other key
                // returns false, so the EditText still handles it.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            Show_List();
                            return true;
                    }
                }
                return false;
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_List();
            }
        });

        lblNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three header labels pick the sort column. Sorting is always ascending, and
                // the current filters and search text are kept.
                OrderBy = "Nama";
                Show_List();
            }
        });

        lblHPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBy = "HPP";
                Show_List();
            }
        });

        lblStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBy = "Stock";
                Show_List();
            }
        });

        cboSupplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the code lookup runs here, not Show_List, so the new filter shows up on the
                // next search, refresh or header click.
                NamaConsignor = cboSupplier.getSelectedItem().toString();
                CEK_Supplier();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cboJenis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NamaJenis = cboJenis.getSelectedItem().toString();
                CEK_Jenis();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears the HasilCari flags held by Add_Item and Barang, then closes this
            // screen.
            Add_Item.HasilCari = false;
            Barang.HasilCari = false;
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void Show_List() {
        try
        {
            String RawSQL;

            // Branches are: no filter, consignor only, Jenis only, and both. Jenis<>1000 applies
            // only when no Jenis is chosen.
            if(txtConsignor.getText().equals("") && txtJenis.getText().equals("") ) {
                // Within each branch, non-empty search text adds the LIKE clause; empty text lists
                // every row the filters allow.
                if (txtCariNama.length() > 0)
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Jenis<>1000 AND Nama LIKE ? COLLATE NOCASE Order By " + OrderBy + " ASC";
                else
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Jenis<>1000 Order By " + OrderBy + " ASC";
            }else if(!txtConsignor.getText().equals("") && txtJenis.getText().equals("") ){
                if (txtCariNama.length() > 0)
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Consignor='" + KodeConsignor + "' AND Jenis<>1000 AND Nama LIKE ? COLLATE NOCASE Order By " + OrderBy + " ASC";
                else
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Consignor='" + KodeConsignor + "' AND Jenis<>1000 Order By " + OrderBy + " ASC";
            }else if(txtConsignor.getText().equals("") && !txtJenis.getText().equals("") ){
                if (txtCariNama.length() > 0)
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Jenis='" + KodeJenis + "' AND Nama LIKE ? COLLATE NOCASE Order By " + OrderBy + " ASC";
                else
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Jenis='" + KodeJenis + "' Order By "+ OrderBy + " ASC";
            }else{
                if (txtCariNama.length() > 0)
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Jenis='" + KodeJenis + "' AND  Consignor='" + KodeConsignor + "' AND Nama LIKE ? COLLATE NOCASE Order By " + OrderBy + " ASC";
                else
                    RawSQL = "SELECT Kode,Nama,HPP,Stock,Satuan FROM Barang WHERE Jenis='" + KodeJenis + "' AND  Consignor='" + KodeConsignor + "'  Order By "+ OrderBy + " ASC";
            }

            // The search pattern is bound only when the query has a LIKE placeholder
            String[] args = txtCariNama.length() > 0 ? new String[]{"%" + Nama.replace(" ", " %") + "%"} : null;

            // Spaces in the search text become " %", so "kopi susu" binds "%kopi %susu%". That
            // matches "Kopi Bubuk Susu" case-insensitively but not "Susu Kopi".
            Cursor cursor = db.rawQuery(RawSQL, args);
            List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();

                // Keys A to E follow the SELECT's column order: Kode, Nama, formatted HPP,
                // formatted Stock and Satuan, paired with the view ids below.
                map.put("A", cursor.getString(0));
                map.put("B", cursor.getString(1));
                map.put("C", f.format(cursor.getDouble(2)));
                map.put("D", f.format(cursor.getDouble(3)));
                map.put("E", cursor.getString(4));

                list.add(map);
            }
            // Each call builds a fresh list and a new adapter, so old rows are replaced rather
            // than merged.
            cursor.close();
            String[] from = {"A", "B", "C", "D", "E"};
            int[] to = {R.id.Kode, R.id.Nama, R.id.HPP, R.id.Stock, R.id.Satuan};
            ADAhere = new SimpleAdapter(Daftar_Stock.this, list, R.layout.daftar_stock_dg, from, to);
            ListView.setAdapter(ADAhere);
        }
        catch (Exception ex)
        {
            // Any query or binding error appears as a short toast with the exception text.
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void Fill_cboSupplier()
    {
        ArrayList<String> spinnerArray = new ArrayList<String>();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM Supplier Order By Nama ASC", null);

            // "ALL CONSIGNOR" sits at position 0 as the first selection. Unless a supplier bears
            // that name, CEK_Supplier finds no row for it and clears the consignor filter.
            spinnerArray.add("ALL CONSIGNOR");

            while (cursor.moveToNext()) {
                // Column 1 of Supplier is shown as the entry text; CEK_Supplier later matches that
                // text against Nama and reads the code from column 0.
                spinnerArray.add(cursor.getString(1));

                AASupplier = new ArrayAdapter<String>(this,
                        R.layout.daftar_stock_cbosupplier, spinnerArray);
            }
        } catch (Exception e) {

        }

        // This adapter, built after the try, is the one attached, holding every entry collected
        // before any exception.
        AASupplier = new ArrayAdapter<String>(this,
                R.layout.daftar_stock_cbosupplier, spinnerArray);

        AASupplier.setDropDownViewResource(R.layout.daftar_stock_cbosupplier_dropdown);
        cboSupplier.setAdapter(AASupplier);
    }

    private void Fill_cboJenis()
    {
        ArrayList<String> spinnerArray = new ArrayList<String>();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM Jenis Order By NamaJenis ASC", null);

            // "ALL JENIS" at position 0 works like "ALL CONSIGNOR": unless a Jenis row bears that
            // name, its lookup finds nothing, so KodeJenis and txtJenis are cleared.
            spinnerArray.add("ALL JENIS");

            while (cursor.moveToNext()) {
                spinnerArray.add(cursor.getString(1));

                AAJenis = new ArrayAdapter<String>(this,
                        R.layout.daftar_stock_cbojenis, spinnerArray);
            }
        } catch (Exception e) {

        }

        AAJenis = new ArrayAdapter<String>(this,
                R.layout.daftar_stock_cbojenis, spinnerArray);

        AAJenis.setDropDownViewResource(R.layout.daftar_stock_cbojenis_dropdown);
        cboJenis.setAdapter(AAJenis);
    }


    private void CEK_Supplier() {
        // The bound name must match the spinner text exactly; when several suppliers share a name,
        // moveToFirst takes the first row's code.
        Cursor cursor = db.rawQuery("SELECT * FROM Supplier WHERE Nama=?", new String[]{NamaConsignor});
        if (cursor.moveToFirst()) {

            // An empty code is handled like no match. This keeps txtConsignor, which Show_List
            // tests to pick a branch, in step with KodeConsignor, which it puts into the SQL.
            if (cursor.getString(0).isEmpty()) {
                txtConsignor.setText("");
                KodeConsignor="";
            } else {
                txtConsignor.setText(cursor.getString(0));
                KodeConsignor=cursor.getString(0);
            }
        } else {
            txtConsignor.setText("");
            KodeConsignor="";
        }
        cursor.close();
    }

    private void CEK_Jenis() {
        // Mirrors CEK_Supplier for Jenis. Column 0 of the first row with this NamaJenis becomes
        // KodeJenis and txtJenis, or both are cleared when there is no row or the code is empty.
        Cursor cursor = db.rawQuery("SELECT * FROM Jenis WHERE NamaJenis=?", new String[]{NamaJenis});
        if (cursor.moveToFirst()) {

            if (cursor.getString(0).isEmpty()) {
                txtJenis.setText("");
                KodeJenis="";
            } else {
                txtJenis.setText(cursor.getString(0));
                KodeJenis=cursor.getString(0);
            }
        } else {
            txtJenis.setText("");
            KodeJenis="";
        }
        cursor.close();
    }

}
