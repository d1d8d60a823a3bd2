/*
 * Runs the screen that adds one line item to an invoice that another screen is building. The
 * static Sumber picks which screen (SO, SalesOrder or Sales) supplies the price tier and invoice
 * number. The same screen gets the invoice number back, together with a cleared Baru flag, after
 * the line is saved. An item code can be typed, picked in Find_Barang or scanned with the ZXing
 * integrator. Each route ends in CEK_Barang, which loads the product and prices it. Text watchers
 * on price, discount and quantity rerun Hitung to keep the totals current. GET_Idx finds the next
 * line number in the background, and SUBMIT writes the row to JualDetailTemp.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.database.Cursor;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.NumberFormat;
import java.text.ParseException;

public class Add_Item extends AppCompatActivity {
    Button btnCari, btnSubmit, btnScan;
    /**
     * Static fields set from outside: Sumber must be assigned before this activity starts, because
     * onCreate calls equals on it. KodeBrg is also the channel through which a search result is
     * read back in onResume.
     */
    public static String Sumber, KodeBrg, TipeHarga;
    /**
     * Set by CARI before opening the search and cleared in onResume after the lookup runs.
     */
    public static Boolean HasilCari = false;
    /**
     * HPP starts at 0.0, so a Hitung run before any product is loaded gives a SubHPP of 0.
     */
    Double Qty, Disc, Harga, SubTotal, SubDisc, HPP = 0.0, SubHPP;
    String NoFak, NamaBrg, Jenis, Satuan;
    Integer BKP;
    EditText txtKodeBrg, txtNamaBrg, txtQty, txtHarga, txtDisc,txtHPP, txtSatuan, txtSubTotal,txtSubDisc;
    SQLiteDatabase db;
    NumberFormat f = NumberFormat.getInstance();
    /**
     * Line number for the new row; it stays 0 until GET_Idx finishes.
     */
    Integer Idx = 0;
    @Override
    protected void onResume() {
        super.onResume();
        // CARI sets this flag when the search opens, not when a result arrives. Any return from
        // the search therefore runs a lookup on whatever KodeBrg holds.
        if (HasilCari.equals(true)) {
            txtKodeBrg.setText(KodeBrg);
            CEK_Barang();
            HasilCari = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is null when the returned result is not from a scan request, such as the
        // search started by CARI. Those results go to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            if (scanResult.getContents() == null) {
                Toast toast = Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG);
                toast.show();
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
        setContentView(R.layout.add__item);
        setTitle("Tambah Item");
        db = openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);
        // "SO" and "SalesOrder" read from their own screens, and any other value falls back to
        // Sales. SUBMIT uses the same mapping to write back the result.
        if (Sumber.equals("SO")) {
            TipeHarga = SO.TipeHarga;
            NoFak = SO.No_Faktur;
        } else if (Sumber.equals("SalesOrder")) {
            TipeHarga = SalesOrder.TipeHarga;
            NoFak = SalesOrder.No_Faktur;
        } else {
            TipeHarga = Sales.TipeHarga;
            NoFak = Sales.No_Faktur;
        }
        // Started before the views are bound; it only touches Idx and the database until
        // onPostExecute.
        new GET_Idx().execute("");
        // Focus goes to a dummy layout first so that no field grabs focus while the screen builds;
        // the item code field then takes it explicitly.
        LinearLayout layout = (LinearLayout) findViewById(R.id.dummy_id);
        layout.requestFocus();
        txtKodeBrg = (EditText) findViewById(R.id.txtKodeBrg);
        txtNamaBrg = (EditText) findViewById(R.id.txtNamaBrg);
        txtHPP = (EditText) findViewById(R.id.txtHPP);
        txtHarga = (EditText) findViewById(R.id.txtHarga);
        txtDisc    = (EditText) findViewById(R.id.txtDisc);
        txtQty = (EditText) findViewById(R.id.txtQty);
        txtSatuan= (EditText) findViewById(R.id.txtSatuan);
        txtSubTotal= (EditText) findViewById(R.id.txtSubTotal);
        txtSubDisc= (EditText) findViewById(R.id.txtSubDisc);
        btnCari = (Button) findViewById(R.id.btnCari);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnScan = (Button) findViewById(R.id.btnScan);

        txtKodeBrg.setFocusableInTouchMode(true);
        txtKodeBrg.setSelectAllOnFocus(true);
        txtHarga.setFocusableInTouchMode(true);
        txtHarga.setSelectAllOnFocus(true);
        txtDisc.setFocusableInTouchMode(true);
        txtDisc.setSelectAllOnFocus(true);
        txtQty.setFocusableInTouchMode(true);
        txtQty.setSelectAllOnFocus(true);

        // Name, cost, unit and both totals are filled by code and must not be edited.
        txtNamaBrg.setEnabled(false); txtNamaBrg.setFocusable(false); txtNamaBrg.setFocusableInTouchMode(false);
        txtHPP.setEnabled(false); txtHPP.setFocusable(false); txtHPP.setFocusableInTouchMode(false);
        txtSatuan.setEnabled(false); txtSatuan.setFocusable(false); txtSatuan.setFocusableInTouchMode(false);
        txtSubTotal.setEnabled(false); txtSubTotal.setFocusable(false); txtSubTotal.setFocusableInTouchMode(false);
        txtSubDisc.setEnabled(false); txtSubDisc.setFocusable(false); txtSubDisc.setFocusableInTouchMode(false);

        txtKodeBrg.setFocusableInTouchMode(true);
        txtKodeBrg.requestFocus();

        txtKodeBrg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // NEXT, DONE, or an action id equal to the Enter key code all run the lookup.
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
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
                // The button label is the state that CARI branches on: "Cek" while a code is
                // typed, "Cari" when the field is empty.
                if (txtKodeBrg.length()>0){
                    btnCari.setText("Cek");
                }else{
                    btnCari.setText("Cari");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Hitung();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        txtHarga.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Hitung();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        txtDisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Hitung();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Moves from discount to quantity instead of letting the keyboard choose the next field.
        txtDisc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE ) {
                    txtQty.requestFocus();
                    txtQty.setSelectAllOnFocus(true);
                    return true;
                }
                return false;
            }
        });
        btnCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CARI();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SUBMIT();
            }
        });
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    IntentIntegrator integrator = new IntentIntegrator(Add_Item.this);
                    integrator.initiateScan();
                } catch (Exception ex) {
                    Toast.makeText(Add_Item.this, ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen without saving, and false is returned after finishing.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void CEK_Barang() {
        Cursor cProduct;
        KodeBrg = txtKodeBrg.getText().toString();

        // Matches the code case-insensitively. The columns below are read by position, so their
        // order in Barang must stay fixed.
        cProduct =  db.rawQuery("SELECT * FROM Barang WHERE Kode=? COLLATE NOCASE", new String[]{KodeBrg});
        if (cProduct.moveToFirst()) {
            if (cProduct.getString(0).isEmpty()) {
                Toast.makeText(this, "Barang Tidak Ditemukan", Toast.LENGTH_SHORT).show();
            } else {
                NamaBrg =           cProduct.getString(1);
                // The tier picks the price column: 2 Standard, 3 Grosir, 4 Grosir Special, and 10
                // for Internal (the same column as HPP). A tier outside these four leaves Harga at
                // its earlier value.
                if (TipeHarga.equals("Standard")) {
                    Harga =         cProduct.getDouble(2);
                }else if (TipeHarga.equals("Grosir")) {
                    Harga =         cProduct.getDouble(3);
                }else if (TipeHarga.equals("Grosir Special")) {
                    Harga =         cProduct.getDouble(4);
                }else if (TipeHarga.equals("Internal")) {
                    Harga =         cProduct.getDouble(10);
                }
                Jenis =             cProduct.getString(7);
                Satuan =            cProduct.getString(8);
                HPP =               cProduct.getDouble(10);
                SubHPP =            cProduct.getDouble(10);
                SubTotal =          cProduct.getDouble(4);
                SubDisc=            0.0;
                BKP =               cProduct.getInt(12);

                txtNamaBrg.setText (NamaBrg);
                txtSatuan.setText  (Satuan);
                txtHPP.setText     (f.format(HPP));
                // Setting the price and then the discount fires Hitung through the watchers.
                // Hitung recomputes SubTotal and SubDisc from the current quantity (0 if the field
                // is empty), and txtSubTotal then shows that recomputed value.
                txtHarga.setText   (f.format(Harga));
                txtDisc.setText  ("0");
                txtSubTotal.setText(f.format(SubTotal));
                txtSubDisc.setText("0");
                txtQty.requestFocus();
            }
        } else {
            Toast.makeText(this, "Barang Tidak Ditemukan", Toast.LENGTH_SHORT).show();
        }
        cProduct.close();
    }

    /**
     * Uses the button label to choose: with a code typed it checks that code directly, otherwise
     * it opens the search screen.
     */
    private void CARI() {
        if (btnCari.getText().toString().equals("Cek")){
            CEK_Barang();
        }else{
            HasilCari = true;
            Find_Barang.Sumber = "Sales";
            Intent intent = new Intent(this, Find_Barang.class);
            startActivityForResult(intent, 1);
        }
    }
    /**
     * Takes price, per-unit discount and quantity from the fields, parsed with the device-locale
     * NumberFormat so grouping separators are accepted. Example: price 12,500, discount 500 and
     * quantity 3 give a SubTotal of 37,500, a SubDisc of 1,500 and a SubHPP of 3 × HPP.
     */
    private void Hitung() {
        try {
            // An empty price shows a prompt and stops before any total changes or Submit is
            // enabled. An empty discount or quantity counts as 0.
            if (txtHarga.getText().toString().equals("")) {
                Toast.makeText(this, "Masukkan Harga", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Harga = f.parse(txtHarga.getText().toString()).doubleValue();
            }
            if (txtDisc.getText().toString().equals("")) {
                Disc = 0.0;
            } else {
                Disc = f.parse(txtDisc.getText().toString()).doubleValue();
            }
            if (txtQty.getText().toString().equals("")) {
                Qty = 0.0;
            } else {
                Qty = f.parse(txtQty.getText().toString()).doubleValue();
            }
        } catch (ParseException ex) { return; }

            SubTotal = Harga * Qty;
            SubDisc = Disc * Qty;
            SubHPP = HPP * Qty;

            txtSubTotal.setText(f.format(SubTotal));
            txtSubDisc.setText(f.format(SubDisc));
            btnSubmit.setEnabled(true);

    }
    /**
     * Saves the current field values as one detail row of NoFak. The date, user and location come
     * from Global and are stored as strings.
     */
    private void SUBMIT() {
        // Idx is the line number for this invoice from GET_Idx.
        db.execSQL("INSERT INTO JualDetailTemp (NoFak,Idx,TglFak,Jenis,KodeBrg,NamaBrg,HPP,Harga,Discount,Qty,Satuan,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        NoFak,
                        Idx,
                        String.valueOf(Global.Today_Long),
                        Jenis,
                        KodeBrg,
                        NamaBrg,
                        HPP,
                        Harga,
                        Disc,
                        Qty,
                        Satuan,
                        SubHPP,
                        SubTotal,
                        SubDisc,
                        String.valueOf(Global.User_ID),
                        String.valueOf(Global.Lokasi),
                        BKP
                }
        );

        // The source screen gets the invoice number back and has Baru cleared, which tells it this
        // invoice now has lines.
        if(Sumber.equals("SO")) {
            SO.No_Faktur = NoFak;
            SO.Baru = false;
        }else if(Sumber.equals("SalesOrder")) {
            SalesOrder.No_Faktur = NoFak;
            SalesOrder.Baru = false;
        }else {
            Sales.No_Faktur = NoFak;
            Sales.Baru = false;
        }
        finish();
    }
    private void RESET() {
        txtKodeBrg.setText("");
        txtNamaBrg.setText("");
        txtHPP.setText("");
        txtHarga.setText("");
        txtDisc.setText("");
        txtQty.setText("");
        txtSatuan.setText("");
        txtSubTotal.setText("");
        txtSubDisc.setText("");
        txtKodeBrg.requestFocus();
    }
    /**
     * Finds the next line number for the current invoice. It is run from onCreate, after NoFak has
     * been set from the source screen.
     */
    public class GET_Idx extends AsyncTask<String, String, String> {
        String message = "";
        Boolean isSuccess = false;
        @Override
        protected void onPreExecute() {}

        @Override
        protected void onPostExecute(String s) {
            if (isSuccess == false) {
                Toast.makeText(Add_Item.this, message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... Params) {
            try {
                Cursor c = db.rawQuery("SELECT MAX(Idx) AS MaxID FROM JualDetailTemp WHERE NoFak='" + NoFak + "'", null);

                if (c.moveToFirst()) {
                    if (c.getString(0) == null) {
                        Idx = 1;
                    } else {
                        Idx = c.getInt(0);
                        Idx = Idx + 1;
                    }
                }
                c.close();
                isSuccess = true;
            } catch (Exception ex) {
                isSuccess = false;
                message = "Error GET_Idx " + ex.toString();
            }
            return message;
        }
    }
}
