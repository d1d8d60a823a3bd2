/*
 * Lets the user pick a customer from the local SQLite database "Salesoft" and passes the chosen
 * code back through a static field of the calling screen. Each text change stores the search text
 * in Nama and reloads the list through Show_List. Enter and the Refresh button also call
 * Show_List. A row tap copies that row's code to SO, SalesOrder or Sales, chosen by Sumber, and
 * closes the screen. Back instead sets that screen's search flag to false and closes.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Find_Customer extends AppCompatActivity {

    /**
     * A new adapter is built on every Show_List call, so the whole list is replaced rather than
     * updated.
     */
    SimpleAdapter ADAhere;
    SQLiteDatabase db;
    EditText txtCariNama;
    ListView ListView;
    /**
     * Last search text: the text watcher writes it and Show_List reads it. Enter reuses the value
     * from the latest change.
     */
    String Nama;
    Button btnRefresh;
    /**
     * The caller must set this before starting the screen. "SO" sends results to SO, "SalesOrder"
     * to SalesOrder, and any other value to Sales. A null value throws on row tap and on Back.
     */
    public static String Sumber;
    ArrayList<HashMap<String, String>> list;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_customer);
        setTitle("Cari Customer");
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);

        txtCariNama = (EditText) findViewById(R.id.txtCariNama);
        ListView = (ListView) findViewById(R.id.ListView);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);

        txtCariNama.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                Nama = txtCariNama.getText().toString();
                Show_List();
            }
        });
        txtCariNama.setOnKeyListener(new View.OnKeyListener()
        {

            public boolean onKey(View v, int KeyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (KeyCode == KeyEvent.KEYCODE_ENTER) {
                        Show_List();
                        return true;
                    }}
                return false;
            }
        });
        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The code comes from the Kode_C view of the tapped row, which Show_List fills
                // from the Customer table's Kode column.
                if (Sumber.equals("SO")){
                    SO.Kode_C = ((TextView) view.findViewById(R.id.Kode_C)).getText().toString();
                    finish();}
                else if (Sumber.equals("SalesOrder")){
                    SalesOrder.Kode_C = ((TextView) view.findViewById(R.id.Kode_C)).getText().toString();
                    finish();}
                else
                {
                    Sales.Kode_C = ((TextView) view.findViewById(R.id.Kode_C)).getText().toString();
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

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Each branch calls finish itself, so Back closes the screen without reaching the
        // superclass. The caller's flag is set to false, while a row tap leaves the flag alone and
        // sets the code instead.
        if ((keyCode == event.KEYCODE_BACK))
        {
            if (Sumber.equals("SO")) {
                SO.HasilCari = false;
                finish();

            }else if (Sumber.equals("SalesOrder")) {
                SalesOrder.Cari = false;
                finish();
            }else{
                Sales.HasilCari = false;
                finish();
            }
            return false;

        }
        return super.onKeyDown(keyCode, event);

    }

    private void Show_List()
    {
        try {
            // An empty search field lists every customer. Otherwise the name must contain the text
            // anywhere, and SQLite's NOCASE ignores case for ASCII letters. For example, "ani"
            // matches both "Daniel" and "ANI".
            String SQL="SELECT Kode,Nama,Alamat FROM Customer";
            String[] args=null;
            if (txtCariNama.length()>0){SQL="SELECT Kode,Nama,Alamat FROM Customer WHERE Nama LIKE ? COLLATE NOCASE";args=new String[]{"%"+Nama+"%"};}
            Cursor c=db.rawQuery(SQL,args);
            List<Map<String, String>> data = new ArrayList<Map<String, String>>();
            while (c.moveToNext())
            {
                // Keys A, B and C bind, in order, to the Kode_C, Nama and Alamat views below.
                Map<String, String> datum = new HashMap<String, String>(4);
                datum.put("A", c.getString(0));
                datum.put("B", c.getString(1));
                datum.put("C", c.getString(2));

                data.add(datum);
            }
            c.close();
            String[] from = {"A", "B","C"};
            int[] to = {R.id.Kode_C, R.id.Nama, R.id.Alamat};
            ADAhere = new SimpleAdapter(this, data, R.layout.find_customer_dg, from, to);
            ListView.setAdapter(ADAhere);
        }
        catch (Exception ex)
        {
            // Any query failure shows the exception text, and the previous list stays on screen.
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();

        }
    }
}
