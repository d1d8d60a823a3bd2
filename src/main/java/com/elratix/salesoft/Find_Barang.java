/*
 * Item picker over the local Salesoft database's Barang table, showing code, name, price, stock
 * and unit filtered by the search text. A tap copies the item code into a static KodeBrg field of
 * the screen named by Sumber, then closes. Typing, Enter and the refresh button rebuild the list
 * through Show_List; nothing is shown until one of them fires. The database opened in onCreate is
 * closed in onDestroy.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Find_Barang extends AppCompatActivity {
    /**
     * Must be set before a row is tapped. Recognised values are "Sales", "Barang", "Opname" and
     * "Barcode Pending"; any other value makes a tap do nothing.
     */
    public static String Sumber;

    NumberFormat f = NumberFormat.getInstance();

    String Nama;

    String TipeHarga = Add_Item.TipeHarga;

    SimpleAdapter ADAhere;

    SQLiteDatabase db;

    Button btnRefresh;

    EditText txtCariNama;

    ArrayList<HashMap<String, String>> list;

    ListView ListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_barang);
        setTitle("Cari Barang");

        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE,null);
        txtCariNama = (EditText) findViewById(R.id.txtCariNama);
        ListView = (ListView) findViewById(R.id.ListView);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);

        txtCariNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nama is updated on each change before Show_List builds the pattern from it.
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
                // Only Enter's key-down reruns the search and is consumed; other keys return false
                // and reach the EditText.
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

        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch reads the tapped row's Kode view and stores it before finish(), so
                // the value is set before this screen closes.
                if (Sumber.equals("Sales")) {
                    Add_Item.KodeBrg = ((TextView) view.findViewById(R.id.Kode)).getText().toString();
                    finish();
                }
                else if(Sumber.equals("Barang")) {
                    Barang.KodeBrg = ((TextView) view.findViewById(R.id.Kode)).getText().toString();
                    finish();
                }
                else if(Sumber.equals("Opname")) {
                    // The chained assignment gives Stock_Opname.KodeBrg and StockOpname.KodeBrg
                    // the same code.
                    Stock_Opname.KodeBrg = StockOpname.KodeBrg = ((TextView) view.findViewById(R.id.Kode)).getText().toString();
                    finish();
                }
                else if(Sumber.equals("Barcode Pending")) {
                    Barcode_Pending.KodeBrg = ((TextView) view.findViewById(R.id.Kode)).getText().toString();
                    finish();
                }
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_List();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with openOrCreateDatabase in onCreate; the handle cannot be queried after this.
        db.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears the HasilCari flags of Add_Item and Barang before closing.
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
            String[] args = null;

            // Spaces in the search text become " %", so "gula pasir" binds "%gula %pasir%". That
            // matches "Gula Merah Pasir" case-insensitively but not "Pasir Gula".
            if (txtCariNama.length() > 0) {
                RawSQL = "SELECT Kode,Nama,Harga,Stock,Satuan FROM Barang WHERE Nama LIKE ? COLLATE NOCASE";
                args = new String[]{"%" + Nama.replace(" ", " %") + "%"};
            }
            else
                RawSQL = "SELECT Kode,Nama,Harga,Stock,Satuan  FROM Barang";

            // Empty text lists every Barang row with no Jenis filter. Neither query has ORDER BY,
            // so rows come in whatever order SQLite returns them.
            Cursor cursor = db.rawQuery(RawSQL, args);
            List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();

                // Harga is shown rather than HPP and lands in the Jumlah view through key C; both
                // C and D pass through the locale NumberFormat.
                map.put("A", cursor.getString(0));
                map.put("B", cursor.getString(1));
                map.put("C", f.format(cursor.getDouble(2)));
                map.put("D", f.format(cursor.getDouble(3)));
                map.put("E", cursor.getString(4));

                list.add(map);
            }
            cursor.close();
            String[] from = {"A", "B", "C", "D", "E"};
            // Row layout find_barang_dg must contain a Kode view, since the click handler reads
            // the chosen code from it.
            int[] to = {R.id.Kode, R.id.Nama, R.id.Jumlah, R.id.Stock, R.id.Satuan};
            ADAhere = new SimpleAdapter(Find_Barang.this, list, R.layout.find_barang_dg, from, to);
            ListView.setAdapter(ADAhere);
        }
        catch (Exception ex)
        {
            // Errors appear as a short toast with the exception text.
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
