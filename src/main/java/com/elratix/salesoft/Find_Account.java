/*
 * Searches the Akun_Daftar account list over a JDBC connection from SQL_Conn and hands a chosen
 * account code back through a static field. Sumber must be set first. Typing, Enter and the
 * refresh button rerun Show_List, which rebuilds the ListView. When Sumber is "Jurnal", a row tap
 * writes KodeAkun into Jurnal_Umum and closes. Nothing is listed until one of those events fires.
 */
package com.elratix.salesoft;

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

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Find_Account extends AppCompatActivity {
    /**
     * Must be set before a row is tapped, because the item-click handler calls equals on it to
     * decide where the chosen code goes.
     */
    public static String Sumber;

    NumberFormat f = NumberFormat.getInstance();

    String Nama;

    SimpleAdapter ADAhere;

    SQL_Conn SQL_Conn;

    Button btnRefresh;

    EditText txtCariNama;

    ArrayList<HashMap<String, String>> list;

    ListView ListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_account);

        // One SQL_Conn helper serves the whole activity; Show_List asks it for a new Connection on
        // each call.
        SQL_Conn = new SQL_Conn();

        setTitle("Cari Akun");
        txtCariNama = (EditText) findViewById(R.id.txtCariNama);
        ListView = (ListView) findViewById(R.id.ListView);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);

        txtCariNama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nama must be updated before Show_List, since the query binds it.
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
                // Only Enter's key-down is consumed; other keys return false, so typing still
                // reaches the EditText.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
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
                Stock_Opname.KodeBrg = ((TextView) view.findViewById(R.id.Kode)).getText().toString();
                finish();
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh rereads the box into Nama, so it searches the current text even if no
                // text-change event has fired.
                Nama = txtCariNama.getText().toString();
                Show_List();
            }
        });

        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With any other Sumber the tap writes nothing and the screen stays open.
                if (Sumber.equals("Jurnal"))
                {
                    Jurnal_Umum.KodeAkun = ((TextView) view.findViewById(R.id.KodeAkun)).getText().toString();
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears Jurnal_Umum.HasilCari before closing.
            Jurnal_Umum.HasilCari = false;
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens a connection, runs the query and closes them again on every call, which includes every
     * keystroke. The pattern is a plain substring: "kas" becomes "%kas%", and empty text becomes
     * "%%", listing all accounts.
     */
    private void Show_List() {
        try
        {
            List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

            Connection con = SQL_Conn.Open();

            String RawSQL = "SELECT KodeAkun, NamaAkun FROM Akun_Daftar WHERE NamaAkun LIKE ? ORDER By KodeAkun ASC" ;

            PreparedStatement stmt = con.prepareStatement(RawSQL);
            // Spaces are not expanded here, so "kas bank" binds "%kas bank%" and needs both words
            // adjacent and in that order.
            stmt.setString(1, "%" + Nama + "%");

            ResultSet rs = stmt.executeQuery();



            while(rs.next()){
                Map<String,String> map = new HashMap<String, String>();

                // ResultSet columns are 1-based: 1 is KodeAkun and 2 is NamaAkun, stored under A
                // and B for the adapter.
                map.put("A", rs.getString(1));
                map.put("B", rs.getString(2));

                // The cast is needed because map is declared as Map while the list holds HashMap;
                // it always succeeds, since map is built as a HashMap.
                list.add((HashMap<String, String>) map);
            };
            rs.close(); stmt.close(); con.close();

            String[] from = {"A", "B"};
            int[] to = {R.id.KodeAkun, R.id.NamaAkun};
            // Row layout find_account_dg must contain a KodeAkun view, because the click handler
            // reads the chosen code back from it.
            ADAhere = new SimpleAdapter(Find_Account.this, list, R.layout.find_account_dg, from, to);
            ListView.setAdapter(ADAhere);
        }
        catch (Exception ex)
        {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
