/*
 * Edits one sales order: it makes or loads a header row in JualHeadOrder, lists its items from
 * JualDetailTemp, sums them into the totals, and works out the remaining amount from what is paid.
 * The static flag Baru picks the start: with it a new order number is generated and header rows
 * are inserted, otherwise the header, item list and totals are reloaded from the database on
 * create and on every resume. Customer codes are checked against the Customer table, and a known
 * customer enables adding items through Add_Item. Save writes the totals to the header and copies
 * the temp items into JualDetailOrder, while cancelling through Back removes a header that was
 * never saved. SAVE, UPDATE_HEAD and GET_INS_NUM do their database work in AsyncTasks and report
 * through toasts.
 */
package com.elratix.salesoft;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SO extends AppCompatActivity {
    EditText txtKode_C,txtNama;
    ListView lstDG;
    Button btnCari, btnSave, btnDelete, btnNew;
    TextView
            txtNoFaktur, txtSubtotal, txtSubDisc, txtGrandTotal;
    SQLiteDatabase db;
    EditText dtTglKirim,txtBayar,txtSisa;

    @Override
    protected void onResume() {
        super.onResume();
        // Without Baru the screen is rebuilt from the database each time it comes back, for
        // example after Add_Item closes. The order matters: CEK_Head sets txtBayar, whose watcher
        // computes Sisa from the previous GrandTotal, and SUM_DB then recomputes GrandTotal and
        // Sisa from the current items.
        if(Baru.equals(false) ) {
            CEK_Head();
            Fill_DG();
            SUM_DB();
        }
        // HasilCari is set by CARI before the customer search opens; the static Kode_C is copied
        // into the code field and looked up, then the flag is cleared so later resumes leave the
        // field alone.
        if (HasilCari.equals(true)){
            txtKode_C.setText(Kode_C);
            CEK_Custmer();
            HasilCari=false;
        }
        // Moving focus to the dummy layout keeps every edit field unfocused when the screen shows.
        LinearLayout mLayout = (LinearLayout)findViewById(R.id.dummy_id);mLayout.requestFocus();
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg = new AlertDialog.Builder(this);dlg.setMessage("Batalkan Transaksi ?").setCancelable(false).setPositiveButton("YA", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int i)
            {
                // CEK_Del_Head removes only an order whose Jurnal_ID is still NULL; SAVE sets it
                // to 'Auto', so a saved order survives cancelling.
                CEK_Del_Head();
                // FromList decides where Back leads: to the order list, with the flag reset, or
                // else to MDIParent.
                if (FromList.equals(true)) {
                    FromList=false;
                    Intent intent = new Intent(SO.this, SO_List.class);
                    startActivity(intent);finish();
                } else {
                    Intent intent=new Intent(SO.this, MDIParent.class);
                    startActivity(intent);finish();
                }
            }
        }).setNegativeButton("BATAL",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int i)
            {
                dialog.cancel();
            }
        }).show();
    }
    /**
     * z and isSuccess here are shared by Fill_DG and DELETE; each AsyncTask below declares its own
     * pair.
     */
    String z = "";
    Boolean isSuccess = false;
    /**
     * These are static, so they belong to the class and keep their values across instances of this
     * screen and after it finishes; No_Faktur is the order number every query below uses.
     */
    public static Boolean Baru=false;
    public static Boolean HasilCari=false;
    public static Boolean FromList=false;
    public static String Kode_C="";
    public static String TipeHarga ;
    public static String No_Faktur;
    String Selected;
    String Nama;String NamaBrg;String TglKirim;
    SimpleAdapter ADAhere;
    /**
     * Default-locale number format used for every amount and quantity shown.
     */
    NumberFormat f = NumberFormat.getInstance();
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.so_xml);
        setTitle("Order Penjualan");

        db = openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);
        lstDG = (ListView) findViewById(R.id.lstDG);
        btnCari = (Button)findViewById(R.id.btnCari);
        btnNew = (Button)findViewById(R.id.btnNew);
        btnSave = (Button)findViewById(R.id.btnSave);
        btnDelete = (Button)findViewById(R.id.btnDelete);
        txtNoFaktur = (TextView)findViewById(R.id.txtNoFaktur);
        txtSubtotal = (TextView)findViewById(R.id.txtSubtotal);
        txtSubDisc = (TextView)findViewById(R.id.txtSubDisc);
        txtGrandTotal = (TextView)findViewById(R.id.txtGrandTotal);
        dtTglKirim= (EditText) findViewById(R.id.dtTglKirim);
        txtKode_C = (EditText) findViewById(R.id.txtKode_C);
        txtNama = (EditText)findViewById(R.id.txtNama);
        txtBayar= (EditText) findViewById(R.id.txtBayar);
        txtSisa = (EditText)findViewById(R.id.txtSisa);
        txtKode_C.setFocusableInTouchMode(true);
        txtKode_C.setSelectAllOnFocus(true);
        txtNama.setEnabled(false) ;
        txtNama.setFocusable(false);
        txtNama.setFocusableInTouchMode(false);
        txtSisa.setEnabled(false) ;
        txtSisa.setFocusable(false);
        txtSisa.setFocusableInTouchMode(false);
        btnNew.setEnabled(false);
        btnDelete.setEnabled(false);
        btnSave.setEnabled(false);
        // A new order gets its number in the background, and txtNoFaktur is only set from
        // No_Faktur once GET_INS_NUM finishes.
        if (Baru.equals(true)){
            new GET_INS_NUM().execute("");
            dtTglKirim.setText(Global.Today_Long);
        } else {
            CEK_Head();Fill_DG();SUM_DB();
        }
        // TglKirim is captured from the date field here so GET_INS_NUM can insert it without
        // reading views.
        TglKirim=dtTglKirim.getText().toString();
        LinearLayout mLayout = (LinearLayout)findViewById(R.id.dummy_id);mLayout.requestFocus();
        txtKode_C.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT){
                    CEK_Custmer();
                    handled = true;
                }
                return handled;
            }
        });
        // The button label doubles as its mode: with a code typed it reads Cek and CARI looks the
        // code up, when empty it reads Cari and CARI opens the customer search.
        txtKode_C.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (txtKode_C.length() > 0) {btnCari.setText("Cek");
                    } else {btnCari.setText("Cari");}
            }
        });
        // Save and Delete follow the grand total label; SUM_DB always writes a formatted number
        // there, even 0, so both are enabled after any SUM_DB call.
        txtGrandTotal.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (txtGrandTotal.length() > 0) {btnSave.setEnabled(true);btnDelete.setEnabled(true);
                } else{btnSave.setEnabled(false);btnDelete.setEnabled(false);}
            }
        });
        txtBayar.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (txtBayar.length() > 0) {
                    // Text that is not a plain double, such as a lone "." or "1,000", counts as no payment.
                    try {Bayar=Double.parseDouble(txtBayar.getText().toString());} catch (NumberFormatException e) {Bayar=0.0;}
                    // Example: GrandTotal 140000 and Bayar 100000 give Sisa 40000; paying more
                    // gives a negative Sisa until SAVE caps it.
                    Sisa=GrandTotal-Bayar;
                } else{
                    Bayar=0.0;
                    Sisa=GrandTotal;
                }
                txtSisa.setText(f.format(Sisa));
            }
        });
        lstDG.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> arg0, View v,int position, long id ){
                // Selected holds the Idx of the tapped row, and Delete_Temp uses it with the order
                // number to pick the temp row to remove.
                Selected = ((TextView)v.findViewById(R.id.Idx)).getText().toString();
                NamaBrg = ((TextView)v.findViewById(R.id.NamaBrg)).getText().toString();
                btnDelete.setEnabled(true);
            }
        });
        btnCari.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CARI();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DELETE();
                // show() returns without waiting, so Delete is disabled while the dialog is open;
                // a confirmed delete runs SUM_DB, which re-enables it through the grand total
                // watcher.
                btnDelete.setEnabled(false);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The date is read here on the main thread, because doInBackground must not touch
                // views.
                TglKirim=dtTglKirim.getText().toString();
                new SAVE().execute("");
            }
        });
        btnNew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TglKirim=dtTglKirim.getText().toString();
                // The header gets the current date and customer in the background while Add_Item
                // opens.
                new UPDATE_HEAD().execute("");
                Add_Item.Sumber="SO";
                Intent intent = new Intent(SO.this, Add_Item.class);
                startActivityForResult(intent, 1);
            }
        });
    }
    /**
     * Writes the finished order: header totals and status in JualHeadOrder, then the item rows; on
     * success it opens SO_List and closes this screen, otherwise it shows the error.
     */
    private class SAVE extends AsyncTask<String,String,String>
    {
        String z = "";Boolean isSuccess = false;
        @Override
        protected void onPreExecute()
        {
        }
        @Override
        protected void onPostExecute(String r)
        {
            if(isSuccess == false){Toast.makeText(SO.this, z, Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(SO.this, "Save Success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(SO.this, SO_List.class);
                startActivity(intent);
                finish();
            }
        }
        @Override
        protected String doInBackground(String... params)
        {
            // Overpayment is capped. Example: GrandTotal 100, Bayar 120 becomes Bayar 100, Sisa 0,
            // Lunas 1; an exact payment is Lunas 1 too.
            if(Bayar>=GrandTotal) {Bayar=GrandTotal;Sisa=0.0;Lunas=1;}
            try{
                // The header stores Subtotal and SubDiscount rather than GrandTotal and marks the
                // order with Jurnal_ID 'Auto', Terkirim 0 and Uploaded 0; Lunas keeps its last
                // value unless the cap above set it.
                db.execSQL("UPDATE JualHeadOrder SET TglKirim=?,Customer=?" +
                        ",Total=?,Discount=?,Bayar=?,Sisa=?" +
                        ",Jurnal_ID='Auto',SalesType='Faktur'"+",Lunas=?,Terkirim=0" +
                        ",Salesman=?,Uploaded=0 "+
                        "WHERE NoFaktur=?",
                        new Object[]{TglKirim, Kode_C, Subtotal, SubDiscount, Bayar, Sisa, Lunas, Global.Salesman, No_Faktur});
                // Deleting before copying makes repeated saves replace the detail rows instead of
                // adding to them; DISTINCT drops temp rows that are identical in every copied
                // column.
                db.execSQL("DELETE FROM JualDetailOrder WHERE NoFak='"+ No_Faktur + "'");
                db.execSQL("INSERT INTO JualDetailOrder" +
                        "(NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP) "+
                        "SELECT Distinct NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP " +
                        "FROM JualDetailTemp WHERE NoFak='" + No_Faktur + "'");
                isSuccess=true;
            }
            catch (Exception ex)
            { isSuccess = false;
                z = "Gagal Menyimpan  "+ ex.toString();}
            return z;
        }
    }
    /**
     * Stores only date and customer on the header, so they are kept while the user adds items;
     * success shows nothing.
     */
    private class UPDATE_HEAD extends AsyncTask<String,String,String>
    {
        String z = "";Boolean isSuccess = false;
        @Override
        protected void onPreExecute() {}
        @Override
        protected void onPostExecute(String r)
        {
            if(isSuccess==false) {Toast.makeText(SO.this, z, Toast.LENGTH_SHORT).show();}
        }
        @Override
        protected String doInBackground(String... params)
        {
            try{
                db.execSQL("UPDATE JualHeadOrder SET TglKirim=?,Customer=? WHERE NoFaktur=?",
                        new Object[]{TglKirim, Kode_C, No_Faktur});
                isSuccess=true;
            }
            catch (Exception ex)
            { isSuccess = false;
                z = "Error Insert NoFaktur "+ ex.toString();}
            return z;
        }
    }
    /**
     * Makes the next order number for this device and day, inserts matching rows in JualHeadOrder
     * and JualHead, then shows the number.
     */
    public class GET_INS_NUM extends AsyncTask<String,String,String>
    {
        String z = "";Boolean isSuccess = false;
        @Override
        protected void onPreExecute(){}
        @Override
        protected void onPostExecute(String r)
        {if(isSuccess==false) {Toast.makeText(SO.this, z, Toast.LENGTH_SHORT).show();
        }else {txtNoFaktur.setText(No_Faktur);}}
        @Override
        protected String doInBackground(String... params)
        {
            try{
                Integer ID = 0 ,IDLength;
                String IDString ="";
                // The maximum is taken from JualHead, which this task also inserts into, so each
                // new order counts up from the highest one of the day.
                Cursor cursor = db.rawQuery("SELECT MAX(NoFaktur) AS MaxID FROM JualHead WHERE " +
                        "NoFaktur LIKE 'F"+Global.IDKomputer+Global.Today+"%'", null);
                if (cursor.moveToFirst()) {
                    if(cursor.getString(0) == null) {ID =1;IDString=ID.toString();} else{
                        // The running number is read from character 9 onward, which matches only
                        // while 'F' plus IDKomputer plus Today takes nine characters; a parse
                        // failure lands in the catch and no rows are inserted.
                        ID = Integer.parseInt((cursor.getString(0)).substring(9)) +1;
                        IDString=ID.toString(); }}
                cursor.close();
                IDLength= IDString.length();
                // leading zeros so the running number has three digits
                if (IDLength == 1) {IDString="00";}
                else if(IDLength == 2) {IDString="0";}
                else {IDString="";}
                // Examples: no order yet today gives ID 1 and suffix 001; a highest number ending
                // in 012 gives 013; from 1000 up no zeros are added.
                No_Faktur = "F"+Global.IDKomputer+Global.Today+IDString+ID.toString();
                db.execSQL("INSERT INTO JualHeadOrder (NoFaktur,TglOrder,TglKirim) "+
                        "VALUES('"+ No_Faktur+"','"+Global.Today_Long+"','"+TglKirim+"')");
                db.execSQL("INSERT INTO JualHead (NoFaktur) "+
                        "VALUES('"+ No_Faktur+"')");
                isSuccess=true;
                return z;}
            catch (Exception ex)
            {isSuccess = false;z = "Error GET_NUM "+ ex.toString();}
            return z;}}

    /**
     * SELECT * is read by position: column 2 is TglKirim, 3 is the customer, 7 is Bayar and 8 is
     * Sisa. A change in the table's column order shifts these.
     */
    private void CEK_Head() {
        Cursor cursor = db.rawQuery("SELECT * FROM JualHeadOrder WHERE NoFaktur='" + No_Faktur + "'", null);
        if (cursor.moveToFirst()) {
            if (cursor.getString(0).isEmpty()) {
                Toast.makeText(this, "Data Tidak Ditemukan", Toast.LENGTH_SHORT).show();
            } else {
                txtNoFaktur.setText(No_Faktur);
                dtTglKirim.setText(cursor.getString(2));
                txtKode_C.setText(cursor.getString(3));
                // CEK_Custmer reads the code from the field set just above, filling the name and
                // enabling item entry.
                CEK_Custmer();
                Bayar=cursor.getDouble(7);
                Sisa=cursor.getDouble(8);
                // Setting txtBayar fires its watcher, which replaces the Sisa read from column 8
                // with GrandTotal minus Bayar, using whatever GrandTotal currently holds.
                txtBayar.setText(cursor.getString(7));
            }
        }else {Toast.makeText(this, "Data Tidak Ditemukan", Toast.LENGTH_SHORT).show();}
    }
    Double SubHPP=0.0,Subtotal=0.0,SubDiscount=0.0,GrandTotal=0.0;
    /**
     * Confirming removes the selected temp row and rebuilds the list and totals; the toast follows
     * isSuccess as Fill_DG leaves it, since Delete_Temp and SUM_DB show their own errors and
     * SUM_DB uses a local flag.
     */
    private void DELETE() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(SO.this);
        dlg = new AlertDialog.Builder(SO.this);
        dlg.setMessage("Hapus " + NamaBrg+".\nAnda Yakin ?").setCancelable(false).setPositiveButton("YA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                try {
                    Delete_Temp();
                    Fill_DG();
                    SUM_DB();
                } catch (Exception ex) {
                    z = ex.toString();
                    isSuccess = false;
                }
                if (isSuccess == false) {
                    Toast.makeText(SO.this, z, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SO.this, "DELETE Sukses", Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
            }
        }).show();
    }
    /**
     * Lunas starts at 0 and is set to 1 only by SAVE's cap.
     */
    Double Bayar=0.0,Sisa=0.0;Integer Lunas=0;
    private void Delete_Temp() {
        try {
            // The order number is re-read from the label before each query, here and in Fill_DG,
            // SUM_DB and CEK_Del_Head.
            No_Faktur = txtNoFaktur.getText().toString();
            db.execSQL("DELETE FROM JualDetailTemp Where NoFak='" + No_Faktur + "' AND Idx='" + Selected + "'");
        } catch (Exception ex) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }
    @SuppressWarnings("deprecation")
    private void Fill_DG() {
        No_Faktur = txtNoFaktur.getText().toString();
        try {
            List<Map<String, String>> ResultSet = new ArrayList<Map<String, String>>();
            Cursor cursor = db.rawQuery(
                    "SELECT Idx, KodeBrg,NamaBrg, Qty,SubTotal,SubDiscount FROM JualDetailTemp Where NoFak = '" +No_Faktur + "' order by Idx ASC", null);
            while (cursor.moveToNext()) {
                // Each row shows its total net of its discount, e.g. SubTotal 50000 and
                // SubDiscount 5000 display as 45000; these locals shadow the Subtotal and
                // SubDiscount fields, which stay unchanged.
                Double Subtotal = cursor.getDouble(4);
                Double SubDiscount = cursor.getDouble(5);
                Double Total = 	Subtotal - SubDiscount;
                Map<String, String> datanum = new HashMap<String, String>();
                datanum.put("A", cursor.getString(0));
                datanum.put("B", cursor.getString(1));
                datanum.put("C", cursor.getString(2));
                datanum.put("D", f.format(cursor.getDouble(3)));
                datanum.put("E", f.format(Total));
                ResultSet.add(datanum);
            }
            isSuccess = true;
            btnSave.setEnabled(true);
            // Keys A to E map in order onto the five views of so_xml_dg.
            String[] from = {"A","B","C","D","E"};
            int[] views = {R.id.Idx,R.id.KodeBrg,R.id.NamaBrg,R.id.Qty,R.id.SubTotal};
            ADAhere = new SimpleAdapter(this, ResultSet,R.layout.so_xml_dg,from,views);
        } catch (Exception ex) { z = ex.toString();
            isSuccess = false;}
        if(!isSuccess){Toast.makeText(this,z,Toast.LENGTH_SHORT).show(); }else
        {lstDG.setAdapter(ADAhere);}
    }

    /**
     * Recomputes the order totals from all temp rows and the remaining amount from the payment
     * field; the aggregate query always returns one row, and over no rows its sums are NULL.
     */
    public void SUM_DB () {
        try {
            No_Faktur = txtNoFaktur.getText().toString();
            Boolean isSuccess = false;
            String a = txtNoFaktur.getText().toString();
            Cursor cursor = db.rawQuery("SELECT SUM(SubHPP),SUM(SubTotal),SUM(SubDiscount) FROM JualDetailTemp" +
                    " WHERE NoFak='"+a+"'", null);
            if (cursor.moveToFirst()) {
                SubHPP=cursor.getDouble(0);Subtotal=cursor.getDouble(1);
                SubDiscount=cursor.getDouble(2);
            } else {SubHPP=0.0;Subtotal=0.0;SubDiscount=0.0;}
            // Example: sums of 150000 and 10000 give GrandTotal 140000; with txtBayar 100000, Sisa
            // is 40000.
            GrandTotal=Subtotal - SubDiscount;
            if (txtBayar.length() > 0) {
                try {Bayar=Double.parseDouble(txtBayar.getText().toString());} catch (NumberFormatException e) {Bayar=0.0;}
                Sisa=GrandTotal-Bayar;
            } else{
                Bayar=0.0;
                Sisa=GrandTotal;
            }
            txtSisa.setText(f.format(Sisa));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        // These labels are set outside the try, so they show the last totals even when the query
        // fails.
        txtSubtotal.setText(f.format(Subtotal));
        txtSubDisc.setText(f.format(SubDiscount));
        txtGrandTotal.setText(f.format(GrandTotal));
    }
    /**
     * Columns are read by position from SELECT *: 1 as the name and 5 as TipeHarga. Kode_C takes
     * the typed code before the lookup and keeps it only when the customer is found.
     */
    private void CEK_Custmer() {
        Kode_C = txtKode_C.getText().toString();
        Cursor cursor = db.rawQuery("SELECT * FROM Customer WHERE Kode=?", new String[]{Kode_C});
        if (cursor.moveToFirst()) {
            if (cursor.getString(0).isEmpty()) {
                Toast.makeText(this, "Customer Ditemukan", Toast.LENGTH_SHORT).show();
            } else {
                Nama =cursor.getString(1);
                TipeHarga=cursor.getString(5);
                txtNama.setText(Nama);
                btnNew.setEnabled(true);
            }} else {Toast.makeText(this, "Customer Tidak Ditemukan", Toast.LENGTH_SHORT).show();
            // An unknown code leaves the order with no customer, as a new one starts: no name, no adding items.
            Kode_C="";txtNama.setText("");btnNew.setEnabled(false);
        }
    }
    private void CARI() {
        if (btnCari.getText().toString().equals("Cek")) {
            CEK_Custmer();
        }else {
            // HasilCari is set before the search starts so the following onResume copies Kode_C
            // into the field and checks it.
            HasilCari=true;Intent intent = new Intent(SO.this, Find_Customer.class);
            Find_Customer.Sumber = "SO";startActivityForResult(intent, 1);
        }
    }
    /**
     * Runs only when cancelling through Back; rows of a saved order, which has a Jurnal_ID, are
     * kept, and a failure shows as a toast.
     */
    private void CEK_Del_Head() {
        try {
            No_Faktur = txtNoFaktur.getText().toString();
            Cursor cursor ;
            cursor = db.rawQuery("SELECT * FROM JualHeadOrder WHERE NoFaktur='"+ No_Faktur+"' AND Jurnal_ID IS NULL"
                    , null);
            if (cursor.moveToFirst()) {
                // Header, head and temp detail rows are removed together so no part of the unsaved
                // order remains.
                db.execSQL("DELETE FROM JualHeadOrder WHERE NoFaktur='" + No_Faktur + "'");
                db.execSQL("DELETE FROM JualHead WHERE NoFaktur='" + No_Faktur + "'");
                db.execSQL("DELETE FROM JualDetailTemp WHERE NoFak='" + No_Faktur + "'");
            }
        } catch (Exception a) {
            Toast.makeText(this, a.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
