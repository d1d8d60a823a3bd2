/*
 * Lets the user search the local SQLite Barang table by name or code, optionally within one
 * category (Jenis), and shows up to 50 matches as cards in a two-column grid. Tapping a card
 * writes its code into the static KodeBrg of the screen named by Sumber and closes this one.
 * Callers set the static PredefinedText and Sumber before starting it. The sync button downloads
 * the product list for Global.Lokasi from the server over JDBC into Barang and, only if that
 * succeeds, downloads Barang_Multi_Harga. Both lookups and downloads run through AsyncTasks, with
 * onPreExecute showing the progress bar and onPostExecute hiding it.
 */
package com.elratix.salesoft;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Find_Barang_Card extends AppCompatActivity {
    /**
     * Search box; every text change reruns Show_List with the current category.
     */
    EditText txtCariNama;
    /**
     * Category dropdown showing NamaJenis; the picked position indexes KodeJenis.
     */
    private AutoCompleteTextView cboJenis;
    /**
     * Category codes kept in the same order as NamaJenis, with "" at index 0 for "All".
     */
    ArrayList<String> KodeJenis;
    ArrayList<String> NamaJenis;

    /**
     * Text placed in the search box when the screen opens; set by the caller before starting it.
     */
    public static String PredefinedText;
    /**
     * Picks which screen receives the tapped code: "Barang", "Sales", "Opname" or "Barcode
     * Pending"; any other value leaves this screen open after a tap.
     */
    public static String Sumber;

    Button btnRefresh, btnSync;
    /**
     * Default-locale formatter for the stock and price text, so separators follow the device
     * locale.
     */
    NumberFormat f = NumberFormat.getInstance();
    ProgressBar PBar;

    GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private Find_Barang_Card_Adapter adapter;
    private ArrayList<Find_Barang_Card_Data> barangArrayList;

    SQLiteDatabase db;
    /**
     * Current category code and search text, shared by the listeners and Show_List.
     */
    String Jenis, Nama;

    SQL_Conn SQL_Conn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_barang_card);

        PBar = findViewById(R.id.PBar);
        PBar.setVisibility(View.GONE);
        SQL_Conn = new SQL_Conn();

        // One database handle used by the lookup, category load and both downloads on this screen.
        db = openOrCreateDatabase("Salesoft", SQLiteDatabase.OPEN_READWRITE, null);

        txtCariNama = findViewById(R.id.txtCariNama);
        cboJenis = findViewById(R.id.cboJenis);
        btnRefresh = findViewById(R.id.btnRefresh);
        btnSync = findViewById(R.id.btnSync);

        layoutManager = new GridLayoutManager(this, 2);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The code is read from the tapped card's Kode TextView, not from barangArrayList by
        // position.
        recyclerView.addOnItemTouchListener(
                new Find_Barang_Card_RecyclerItemClickListener(Find_Barang_Card.this, recyclerView, new Find_Barang_Card_RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        String KodeBrg = ((TextView) view.findViewById(R.id.Kode)).getText().toString();

                        // Each case hands the code over through that screen's static field, then
                        // finish() returns to it.
                        switch (Sumber) {
                            case "Barang":
                                Barang.KodeBrg = KodeBrg;
                                finish();
                                break;
                            case "Sales":
                                Sales.KodeBrg = KodeBrg;
                                finish();
                                break;
                            case "Opname":
                                StockOpname.KodeBrg = KodeBrg;
                                finish();
                                break;
                            case "Barcode Pending":
                                Barcode_Pending.KodeBrg = KodeBrg;
                                finish();
                                break;
                        }

                    }
                    @Override public void onLongItemClick(View view, int position) {

                    }
                })
        );

        // Text is set before the TextWatcher is attached, so this preset does not start its own
        // query; PopulateJenis must run before Show_List so that Jenis is "" rather than null.
        txtCariNama.setText(PredefinedText);
        PopulateJenis();
        Show_List(Jenis);
        txtCariNama.requestFocus();

        //Triggers
        txtCariNama.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // Nama is updated here and again in onPreExecute, so the query always uses the box's
            // latest text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Nama = txtCariNama.getText().toString();
                Show_List(Jenis);
            }
            public void afterTextChanged(Editable s) {
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Show_List(Jenis);
            }
        });
        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a result of 1 starts the download chain Barang then Barang_Multi_Harga.
                MsgBox.YNC(Find_Barang_Card.this, "Pastikan anda terhubung dengan server\nLanjutkan?", result -> {
                    if (result == 1) {
                        Barang();
                    }
                });
            }
        });
        cboJenis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid because NamaJenis and KodeJenis are built in the same order, with "All"
                // and "" both at index 0.
                Jenis = KodeJenis.get(position);
                Show_List(Jenis);
            }
        });
    }

    //region Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the search flags on Sales, Barang and StockOpname, then closes without setting
        // any KodeBrg.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Sales.CariBarang = false;
            Barang.HasilCari = false;
            StockOpname.Cari = false;
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    //endregion

    //region Populate
    public void Show_List(String KodeJenis) {
        new AsyncTasks() {
            String message = "";
            Boolean isSuccess = false;
            final List<Map<String, String>> data = null;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
                // Reads the box again right before the query, so a fast typist's latest text is
                // used.
                Nama = txtCariNama.getText().toString();

            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);

                if (!isSuccess) {
                    Toast.makeText(Find_Barang_Card.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    // A new adapter over the freshly built list replaces the old one on every
                    // successful search.
                    adapter = new Find_Barang_Card_Adapter(barangArrayList);
                    recyclerView.setAdapter(adapter);
                }
            }
            @Override
            public void doInBackground() {
                try{
                    String Where = "";
                    String[] Args = null;

                    // An empty code is the "All" entry from PopulateJenis, so no Jenis filter is
                    // applied.
                    if (KodeJenis.isEmpty()){
                        if (txtCariNama.length() > 0) {
                            // Each space becomes " %", so the words must appear in order. Example:
                            // "kopi susu" becomes "%kopi %susu%", which matches "Kopi Bubuk Susu".
                            String Cari = "%" + Nama.replace(" ", " %") + "%";
                            Where = "SELECT Kode,Nama,Harga,Stock,Satuan FROM Barang WHERE Nama LIKE ? OR Kode LIKE ?  COLLATE NOCASE LIMIT 50";
                            Args = new String[]{Cari, Cari};
                        } else {
                            Where = "SELECT Kode,Nama,Harga,Stock,Satuan  FROM Barang LIMIT 50";
                        }
                    } else {
                        if (txtCariNama.length() > 0) {
                            String Cari = "%" + Nama.replace(" ", " %") + "%";
                            // The parentheses keep the Jenis filter over both LIKE tests; without
                            // them a code match from another category would also be returned.
                            Where = "SELECT Kode,Nama,Harga,Stock,Satuan FROM Barang WHERE Jenis=? AND (Nama LIKE ? OR Kode LIKE ?  COLLATE NOCASE) LIMIT 50";
                            Args = new String[]{KodeJenis, Cari, Cari};
                        } else {
                            Where = "SELECT Kode,Nama,Harga,Stock,Satuan  FROM Barang WHERE Jenis=? LIMIT 50";
                            Args = new String[]{KodeJenis};
                        }
                    }
                    // Parameters are bound through ?, so search text containing quotes does not
                    // break the SQL.
                    Cursor c = db.rawQuery(Where, Args);

                    // The field is replaced rather than cleared, and onPostExecute binds whichever
                    // list was built last.
                    barangArrayList = new ArrayList<Find_Barang_Card_Data>();
                    while (c.moveToNext()){
                        // Stock becomes one display line. Example: Stock 12.5 and Satuan "PCS"
                        // give "Stock  : 12.5  PCS" in a dot-decimal locale. Harga is formatted
                        // the same way, without a unit.
                        barangArrayList.add(new Find_Barang_Card_Data(c.getString(c.getColumnIndex("Kode")),
                                c.getString(c.getColumnIndex("Nama")),
                                "Stock  : " + f.format(c.getDouble(c.getColumnIndex("Stock"))) + "  " + c.getString(c.getColumnIndex("Satuan")),
                                f.format(c.getDouble(c.getColumnIndex("Harga")))));
                    }
                    isSuccess = true;
                    c.close();
                } catch (Exception ex) {
                    message = ("Error " + ex );
                }
            }
        }.execute();
    }

    /**
     * Downloads every product for Global.Lokasi from Barangs_MultiLokasi and replaces the local
     * Barang table with it. On success, onPostExecute starts Barang_Multi_Harga. On failure, it
     * shows the error and skips that step.
     */
    private void Barang() {
        new AsyncTasks() {
            String message = "";
            Boolean isSuccess = false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
                if (!isSuccess) {
                    Toast.makeText(Find_Barang_Card.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    Barang_Multi_Harga();
                }
            }

            @Override
            public void doInBackground() {
                try{
                    Connection con = SQL_Conn.Open();
                    String query = "";

                    query = "SELECT Kode,Nama,Harga,Harga_G,Harga_GS,Harga_DO,Stock,Jenis,Satuan,Satuan_G,HPP,Disc,BKP,Consignor,Point_Enabled FROM Barangs_MultiLokasi WHERE Lokasi=?";
                    PreparedStatement st = con.prepareStatement(query);
                    // The location is bound as text for the Lokasi parameter.
                    st.setString(1, String.valueOf(Global.Lokasi));
                    ResultSet rs = st.executeQuery();
                    // One ContentValues is reused for all rows; each of its keys is put again on
                    // every row, so no value carries over from the previous row.
                    ContentValues Val = new ContentValues();
                    // The delete runs inside the transaction with the inserts, so a failed download
                    // keeps the old rows.
                    db.beginTransaction();
                    try {
                    db.execSQL("DELETE FROM Barang");
                    while (rs.next()) {
                        Val.put("Kode", rs.getString("Kode"));
                        Val.put("Nama", rs.getString("Nama"));
                        Val.put("Harga", rs.getDouble("Harga"));
                        Val.put("Harga_G", rs.getDouble("Harga_G"));
                        Val.put("Harga_GS", rs.getDouble("Harga_GS"));
                        Val.put("Harga_DO", rs.getDouble("Harga_DO"));
                        Val.put("Stock", rs.getDouble("Stock"));
                        Val.put("Jenis", rs.getInt("Jenis"));
                        Val.put("Satuan", rs.getString("Satuan"));
                        Val.put("Satuan_G", rs.getString("Satuan_G"));
                        Val.put("HPP", rs.getDouble("HPP"));
                        Val.put("Disc", rs.getDouble("Disc"));
                        Val.put("BKP", rs.getInt("BKP"));
                        Val.put("Consignor", rs.getString("Consignor"));
                        Val.put("Point_Enabled", rs.getInt("Point_Enabled"));
                        // Downloaded rows start with Edited and Baru set to 0.
                        Val.put("Edited", 0);
                        Val.put("Baru", 0);
                        db.insert("Barang", null, Val);
                    }
                    db.setTransactionSuccessful();
                    } finally {
                    db.endTransaction();
                    }
                    isSuccess = true;
                } catch (Exception ex) {
                    isSuccess = false;
                    message = ("Error On Downloading Barang " + ex );
                }
            }
        }.execute();
    }
    /**
     * Replaces the local Barang_Multi_Harga table with every row of Barang_Multi_Harga_Q, with no
     * location filter. It runs only after Barang succeeds. onPostExecute only hides the progress
     * bar, so this step's isSuccess and message are not shown to the user.
     */
    private void Barang_Multi_Harga() {
        new AsyncTasks() {
            String message = "";
            Boolean isSuccess = false;

            @Override
            public void onPreExecute() {
                PBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPostExecute() {
                PBar.setVisibility(View.GONE);
            }

            @Override
            public void doInBackground() {
                // The delete is in the same transaction as the inserts, so a failed download keeps
                // the old rows.
                db.beginTransaction();
                try{
                    // The local delete runs before the server connection is opened, but rolls back
                    // if the connection or download throws.
                    db.execSQL("DELETE FROM Barang_Multi_Harga");

                    Connection con = SQL_Conn.Open();
                    String query = "SELECT * FROM Barang_Multi_Harga_Q";
                    Statement st = con.createStatement();
                    ResultSet rs = st.executeQuery(query);
                    ContentValues Val = new ContentValues();

                    while (rs.next()) {
                        Val.put("Kode", rs.getString("Kode"));
                        Val.put("Qty_Min", rs.getDouble("Qty_Min"));
                        Val.put("HPP", rs.getDouble("HPP"));
                        Val.put("Harga_Gab", rs.getDouble("Harga_Gab"));
                        Val.put("Harga", rs.getDouble("Harga"));
                        Val.put("Margin", rs.getDouble("Margin"));
                        Val.put("Keterangan", rs.getString("Keterangan"));
                        Val.put("Barcode", rs.getString("Barcode"));
                        db.insert("Barang_Multi_Harga", null, Val);
                    }
                    db.setTransactionSuccessful();
                    isSuccess = true;
                } catch (Exception ex) {
                    isSuccess = false;
                    message = ("Error On Downloading Multi Harga " + ex );
                } finally {
                    db.endTransaction();
                }
            }
        }.execute();
    }

    /**
     * Fills the category dropdown from the local Jenis table and selects "All", setting Jenis to
     * "". If this throws, a toast is shown and Jenis keeps its earlier value, which is null on the
     * first call.
     */
    private void PopulateJenis() {
        try {
            Cursor c = db.rawQuery("Select * From Jenis", null);
            NamaJenis = new ArrayList<>();
            KodeJenis = new ArrayList<>();
            NamaJenis.add("All");
            KodeJenis.add("");
            String namaJenis;
            String kodeJenis;

            while (c.moveToNext()) {
                namaJenis = c.getString(c.getColumnIndex("NamaJenis"));
                kodeJenis = c.getString(c.getColumnIndex("KodeJenis"));
                NamaJenis.add(namaJenis);
                KodeJenis.add(kodeJenis);
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, NamaJenis);
            cboJenis.setAdapter(arrayAdapter);
            // Passing false sets the text without filtering or opening the dropdown list.
            cboJenis.setText(cboJenis.getAdapter().getItem(0).toString(), false);
            Jenis = KodeJenis.get(0);
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "ERROR Load EDC", Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

}
