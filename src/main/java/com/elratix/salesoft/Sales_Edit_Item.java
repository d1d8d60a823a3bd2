/*
 * Edits one line item of a sales order held in JualDetailTemp. The caller sets the static fields
 * before starting this screen. onCreate copies them into the views, reads the preferences, loads
 * the alternative units for the item and recomputes the totals. Each change to price, quantity or
 * discount reruns Hitung. Picking a unit sets Konversi and scales the shown price. Saving writes
 * the computed values back to the row identified by NoFak and Idx, delete removes that row, and
 * both then close the screen.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

public class Sales_Edit_Item extends AppCompatActivity
        implements View.OnClickListener, View.OnKeyListener, TextView.OnEditorActionListener{
    private EditText txtKodeBrg;
    private EditText txtNamaBrg;
    private EditText txtHarga;
    private EditText txtQty;
    private AutoCompleteTextView txtSatuan;
    private EditText txtDisc;
    private EditText txtSubTotalItem;
    private Button btnSave;
    private Button btnCancel;
    private Button btnDelete;
    private EditText txtSubDiscItem;
    SQLiteDatabase db;
    String z="";
    NumberFormat f = NumberFormat.getInstance(); //thousand separator
    /**
     * Preference flags read in onCreate. They control whether the price can be edited and what
     * Enter does in each field.
     */
    Boolean ManualPrice=false, AutoQty=true, AutoDisc=true;

    //Input Variable
    public static String KodeBrg, NoFak, NamaBrg,Satuan,Satuan2,Idx;
    /**
     * Harga is the price per base unit and Konversi the multiplier for the chosen unit. Hitung
     * runs in onCreate and divides by Konversi and multiplies by HPP, so the caller must set both.
     */
    public static Double Harga,Disc,Qty,SubTotalItem, HPP, Konversi;

    /**
     * HargaDisplayed is the price for the chosen unit, equal to Harga × Konversi.
     */
    Double HargaDisplayed, SubDiscItem, SubHPPItem;
    ArrayAdapter AASatuan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_edit_item);
        setTitle("EDIT");
        findViews(); //Sudah mencakup variable
        // PopulateText and Hitung do not use the database, so they can run before it is opened.
        PopulateText();
        Hitung();
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);

        f.setMaximumFractionDigits(2);
        // The second call overrides the first, so values formatted from here on show no decimals.
        // PopulateText already ran with the format's default settings.
        f.setMaximumFractionDigits(0);

        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        ManualPrice = settings.getBoolean("ManualPrice", false);
        AutoQty = settings.getBoolean("AutoQty", true);
        AutoDisc = settings.getBoolean("AutoDisc", true);

        // Unless ManualPrice is set, the price can only change through a unit choice.
        if (!ManualPrice){
            txtHarga.setEnabled(false);
            txtHarga.setFocusable(false);
            txtHarga.setFocusableInTouchMode(false);
        }

        txtSatuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReadMultiHarga();

                if (ManualPrice) {
                    //Copy Harga Baru ke Textbox
                    txtHarga.setText(txtHarga.getText().toString().replace(",", ""));
                    txtHarga.requestFocus();
                }else{
                    txtQty.requestFocus();
                }
            }
        });

        // Each watcher recomputes on every keystroke, so the subtotal fields always follow the
        // inputs.
        txtHarga.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Hitung();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        txtQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Hitung();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        txtDisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Hitung();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Queries the database, so it must come after openOrCreateDatabase.
        ReadSatuan();

        if (ManualPrice) {
            //Copy Harga Baru ke Textbox
            txtHarga.setText(txtHarga.getText().toString().replace(",", ""));
            txtHarga.requestFocus();
        }else{
            txtQty.requestFocus();
        }
    }

    private void findViews() {
        txtKodeBrg=(EditText)findViewById(R.id.txtKodeBrg);
        txtNamaBrg=(EditText)findViewById(R.id.txtNamaBrg);
        txtHarga= (EditText)findViewById(R.id.txtHarga);

        txtQty=(EditText)findViewById(R.id.txtQty);
        txtSatuan=(AutoCompleteTextView)findViewById(R.id.txtSatuan);
        txtDisc= (EditText)findViewById(R.id.txtDisc);
        txtSubTotalItem=(EditText)findViewById(R.id.txtSubTotalItem);

        btnSave=(Button)findViewById(R.id.btnSave);
        btnCancel=(Button)findViewById(R.id.btnCancel);
        btnDelete=(Button)findViewById(R.id.btnDelete);
        txtSubDiscItem= (EditText)findViewById(R.id.txtSubDiscItem);

        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        txtHarga.setOnEditorActionListener(this);
        txtQty.setOnEditorActionListener(this);
        txtDisc.setOnEditorActionListener(this);

        txtHarga.setOnKeyListener(this);
        txtQty.setOnKeyListener(this);
        txtDisc.setOnKeyListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==btnSave) {
            SUBMIT();
        }else if (v==btnCancel){
            finish();
        }else if (v==btnDelete){
            MsgBox.YNC(this, "Hapus Item?", hasil -> {
                if (hasil == 1) {
                    DELETE();
                }
            });
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key-up means one Enter press triggers one step.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Enter here follows the same path as IME Done/Next in onEditorAction. From price:
            // with AutoQty, recompute and then either save (AutoDisc) or move to discount; without
            // AutoQty, move to quantity. From quantity, move to discount. From discount, save.
            if (keyCode == KeyEvent.KEYCODE_ENTER) { //Apa pun inputnya kalau enter harus sama
                if (v== txtHarga){
                    if (AutoQty){
                        Hitung();
                        if (AutoDisc){
                            SUBMIT();
                        }else{
                            txtDisc.requestFocus();
                        }
                    }else{
                        txtQty.requestFocus();
                    }
                    return true;
                }
                else if  (v==txtQty){
                    txtDisc.requestFocus();
                    return true;
                }
                else if (v==txtDisc){
                    SUBMIT();
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_DONE) ||(actionId == EditorInfo.IME_ACTION_NEXT)
        ){
            if (v== txtHarga){
                if (AutoQty){
                    Hitung();
                    if (AutoDisc){
                        SUBMIT();
                    }else{
                        txtDisc.requestFocus();
                    }
                }else{
                    txtQty.requestFocus();
                }
                return true;
            }
            else if  (v==txtQty){
                txtDisc.requestFocus();
                return true;
            }
            else if (v==txtDisc){
                SUBMIT();
                return true;
            }
        }
        return false;
    }

    private void PopulateText() {
        txtKodeBrg.setText(KodeBrg);
        txtNamaBrg.setText(NamaBrg);
        txtQty.setText(f.format(Qty));
        txtSatuan.setText(Satuan2);
        txtHarga.setText(f.format(Harga));
        txtDisc.setText(f.format(Disc));
        txtSubTotalItem.setText(f.format(SubTotalItem));
    }

    /**
     * Builds the unit dropdown. The current Satuan comes first, then each Keterangan row for the
     * item. The adapter is attached only when the query returns more than one row, so an item with
     * a single unit gets no choices.
     */
    private Integer ReadSatuan() {
        Integer ItemCount=0;

        KodeBrg = txtKodeBrg.getText().toString();
        try{
            String sql = "SELECT Kode,Keterangan FROM Barang_Multi_Harga WHERE Kode=?";
            Cursor res = db.rawQuery(sql, new String[]{KodeBrg});
            ArrayList<String> items = new ArrayList<String>();
            items.clear();
            items.add(Satuan);

            //Looping = nothing if empty
            while(res.moveToNext()){
                items.add(res.getString(res.getColumnIndex("Keterangan")));
            }
            if (res.getCount()>1) {
                AASatuan = new ArrayAdapter(this,R.layout.spinner_item,items);
                txtSatuan.setAdapter(AASatuan);
            }
            res.close();
            ItemCount = res.getCount();
        }catch(Exception e){
            z = "Error Cek Multi_Harga " + e;
        }
        return ItemCount; //Jika 1 artinya cuma ada 1 untuk barang tsb
    }

    /**
     * Konversi comes from Qty_Min of the matching unit row and defaults to 1.0 when no row
     * matches. For example, Harga 5,000 with Qty_Min 12 shows 60,000.
     */
    private void ReadMultiHarga() { //Untuk Mendapatkan Konversi & Harga
        KodeBrg = txtKodeBrg.getText().toString();
        String Satuan = txtSatuan.getText().toString();
        try{
            String sql = "SELECT * FROM Barang_Multi_Harga WHERE Kode=? AND Keterangan=?";
            Cursor res = db.rawQuery(sql, new String[]{KodeBrg, Satuan});

            if (res.moveToNext()){
                Konversi = res.getDouble(res.getColumnIndex("Qty_Min"));
                HargaDisplayed = Harga * Konversi;
            }else{
                Konversi = 1.0; //Default jika kosong
                HargaDisplayed = Harga * Konversi;
            }
            // Setting the text already fires the watcher's Hitung, and the explicit call computes
            // again with the same values.
            txtHarga.setText(f.format(HargaDisplayed));
            Hitung();
            res.close();
        }catch(Exception e){
            z = "Error Cek Multi_Harga " + e;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate.
        db.close();
    }

    /**
     * Derives Harga back from the shown price as HargaDisplayed / Konversi, then computes the
     * gross subtotal, the discount total and the cost from the parsed fields.
     */
    private void Hitung() {
        try {
            //Jika Kosong Keluar
            if (txtHarga.getText().toString().isEmpty()) return;

            // f.parse accepts the grouping separators that the fields are formatted with.
            HargaDisplayed = f.parse(txtHarga.getText().toString()).doubleValue();
            Harga = HargaDisplayed / Konversi;

            if (txtDisc.getText().toString().isEmpty()) {
                Disc = 0.0;
            } else {
                Disc = f.parse(txtDisc.getText().toString()).doubleValue();
            }
            if (txtQty.getText().toString().isEmpty()) {
                Qty = 0.0;
            } else {
                Qty = f.parse(txtQty.getText().toString()).doubleValue();
            }
        }catch(ParseException e){
        }

        // For example, shown price 60,000, Qty 2 and Disc 1,000 give SubTotalItem 120,000 and
        // SubDiscItem 2,000, and 118,000 is displayed. With Konversi 12, the cost is HPP × 24.
        SubTotalItem = HargaDisplayed * Qty;
        SubDiscItem = Disc*Qty;
        SubHPPItem = HPP * Qty * Konversi;
        Double SubItem = SubTotalItem- SubDiscItem;

        txtSubTotalItem.setText(f.format(SubItem));
        txtSubDiscItem.setText(f.format(SubDiscItem));
    }

    private void SUBMIT() {
        try{

            // Qty is stored in base units (Qty × Konversi) and Harga per base unit, with gross
            // SubTotal and SubDiscount kept apart. The numbers are concatenated into the SQL, and
            // only the unit, NoFak and Idx are bound.
            String sql = "UPDATE JualDetailTemp" +
                    " SET Harga="+Harga+",Discount="+Disc+",Qty="+(Qty*Konversi)+",SubHPP="+SubHPPItem+",SubTotal="+SubTotalItem
                    +", SubDiscount=" +SubDiscItem+",Satuan2=?,Konversi="+Konversi
                    + " WHERE NoFak=? AND Idx=?";
            db.execSQL(sql, new Object[]{txtSatuan.getText().toString(), NoFak, Idx});

            // The screen closes only after a successful update. On an exception it stays open and
            // only the stack trace is printed.
            finish();
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void DELETE() {
        try{
            String sql = "DELETE FROM JualDetailTemp WHERE NoFak=? AND Idx=?";
            // Removes only the one line identified by NoFak and Idx, then closes the screen.
            db.execSQL(sql, new Object[]{NoFak, Idx});
            finish();
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
