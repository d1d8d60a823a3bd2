/*
 * Runs a sales invoice screen on the local SQLite database "Salesoft". A new invoice gets a
 * generated number and an empty JualHead row. An existing invoice is loaded from JualHead, and its
 * item lines are listed and summed from JualDetailTemp. Typing a payment recomputes the remaining
 * balance and the paid flag. Saving writes the totals into JualHead and copies the temporary lines
 * into JualDetail, optionally after printing a receipt over Bluetooth. Static fields carry the
 * invoice number, customer code and mode flags between this screen and the customer search, item
 * entry and list screens, and onCreate reads Baru and No_Faktur when the screen starts.
 */
package com.elratix.salesoft;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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

public class Sales extends AppCompatActivity {

    /**
     * Static, so these keep their values across instances of this screen and are read and written
     * by other screens; No_Faktur is reassigned from txtNoFaktur by most database methods before
     * they query.
     */
    public static String Kode_C = "", No_Faktur, TipeHarga;
    /**
     * Baru selects between creating a new invoice and loading No_Faktur; HasilCari marks a pending
     * customer search result; FromList picks the screen to return to when the sale is cancelled.
     */
    public static Boolean Baru = false, HasilCari = false, FromList =false;
    public static String KodeBrg;
    public static Boolean Paying = false, EditItem = false, CariBarang = false;
    String TglKirim, Nama, NamaBrg, Selected;
    SimpleAdapter ADAhere;
    SQLiteDatabase db;
    EditText txtKode_C, txtNama, txtBayar, txtSisa;
    TextView txtNoFaktur, txtSubtotal, txtSubDisc, txtGrandTotal;
    Button btnCari, btnNew, btnSave, btnSavePrint, btnDelete;
    ListView lstDG;
    NumberFormat f = NumberFormat.getInstance();
    String z = "";
    Boolean isSuccess = false;
    /**
     * Running totals for the open invoice: SUM_DB fills the sums, and GrandTotal is Subtotal minus
     * SubDiscount, the base for Sisa = GrandTotal - Bayar.
     */
    Double SubHPP = 0.0,Subtotal=0.0,SubDiscount=0.0,GrandTotal=0.0, Bayar=0.0,Sisa=0.0;
    /**
     * 1 when the balance Sisa is zero or negative (fully paid), otherwise 0; written into JualHead
     * by SAVE.
     */
    Integer Lunas=0;
    /**
     * Scratch strings for building one receipt line at a time in PrintSave; they are overwritten
     * for each item.
     */
    String sNamaBrg = "", sHarga = "", sQty = "", sSubTotal = "", sSatuan = "", sTotal = "", sBayar = "", sKembali = "";

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate and after returning from the item or search screens,
        // so an existing invoice's header, lines and totals are reloaded each time the screen
        // comes back.
        if(Baru.equals(false)) {
            CEK_Head(); Fill_DG(); SUM_DB();
        }if(HasilCari.equals(true)){
            // Runs once per search: CARI set the flag before opening Find_Customer, and this
            // copies the static Kode_C into the field, looks the customer up and clears the flag.
            txtKode_C.setText(Kode_C); CEK_Custmer(); HasilCari= false;
        } final LinearLayout mDummyLayout =(LinearLayout) findViewById(R.id.dummy_id); mDummyLayout.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Confirming the cancel removes the invoice through CEK_Del_Head, which only deletes
        // invoices that SAVE never finished, then leaves for the list or the main screen.
        new AlertDialog.Builder(this).setMessage("Batalkan Transaksi ?").setCancelable(false)
            .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    CEK_Del_Head();
                    if(FromList.equals(true)){
                        FromList = false;
                        Intent intent = new Intent(Sales.this, Sales_List.class);
                        startActivity(intent); finish();
                    } else {
                        Intent intent = new Intent(Sales.this, MDIParent.class); startActivity(intent); finish();
                    }
                }
            }).setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_xml);
        this.setTitle("Penjualan");

        // One database handle is opened here and shared by every query and background task in the
        // class.
        db = openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);
        lstDG=(ListView)findViewById(R.id.lstDG);
        btnCari=(Button)findViewById(R.id.btnCari);
        btnNew=(Button)findViewById(R.id.btnNew);
        btnSave=(Button)findViewById(R.id.btnSave);
        btnSavePrint=(Button)findViewById(R.id.btnSavePrint);
        btnDelete=(Button)findViewById(R.id.btnDelete);
        txtNoFaktur=(TextView)findViewById(R.id.txtNoFaktur);
        txtSubtotal=(TextView)findViewById(R.id.txtSubtotal);
        txtSubDisc=(TextView)findViewById(R.id.txtSubDisc);
        txtGrandTotal=(TextView)findViewById(R.id.txtGrandTotal);
        txtKode_C=(EditText) findViewById(R.id.txtKode_C);
        txtNama=(EditText) findViewById(R.id.txtNama);
        txtBayar=(EditText) findViewById(R.id.txtBayar);
        txtSisa=(EditText) findViewById(R.id.txtSisa);

        txtKode_C.setFocusableInTouchMode(true);txtKode_C.setSelectAllOnFocus(true);
        txtNama.setEnabled(false);txtNama.setFocusable(false);txtNama.setFocusableInTouchMode(false);
        txtSisa.setEnabled(false);txtSisa.setFocusable(false);txtSisa.setFocusableInTouchMode(false);
        // Adding items waits for a customer to be found (CEK_Custmer enables btnNew), and saving
        // and deleting wait for totals to appear in txtGrandTotal.
        btnNew.setEnabled(false);btnDelete.setEnabled(false);btnSave.setEnabled(false);
        // A new invoice has no number yet: GET_INS_NUM builds it in the background and shows it in
        // txtNoFaktur only when it finishes, so the grid stays empty until items are added.
        if(Baru.equals(true)){
            Global.GET_DATE();
            GET_INS_NUM getNum = new GET_INS_NUM();
            getNum.execute("");
        } else {
            CEK_Head(); Fill_DG(); SUM_DB();
        }final LinearLayout mDummyLayout =(LinearLayout) findViewById(R.id.dummy_id); mDummyLayout.requestFocus();

        txtKode_C.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Next or Done on the keyboard looks the typed code up; returning true
                // consumes the action so focus does not move on.
                if (actionId == EditorInfo.IME_ACTION_NEXT||actionId == EditorInfo.IME_ACTION_DONE) {
                    CEK_Custmer();
                   return true;
                } return false;
            }
        });

        txtKode_C.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label is also state: CARI reads it to choose between checking the
                // typed code ("Cek") and opening the search screen ("Cari").
                if (txtKode_C.length() > 0) {
                    btnCari.setText("Cek");
                } else {
                    btnCari.setText("Cari");
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        txtGrandTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text enables saving, including a formatted zero; deleting also needs a tapped row.
                if(txtGrandTotal.length() > 0) {
                    btnSave.setEnabled(true);btnDelete.setEnabled(Selected != null);
                } else {
                    btnSave.setEnabled(false);btnDelete.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        txtBayar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the balance on every keystroke. For example, GrandTotal 50000 with
                // 60000 typed gives Sisa -10000 and Lunas 1, while 20000 gives Sisa 30000 and
                // Lunas 0.
                if (txtBayar.length() > 0) {
                    Bayar = Double.parseDouble(txtBayar.getText().toString());
                    Sisa = GrandTotal - Bayar;
                } else {
                    Bayar = 0.0;Sisa = GrandTotal;
                }
                if (Sisa > 0) {
                    Lunas = 0;
                } else {
                    Lunas = 1;
                }
                txtSisa.setText(f.format(Sisa));
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        lstDG.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // Keeps the tapped row's Idx, which Delete_Temp uses to pick the row, and its item
                // name for the delete confirmation.
                Selected= ((TextView)view.findViewById(R.id.Idx)).getText().toString();
                NamaBrg= ((TextView)view.findViewById(R.id.NamaBrg)).getText().toString();
                btnDelete.setEnabled(true);

            }});

        btnCari.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { CARI(); }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            // DELETE only shows a dialog and returns at once, so the button is disabled before the
            // user answers.
            @Override public void onClick(View v) { DELETE(); btnDelete.setEnabled(false); }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { SAVE save = new SAVE(); save.execute("");
            }
        });
        btnSavePrint.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                PrintSave();
            }
        });
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Stores the chosen customer code on the header in the background before moving to
                // the item entry screen, with Sumber telling Add_Item which screen opened it.
                UPDATE_HEAD up = new UPDATE_HEAD(); up.execute("");
                Add_Item.Sumber = "Sales"; Intent intent = new Intent(Sales.this, Add_Item.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Fills the header fields of an existing invoice from its JualHead row and then looks up the
     * stored customer so the name and price type are set.
     */
    private void CEK_Head(){
        Cursor cekhead = db.rawQuery("SELECT * FROM JualHead WHERE NoFaktur='" + No_Faktur + "'", null);
        if (cekhead.moveToFirst()){
            // Columns are read by position: 3 is the customer code and 7 the payment, so this
            // depends on the JualHead column order.
            if (cekhead.getString(0).isEmpty()) {
                Toast.makeText(Sales.this, "Data Tidak Ditemukan", Toast.LENGTH_SHORT).show();
            } else {
                txtNoFaktur.setText(No_Faktur);
                txtKode_C.setText(cekhead.getString(3));
                CEK_Custmer();
                String Pembayaran = cekhead.getString(7);
                if (Pembayaran!=null) {
                    // A stored payment may use a comma as the decimal separator; it is switched to
                    // a dot so Double.parseDouble accepts it, and the same text is put into
                    // txtBayar, which triggers its watcher.
                    Pembayaran = Pembayaran.replace(",", ".");
                    Bayar = Double.parseDouble(Pembayaran); txtBayar.setText(Pembayaran);
                    // Only the exact text "0" is blanked, so an unpaid invoice shows an empty
                    // payment field.
                    if (txtBayar.getText().toString().equals("0")) txtBayar.setText("");
                }
            }
        } else {
            Toast.makeText(Sales.this, "Data Tidak Ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the item list for the invoice number shown on screen, in ascending Idx order; on
     * success it also enables saving.
     */
    private void Fill_DG(){
        No_Faktur = txtNoFaktur.getText().toString();
        try {
            List<Map<String, String>> data = null; data = new ArrayList<Map<String, String>>();
            Cursor dg=db.rawQuery("SELECT Idx, KodeBrg,NamaBrg, Qty,SubTotal,SubDiscount FROM JualDetailTemp Where NoFak = '"+No_Faktur+"' order by Idx ASC",null);
            while(dg.moveToNext()){
                // Each row shows the net line amount. For example, SubTotal 30000 and SubDiscount
                // 5000 show 25000, formatted with the default-locale number format.
                Double subtotal=dg.getDouble(4), subdiscount=dg.getDouble(5), total=subtotal-subdiscount;
                Map<String, String> datanum = new HashMap<String, String>();
                datanum.put("A", dg.getString(0));datanum.put("B", dg.getString(1));datanum.put("C", dg.getString(2));
                datanum.put("D", f.format(dg.getDouble(3)));datanum.put("E", (f.format(total)));
                data.add(datanum);
            }
            isSuccess = true; btnSave.setEnabled(true);
            // Keys A to E are bound in order to the row layout's Idx, KodeBrg, NamaBrg, Qty and
            // SubTotal views.
            String[] from = {"A", "B","C", "D", "E"}; int[] views = {R.id.Idx, R.id.KodeBrg,R.id.NamaBrg,R.id.Qty,R.id.SubTotal};
            ADAhere = new SimpleAdapter(Sales.this, data, R.layout.sales_xml_dg, from, views);
        } catch (Exception ex) {z = ex.toString(); isSuccess = false;}
        if (isSuccess == false) {
            Toast.makeText(Sales.this, z, Toast.LENGTH_SHORT).show();
        } else { lstDG.setAdapter(ADAhere); }
    }

    /**
     * Recomputes the invoice totals from JualDetailTemp and keeps the balance in step with the
     * payment already typed.
     */
    public void SUM_DB() {
        try {
            No_Faktur = txtNoFaktur.getText().toString();
            Boolean isDateFilled = false;

            String select = "SELECT SUM(SubHPP),SUM(SubTotal),SUM(SubDiscount) FROM JualDetailTemp WHERE NoFak='" + txtNoFaktur.getText().toString() + "'" ;
            Cursor cekSUM = db.rawQuery(select, null);
            // An aggregate without GROUP BY returns one row even when no lines match, so this
            // branch is normally taken, with NULL sums for an empty invoice.
            if (cekSUM.moveToFirst()) {
                SubHPP=cekSUM.getDouble(0); Subtotal=cekSUM.getDouble(1); SubDiscount = cekSUM.getDouble(2);
            } else { SubHPP = 0.0; Subtotal = 0.0; SubDiscount = 0.0; }

            GrandTotal = Subtotal-SubDiscount;

            if (txtBayar.length() > 0) {
                // The payment text is a plain number with a decimal dot, as CEK_Head writes it.
                Bayar = Double.parseDouble(txtBayar.getText().toString()); Sisa = GrandTotal - Bayar;
            } else { Bayar = 0.0; Sisa = GrandTotal; }
            txtSisa.setText(f.format(Sisa));
        } catch (Exception ex) { Toast.makeText(Sales.this, ex.toString(), Toast.LENGTH_SHORT).show();
        } txtSubtotal.setText(f.format(Subtotal)); txtSubDisc.setText(f.format(SubDiscount)); txtGrandTotal.setText(f.format(GrandTotal));
    }

    /**
     * Looks the code up with a bound parameter. On a match it keeps column 1 as the customer name
     * and column 5 as the price type, and enables adding items.
     */
    private void CEK_Custmer(){
        Kode_C = txtKode_C.getText().toString();
        Cursor cekcustomer = db.rawQuery("SELECT * FROM Customer WHERE Kode=?", new String[]{Kode_C});
        if (cekcustomer.moveToFirst()) {
            if (cekcustomer.getString(0).isEmpty()) {
                Toast.makeText(Sales.this, "Customer Ditemukan", Toast.LENGTH_SHORT).show();
            } else {
                Nama = cekcustomer.getString(1);TipeHarga = cekcustomer.getString(5);txtNama.setText(Nama); btnNew.setEnabled(true);
            }
        } else {
            Toast.makeText(Sales.this, "Customer Tidak Ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On confirmation it removes the selected line, then reloads the grid and totals; the result
     * message depends on isSuccess, which Fill_DG sets.
     */
    private void DELETE() {
        new AlertDialog.Builder(this).setMessage("Hapus "+NamaBrg+".\nAnda Yakin ?").setCancelable(false)
        .setPositiveButton("YA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    Delete_Temp(); Fill_DG(); SUM_DB();
                } catch (Exception ex) { z = ex.toString(); isSuccess = false; }
                if (isSuccess == false) {
                    Toast.makeText(Sales.this, z, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Sales.this, "DELETE Sukses", Toast.LENGTH_SHORT).show();
                }}}).setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel(); }}).show();
    }

    private void Delete_Temp(){
        try {
            No_Faktur = txtNoFaktur.getText().toString();
            String updatehead = "DELETE FROM JualDetailTemp Where NoFak='"+No_Faktur+"' AND Idx='"+Selected+"'";
            // Clearing Selected makes the txtGrandTotal watcher disable deletion until another row
            // is tapped.
            db.execSQL(updatehead); Selected = null;
        } catch (Exception ex) { Toast.makeText(Sales.this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Label "Cek" means a code has been typed and is checked in place. Otherwise HasilCari is
     * raised and the customer search opens, and onResume applies its result.
     */
    private void CARI(){ if("Cek".equals(btnCari.getText().toString())){ CEK_Custmer();
    } else { HasilCari = true;
        Intent intent = new Intent(Sales.this, Find_Customer.class);
        Find_Customer.Sumber="Sales"; startActivityForResult(intent, 1);
    } }

    /**
     * Its own z and isSuccess shadow the activity's fields, so results from this task never affect
     * the Fill_DG error reporting.
     */
    private class SAVE extends AsyncTask<String, String, String> {
        String  z = "";
        Boolean isSuccess = false;
        @Override
        protected void onPreExecute() { }
        @Override
        protected void onPostExecute(String r) {
            if (isSuccess == false) {
                Toast.makeText(Sales.this, z, Toast.LENGTH_SHORT).show();
            } else { Toast.makeText(Sales.this, "Save Success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Sales.this, Sales_List.class); startActivity(intent); finish();
            }}
        @Override
        protected String doInBackground(String... params) {
            Sisa = GrandTotal - Bayar;
            // An overpayment is stored as an exact payment. For example, GrandTotal 50000 with
            // Bayar 60000 saves Bayar 50000, Sisa 0 and Lunas 1.
            if (Bayar > GrandTotal) { Lunas = 1;Bayar = GrandTotal;Sisa = 0.0; }

            try {
                // Setting Jurnal_ID to 'Auto' marks the invoice as saved, which makes CEK_Del_Head
                // leave it alone when a later sale screen is cancelled; the customer code is bound
                // as a parameter.
                String insertHead="UPDATE JualHead SET Customer=?,Total="+Subtotal+",Discount="+SubDiscount+",Bayar="+Bayar+",Sisa="+Sisa+",Jurnal_ID='Auto',SalesType='Faktur',Lunas="+Lunas+",Sisa_Faktur="+Sisa+",Salesman='"+Global.Salesman+"',Kas_ID='"+Global.Kas+"',Disc_Akhir=0,Charge=0,Uploaded=0 WHERE NoFaktur='"+No_Faktur+"'";
                db.execSQL(insertHead, new Object[]{Kode_C});
                // Old final lines are deleted before the temporary lines are copied in, so saving
                // the same invoice again replaces its detail rows rather than duplicating them.
                String deleteDetail = "DELETE FROM JualDetail WHERE NoFak='"+No_Faktur+"'";
                db.execSQL(deleteDetail);
                String insertDetail="INSERT INTO JualDetail(NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP)" +
                        " SELECT Distinct NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP FROM JualDetailTemp WHERE NoFak='"+No_Faktur+"'";
                db.execSQL(insertDetail);
                isSuccess = true;
            } catch (Exception ex) {isSuccess = false;z = "Gagal Menyimpan  " + ex.toString();}
            return z;
        }
    }

    /**
     * Writes only the customer code to the header, so the JualHead row shows the customer before
     * items are added.
     */
    private class UPDATE_HEAD extends AsyncTask<String, String, String> {
        String  z = "";
        Boolean isSuccess = false;
        @Override
        protected void onPreExecute() { }
        @Override
        protected void onPostExecute(String r) {
            if (isSuccess == false) { Toast.makeText(Sales.this, z, Toast.LENGTH_SHORT).show(); }
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                String insertHead="UPDATE JualHead SET Customer=? WHERE NoFaktur='"+No_Faktur+"'";
                db.execSQL(insertHead, new Object[]{Kode_C});
                isSuccess = true;
            } catch (Exception ex) {isSuccess = false;z = "Error Insert NoFaktur " + ex.toString();}
            return z;
        }
    }

    /**
     * Builds the next invoice number for this computer and day, inserts its empty header row, and
     * then shows the number on the UI thread in onPostExecute.
     */
    public class GET_INS_NUM extends AsyncTask<String, String, String> {
        String  z = "";
        Boolean isSuccess = false;
        @Override
        protected void onPreExecute() { }
        @Override
        protected void onPostExecute(String r) {
            if (isSuccess == false) {
                Toast.makeText(Sales.this, z, Toast.LENGTH_SHORT).show();
            } else { txtNoFaktur.setText(No_Faktur);}
        }

        @Override
        protected String doInBackground(String... params) {
            String select ="SELECT MAX(NoFaktur) AS MaxID FROM JualHead WHERE NoFaktur LIKE 'F" +Global.IDKomputer +Global.Today+ "%'";
            String nol ="",increment="";Integer num=0,len=0;
            try {
                Cursor cursor = db.rawQuery(select, null);

                if (cursor.moveToFirst()) {
                    // With no invoice yet for the prefix, MAX returns NULL and numbering starts at
                    // 1.
                    if (cursor.getString(0) == null) { num =1;
                        increment = "1";
                    } else {num=Integer.parseInt(cursor.getString(0).substring(9));
                        num=num+1; increment = num.toString(); }
                }
                // Pads the number to three digits. For example, a highest stored number ending in
                // 041 gives num 42, increment "42" of length 2, padding "0" and the suffix "042".
                cursor.close(); len=increment.length(); if (len==1) {nol ="00";}else if (len==2) {nol ="0";}
                else if (len==3) {nol ="";} No_Faktur = "F" + Global.IDKomputer +Global.Today+ nol + num.toString();
                // The invoice date and due date are both set to today's long date form; other
                // header columns stay NULL, including Jurnal_ID, until SAVE fills them.
                String row_head = "INSERT INTO JualHead (NoFaktur,TglFaktur,JTempo) VALUES('"+No_Faktur+"','"+Global.Today_Long+"','"+Global.Today_Long+"')";
                db.execSQL(row_head);
                isSuccess = true;
            } catch (Exception ex) {isSuccess = false;z = "Error GET_NUM " + ex.toString();}
            return z;
        }
    }
    /**
     * Prepends a spaces to b, which right-aligns b in a field a characters wide. For example,
     * addspace(3, "12") gives "   12"; zero or a negative count returns b unchanged.
     */
    String addspace(int a,String b){
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < a; i++) {
            number.append(" ");
        }
        number.append(b);
        return number.toString();
    }

    private void PrintSave(){
        try {
            // Uses the first bonded device. With none paired, next() throws and the outer catch
            // shows the connection error.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = adapter.getBondedDevices().iterator().next();
            final BluetoothPrinter mPrinter = new BluetoothPrinter(device);
            mPrinter.connectPrinter(new BluetoothPrinter.PrinterConnectListener() {
                @Override
                public void onConnected() {
                    mPrinter.setBold(true);
                    mPrinter.setAlign(100);
                    mPrinter.printText(Global.Naper + "\n");
                    mPrinter.setBold(false);
                    mPrinter.printText(Global.Alamat + "\n");
                    mPrinter.printText(Global.Telp + "\n");
                    mPrinter.printLine();
                    No_Faktur = txtNoFaktur.getText().toString();
                    try {
                    // Lines print in descending Idx order with no discount subtracted, so each
                    // printed total is the stored SubTotal.
                    Cursor dg = db.rawQuery("SELECT Idx, NamaBrg,Harga,Qty,Satuan,SubTotal FROM JualDetailTemp Where NoFak = '" + No_Faktur + "' order by Idx DESC", null);
                        while (dg.moveToNext()) {
                            Double subtotal = dg.getDouble(5), subdiscount = 0.0, total = subtotal - subdiscount;
                            sNamaBrg = dg.getString(1); sHarga = f.format(dg.getDouble(2)); sQty = f.format(dg.getDouble(3)); sSatuan = dg.getString(4); sSubTotal = f.format(total);
                            // Fixed field widths build the item line: quantity 4, unit 5, price 9
                            // and line total 10, so "3", "pcs", "12000" and "36000" print as "   3
                            // pcs    12000 =     36000"; names are cut to L = 32 characters.
                            Integer L = 32,q = sQty.length(),h=sHarga.length(),s=sSubTotal.length(),r=sSatuan.length(),m=sNamaBrg.length();
                            if(q<=4){
                                sQty=addspace(4-q,sQty);
                            }if(r<=5){
                                sSatuan=addspace(5-r,sSatuan);
                            }else{
                               // A unit longer than 5 characters is cut to its first 5.
                               sSatuan=sSatuan.substring(0, 5);
                            }if(h<=9){
                                sHarga=addspace(9-h,sHarga);
                            }if(s<=10){
                                sSubTotal=addspace(10-s,sSubTotal);
                            }if(m<=L){
                                sNamaBrg=sNamaBrg;
                            }else{
                                sNamaBrg=sNamaBrg.substring(0, L);
                            }
                            mPrinter.setAlign(102); mPrinter.printText(sNamaBrg + "\n");
                            mPrinter.setAlign(101); mPrinter.printText(sQty + " " + sSatuan + sHarga + " =" + sSubTotal+"\n");

                        }
                    } catch (Exception ex) {
                        Toast.makeText(Sales.this, ex.toString(), Toast.LENGTH_LONG).show();
                    }

                    mPrinter.printLine(); mPrinter.addNewLine();
                    // The total is right-aligned in 10 characters after a 10-character label,
                    // giving a 20-character line.
                    sTotal=txtGrandTotal.getText().toString();Integer p=sTotal.length();sTotal=String.format("%1$10s", sTotal); sTotal="TOTAL     "+sTotal;
                    mPrinter.setBold(true); mPrinter.printText(sTotal + "\n"); mPrinter.setBold(false);
                    // The payment line is skipped only when the payment equals the grand total
                    // exactly, so an unpaid invoice prints "BAYAR" with 0.
                    if (!Bayar.equals(GrandTotal)) {
                        sBayar= f.format(Bayar); p = sBayar.length(); sBayar = String.format("%1$10s", sBayar);sBayar ="BAYAR     "+ sBayar;
                        mPrinter.printText(sBayar + "\n");
                    } if(Sisa!=0){
                        // A negative balance is change due and prints under "KEMBALI" with the
                        // minus sign removed from the formatted text; a positive one prints under
                        // "SISA".
                        if (Sisa<0) {
                            sKembali =txtSisa.getText().toString().replace("-","");p = sKembali.length(); sKembali = String.format("%1$10s", sKembali);sKembali ="KEMBALI   "+ sKembali;
                            mPrinter.printText(sKembali + "\n");
                        }if (Sisa>0) {
                            sKembali =txtSisa.getText().toString(); p = sKembali.length(); sKembali = String.format("%1$10s", sKembali);sKembali ="SISA      "+ sKembali;
                            mPrinter.printText(sKembali + "\n");
                        }
                    }
                    mPrinter.printLine(); mPrinter.setAlign(100); mPrinter.printText(Global.Promo);
                    mPrinter.addNewLine(); mPrinter.feedPaper();
                    mPrinter.finish();
                    Toast.makeText(Sales.this, "Print Sukses", Toast.LENGTH_SHORT).show();
                    // The invoice is saved only after the receipt has printed, and SAVE's success
                    // then opens Sales_List and closes this screen.
                    SAVE save = new SAVE(); save.execute("");
                }
                @Override
                public void onFailed() {
                    Toast.makeText(Sales.this, "Print Gagal Make Sure Only Single Bluetooth is Paired", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(Sales.this, "Gagal Terhubung Ke Bluetooth Printer", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes the header and its temporary lines only while Jurnal_ID is NULL, that is, for an
     * invoice SAVE never completed; saved invoices are kept.
     */
    private void CEK_Del_Head(){
        try {
            No_Faktur = txtNoFaktur.getText().toString();
            Cursor cekhead = db.rawQuery("SELECT * FROM JualHead WHERE NoFaktur='" + No_Faktur + "' AND Jurnal_ID IS NULL", null);
            if (cekhead.moveToFirst()){
                    String deletehead = "DELETE FROM JualHead WHERE NoFaktur='" + No_Faktur + "'";
                    db.execSQL(deletehead);
                    String delete = "DELETE FROM JualDetailTemp WHERE NoFak='"+No_Faktur+"'";
                    db.execSQL(delete);
            }
        } catch (Exception ex) { Toast.makeText(Sales.this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
