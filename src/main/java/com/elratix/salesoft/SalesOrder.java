/*
 * Runs the sales-order entry screen, with each order keyed by the number in No_Faktur. A new order
 * gets a number from GET_INS_NUM, which also inserts its header rows. An existing order is
 * reloaded by CEK_Head, Fill_DG and SUM_DB. A valid customer enables adding items in Add_Item, and
 * the lines are read from JualDetailTemp for the grid and totals. SAVE writes the totals into
 * JualHeadOrder and copies the temp lines into JualDetailOrder. The public static flags and
 * No_Faktur/Kode_C are read here and are also visible to other activities, so they decide what
 * each new instance of this screen loads.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesOrder extends AppCompatActivity {
    TextView txtNoFaktur, txtGrandTotal, txtSubtotal, txtSubDisc;
    EditText txtBayar, txtSisa, txtKode_C, txtNama;
    EditText dtTglKirim;
    ListView lstDG;
    SQLiteDatabase db;
    SimpleAdapter ADAhere;
    /**
     * Static, so the order number, customer code and price type outlive this activity instance and
     * are shared by every instance of it.
     */
    public  static String No_Faktur, TipeHarga, Kode_C="";
    NumberFormat f = NumberFormat.getInstance();
    /**
     * Running totals for the current order, filled by SUM_DB and recomputed when the payment text
     * changes; SAVE writes them to the header.
     */
    Double SubHPP = 0.0, Subtotal = 0.0, SubDiscount = 0.0, GrandTotal = 0.0, Bayar= 0.0, Sisa=0.0;
    String NamaBrg, Selected, Nama, TglKirim;
    Integer Lunas = 0;
    Button btnSave, btnNew, btnDelete,btnCari;
    /**
     * Error text and result flag read by DELETE and Fill_DG; the async tasks declare their own
     * copies.
     */
    String z = "";
    Boolean isSuccess = false;


    /**
     * Baru picks between numbering a new order and reloading an existing one, Cari marks a
     * customer search in progress, and FromList decides where the back button returns.
     */
    public static Boolean Baru = false;
    public static Boolean Cari = false;
    public static Boolean FromList = false;

    /**
     * Also runs right after onCreate, so an existing order is loaded twice on first show; on
     * return from another screen it refreshes the header, grid and totals from the database,
     * unless Baru is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Baru.equals(false)) {
            CEK_Head();
            Fill_DG();
            SUM_DB();
        }
        // CARI sets this flag before opening the customer search; the static Kode_C is then copied
        // into the field and checked, and the flag is cleared so the check happens once per
        // search.
        if(Cari.equals(true)){
            txtKode_C.setText(Kode_C);
            CEK_Custmer();
            Cari = false;}

        // Focus goes to a placeholder layout so that no input field, such as txtKode_C with its
        // select-all, holds focus when the screen shows.
        LinearLayout dummyID = findViewById(R.id.dummy_id);
        dummyID.requestFocus();
    }

    /**
     * Asks before leaving; only a dialog result of 1 discards the order and leaves, and any other
     * answer stays on the screen.
     */
    @Override
    public void onBackPressed() {
        MsgBox.YNC(SalesOrder.this,"Batalkan Transaksi?", onBackpress -> {
            if (onBackpress == 1){
                // Removes the header and temp lines only for an order that SAVE has not stamped
                // with a Jurnal_ID, so saved orders survive the back button.
                CEK_Del_Head();
                if (FromList.equals(true)){
                    FromList = false;
                    Intent back = new Intent(SalesOrder.this, SalesOrderList.class);
                    startActivity(back);
                    SalesOrder.this.finish();}
                else{
                    Intent back = new Intent(SalesOrder.this, Home.class);
                    startActivity(back);
                    SalesOrder.this.finish();}}});}

    /**
     * Binds the views, locks the read-only fields, then either numbers a new order or reloads an
     * existing one before the listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_order);
        setTitle("Order Penjualan");
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);
        lstDG = findViewById(R.id.lstDG);
        btnCari   = findViewById(R.id.btnCari);
        btnNew = findViewById(R.id.btnNew);
        btnSave = findViewById(R.id.btnSave);
        btnDelete = findViewById(R.id.btnDelete);
        txtNoFaktur = findViewById(R.id.txtNoFaktur);
        txtSubtotal = findViewById(R.id.txtSubtotal);
        txtSubDisc = findViewById(R.id.txtSubDisc);
        txtGrandTotal = findViewById(R.id.txtGrandTotal);
        dtTglKirim = findViewById(R.id.dtTglKirim);
        txtKode_C = findViewById(R.id.txtKode_C);
        txtNama = findViewById(R.id.txtNama);
        txtBayar = findViewById(R.id.txtBayar);
        txtSisa = findViewById(R.id.txtSisa);
        txtKode_C.setFocusableInTouchMode(true);
        txtKode_C.setSelectAllOnFocus(true);
        // The name and remaining balance are shown but never typed: the name comes from the
        // customer lookup and Sisa from the payment calculation.
        txtNama.setEnabled(false);
        txtNama.setFocusable(false);
        txtNama.setFocusableInTouchMode(false);
        txtSisa.setEnabled(false);
        txtSisa.setFocusable(false);
        txtSisa.setFocusableInTouchMode(false);
        // Adding items waits for a valid customer (CEK_Custmer), and saving and deleting wait for
        // a grand total to be displayed.
        btnNew.setEnabled(false);
        btnDelete.setEnabled(false);
        btnSave.setEnabled(false);

        // A new order gets today's long date as the delivery date; an existing one takes its
        // stored values from CEK_Head.
        if (Baru.equals(true)) {
            GET_INS_NUM();
            dtTglKirim.setText(Global.Today_Long);
        } else {
            CEK_Head();
            Fill_DG();
            SUM_DB();}
            TglKirim = dtTglKirim.getText().toString();

        LinearLayout dummyID = findViewById(R.id.dummy_id);
        dummyID.requestFocus();



        // Pressing Next on the keyboard checks the typed customer code without the button.
        txtKode_C.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    CEK_Custmer();
                    return true;
                }
                return false;
            }
        });
        //TEXT CHANGE
        txtKode_C.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button label is the state CARI reads: "Cek" checks the typed code, "Cari"
                // opens the customer search.
                if (txtKode_C.length() > 0){btnCari.setText("Cek");}
                else {btnCari.setText("Cari");}}
            @Override
            public void afterTextChanged(Editable editable) {}});

        txtGrandTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // SUM_DB always writes a formatted number here, even 0, so once totals are
                // computed both save and delete become available.
                if (txtGrandTotal.length() > 0){
                    btnSave.setEnabled(true);
                    btnDelete.setEnabled(true);
                }
                else{
                    btnSave.setEnabled(false);
                    btnDelete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //TEXT BAYAR
        txtBayar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the remaining balance on every keystroke. For example, GrandTotal
                // 150000 and Bayar 100000 give Sisa 50000. An empty field, or text that is not a
                // plain double such as a lone "." or "1,000", counts as no payment.
                if (txtBayar.length() > 0){
                        try {Bayar = Double.parseDouble(txtBayar.getText().toString());} catch (NumberFormatException e) {Bayar = 0.0;}
                        Sisa = GrandTotal - Bayar;}
                else{
                        Bayar = 0.0;
                        Sisa = GrandTotal;}
                            txtSisa.setText(f.format(Sisa));}

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //LISTVIEW CLICK
        lstDG.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Remembers the clicked row's Idx for Delete_Temp, which deletes by that value.
                Selected = ((TextView) view.findViewById(R.id.Idx)).getText().toString();
                NamaBrg = ((TextView) view.findViewById(R.id.NamaBrg)).getText().toString();
                btnDelete.setEnabled(true);
            }
        });

        btnCari.setOnClickListener(view -> { CARI();});
        // Delete is disabled again after use, so another row must be clicked to enable it.
        btnDelete.setOnClickListener(view -> {
            DELETE();
            btnDelete.setEnabled(false);
        });
        btnSave.setOnClickListener(view -> SAVE());
        // The delivery date and customer are written to the header before Add_Item opens; the grid
        // is refreshed by onResume on return.
        btnNew.setOnClickListener(view -> {
            TglKirim = dtTglKirim.getText().toString();
            UPDATE_HEAD();
            Add_Item.Sumber = "SalesOrder";
            Intent katalog = new Intent(SalesOrder.this, Add_Item.class);
            startActivityForResult(katalog, 1);
        });
    }

    //GET NO.FAKTUR
    public void GET_INS_NUM(){
        // Builds the next order number for this device and day and inserts the matching
        // JualHeadOrder and JualHead rows; the number reaches the screen only in onPostExecute.
        new AsyncTasks(){
            String z ="";
            Boolean isSuccess = false;
            @Override
            public void onPreExecute() {}
            @Override
            public void doInBackground() {
                try{

                    Integer NUM = 0;
                    String IDString = "";
                    String X = "Select MAX(NoFaktur) as MaxID from JualHead Where NoFaktur like ?";
                    // Matches every order whose number starts with "F", the computer ID and
                    // today's date.
                    Cursor c1 = db.rawQuery(X, new String[]{"F"+Global.IDKomputer+Global.Today+"%"});

                    if (c1.moveToFirst()){
                        // MAX over no matching rows yields a single row with NULL, which starts
                        // the day's count at 1.
                        if (c1.getString(0) == null){
                            NUM = 1;
                            IDString = "1";}
                        else {
                            // The running number is read from index 9 on, so this holds only while
                            // "F" plus IDKomputer plus Today is nine characters; for example a
                            // tail of "007" parses to 7 and becomes 8.
                            NUM = Integer.parseInt(c1.getString(0).substring(9));
                            NUM++;
                            IDString = NUM.toString();}}

                    c1.close();

                    // Zero-pad the running number to three digits
                    Integer IDLength =IDString.length();
                    String sNum ="";
                    // Numbers of four or more digits get no padding, so 1000 is appended as is.
                    if(IDLength == 1)sNum ="00";
                    else if(IDLength == 2)sNum ="0";
                    else if(IDLength == 3)sNum ="";

                    // Example: running number 8 becomes "008" after the prefix.
                    No_Faktur = "F"+Global.IDKomputer+Global.Today+sNum+NUM.toString();
                    String IQ;
                    // Both header tables get a row under the same number, which CEK_Del_Head and
                    // SAVE later rely on.
                    IQ = "INSERT INTO JualHeadOrder(NoFaktur,TglOrder,TglKirim)" +
                            "VALUES(?,?,?)";
                    db.execSQL(IQ, new Object[]{No_Faktur, Global.Today_Long, TglKirim});
                    IQ = "INSERT INTO JualHead(NoFaktur)" +
                            "VALUES(?)";
                    db.execSQL(IQ, new Object[]{No_Faktur});

                    isSuccess = true;

                } catch (Exception ex){
                    isSuccess = false;
                    z = "Error GET_NUM " + ex;}}
            @Override
            public void onPostExecute() {
                if(isSuccess == false) {Toast.makeText(SalesOrder.this, z, Toast.LENGTH_SHORT).show();}
                else{txtNoFaktur.setText(No_Faktur);}}}.execute();}

    //CEK HEADER
    private void CEK_Head() {
        // The column positions read below (2, 3, 7, 8) depend on the column order of
        // JualHeadOrder, because the query uses SELECT *.
        Cursor c1 = db.rawQuery("SELECT * FROM JualHeadOrder WHERE NoFaktur=?", new String[]{No_Faktur});
        if (c1.moveToFirst()){
            if (c1.getString(0).isEmpty()){
                Toast.makeText(SalesOrder.this, "Data Tidak Ditemukan", Toast.LENGTH_SHORT).show();}
            else{
                txtNoFaktur.setText(No_Faktur);
                dtTglKirim.setText(c1.getString(2));
                txtKode_C.setText(c1.getString(3));
                CEK_Custmer();
                Bayar = c1.getDouble(7);
                Sisa = c1.getDouble(8);
                // Setting this text fires the payment watcher, which overwrites the stored Sisa
                // with GrandTotal minus Bayar; SUM_DB recomputes it again afterwards.
                txtBayar.setText(c1.getString(7));
            }
        }else{
            Toast.makeText(SalesOrder.this, "Data Tidak Ditemukan", Toast.LENGTH_SHORT).show();}}

    //DELETE
    private void DELETE(){
        // Confirmed deletion removes the selected line, then rebuilds the grid and totals.
        MsgBox.YNC(SalesOrder.this,"Hapus Transaksi " + No_Faktur + "\nLanjutkan?", deletefaktur ->{
            if (deletefaktur == 1){
                try {
                    Delete_Temp();
                    Fill_DG();
                    SUM_DB();
                } catch (Exception e) {
                    z = e.toString();
                    isSuccess = false;}
                    // The message depends on isSuccess as Fill_DG leaves it: Delete_Temp reports
                    // its own errors, and SUM_DB uses a local flag.
                    if (isSuccess==false) {
                  Toast.makeText(SalesOrder.this, z, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SalesOrder.this, "DELETE Sukses", Toast.LENGTH_SHORT).show();
            }}});}

    //DELETE TEMP CARI INDEX
    private void Delete_Temp(){
      try {
          No_Faktur = txtNoFaktur.getText().toString();
          // Only the clicked line of this order is removed, matched by order number and Idx.
          db.execSQL("DELETE FROM JualDetailTemp Where NoFak=? AND Idx=?", new Object[]{No_Faktur, Selected});
      }catch (Exception e){Toast.makeText(SalesOrder.this, e.toString(), Toast.LENGTH_SHORT).show();}}

    //FILL LISTVIEW SALESTEMP
    private void Fill_DG(){
        // Rereads the number from the screen, so the static No_Faktur follows what is displayed.
        No_Faktur = txtNoFaktur.getText().toString();
        try {
            List<Map<String, String>> records = new ArrayList<>();

            String X = "SELECT Idx, KodeBrg,NamaBrg, Qty,SubTotal,SubDiscount FROM " +
                    "JualDetailTemp Where NoFak = ? order by Idx ASC";

            Cursor c1 = db.rawQuery(X, new String[]{No_Faktur});
            while (c1.moveToNext()) {
                // These locals shadow the fields of the same name, so filling the grid leaves the
                // order totals untouched.
                Double Subtotal = c1.getDouble(4);
                Double SubDiscount = c1.getDouble(5);
                // Each row shows its net amount; for example SubTotal 50000 with SubDiscount 5000
                // shows 45000.
                Double FSub = Subtotal - SubDiscount;

                Map<String, String> datanum = new HashMap<>();
                datanum.put("A", c1.getString(0));
                datanum.put("B", c1.getString(1));
                datanum.put("C", c1.getString(2));
                datanum.put("D", f.format(c1.getDouble(3)));
                datanum.put("E", f.format(FSub));
                records.add(datanum);}

                isSuccess = true;
                // Saving is enabled whenever the grid loads, even with no lines.
                btnSave.setEnabled(true);

                String[] from = {"A","B","C","D","E"};
                int[] views = {R.id.Idx, R.id.KodeBrg, R.id.NamaBrg, R.id.Qty, R.id.SubTotal};
                ADAhere = new SimpleAdapter(SalesOrder.this, records, R.layout.so_xml_dg, from, views);

            }catch (Exception ex){z = ex.toString();isSuccess = false;}
                    if(isSuccess == false){Toast.makeText(SalesOrder.this, z, Toast.LENGTH_SHORT).show();}
                    else { lstDG.setAdapter(ADAhere);}}

    //SUM SUBTOTAL HPP DISCOUNT
    public void SUM_DB(){
        try{
            No_Faktur = txtNoFaktur.getText().toString();
            Boolean isSuccess = false;
            // This local shadows the static No_Faktur; both hold the same displayed number.
            String No_Faktur = txtNoFaktur.getText().toString();
            String X = "SELECT SUM(SubHPP),SUM(SubTotal),SUM(SubDiscount) FROM JualDetailTemp" +
                    " WHERE NoFak=?";
            Cursor c1 = db.rawQuery(X, new String[]{No_Faktur});

            // An aggregate query returns one row even when no line matches, so the else branch
            // applies only to an empty cursor.
            if (c1.moveToFirst()){
                SubHPP = c1.getDouble(0);
                Subtotal = c1.getDouble(1);
                SubDiscount = c1.getDouble(2);}
            else{
                SubHPP = 0.0;
                Subtotal = 0.0;
                SubDiscount = 0.0;}

        // Example: Subtotal 200000 and discount 20000 give GrandTotal 180000; a payment of 100000
        // then leaves Sisa 80000.
        GrandTotal = Subtotal - SubDiscount;

        if (txtBayar.length() > 0){
            try {Bayar = Double.parseDouble(txtBayar.getText().toString());} catch (NumberFormatException e) {Bayar = 0.0;}
            Sisa = GrandTotal - Bayar;}
        else{
            Bayar = 0.0;
            Sisa = GrandTotal;}
        txtSisa.setText(f.format(Sisa));

        }catch (Exception ex){
            Toast.makeText(SalesOrder.this, ex.toString(), Toast.LENGTH_SHORT).show();}

        // These run outside the try, so after a failure the totals shown are the last values the
        // fields held.
        txtSubtotal.setText(f.format(Subtotal));
        txtSubDisc.setText(f.format(SubDiscount));
        txtGrandTotal.setText(f.format(GrandTotal));}

    //CEK CUSTOMER
    private void CEK_Custmer()
        {Kode_C = txtKode_C.getText().toString();
         // A found code shows the customer's name, stores its price type in the static TipeHarga,
         // and enables adding items.
         Cursor c1 = db.rawQuery("SELECT * FROM Customer WHERE Kode=?", new String[]{Kode_C});
        if (c1.moveToFirst()){
            if (c1.getString(0).isEmpty()){
            Toast.makeText(SalesOrder.this, "Customer Ditemukan", Toast.LENGTH_SHORT).show();}
        else{
            // Column 1 is taken as the name and column 5 as the price type, by position in the
            // Customer table.
            Nama = c1.getString(1);
            TipeHarga = c1.getString(5);
            txtNama.setText(Nama);
            btnNew.setEnabled(true);}
        }else{
            Toast.makeText(SalesOrder.this, "Customer Tidak Ditemukan", Toast.LENGTH_SHORT).show();
            // An unknown code leaves the order with no customer, as a new one starts: no name, no adding items.
            Kode_C = ""; txtNama.setText(""); btnNew.setEnabled(false);}}

        private void CARI(){
            // Dispatches on the label set by the Kode_C text watcher: typed text is checked
            // directly, an empty field opens the search screen.
            if (btnCari.getText().toString().equals("Cek")) {
                CEK_Custmer();
            }else {
                Cari = true;
                Intent intent = new Intent(SalesOrder.this, Find_Customer.class);
                Find_Customer.Sumber ="SalesOrder";
                startActivityForResult(intent, 1);
            }
        }

        private void CEK_Del_Head(){
        try {No_Faktur = txtNoFaktur.getText().toString();
            // Jurnal_ID stays NULL until SAVE sets it to 'Auto', so this query finds only unsaved
            // orders.
            Cursor c1 = db.rawQuery("SELECT * FROM JualHeadOrder WHERE NoFaktur=? AND Jurnal_ID IS NULL", new String[]{No_Faktur});
            if (c1.moveToFirst()) {
                // All three tables tied to the number are cleared: both headers and the temp
                // lines.
                db.execSQL("DELETE FROM JualHeadOrder WHERE NoFaktur=?", new Object[]{No_Faktur});
                db.execSQL("DELETE FROM JualHead WHERE NoFaktur=?", new Object[]{No_Faktur});
                db.execSQL("DELETE FROM JualDetailTemp WHERE NoFak=?", new Object[]{No_Faktur});
            }}catch (Exception e){Toast.makeText(SalesOrder.this, e.toString(), Toast.LENGTH_SHORT).show();}}

    private void UPDATE_HEAD() {
        // Records the delivery date and customer on the header, reading the fields when the task
        // runs.
        new AsyncTasks() {
            String z = "";
            Boolean isSuccess = false;

            @Override
            public void onPreExecute() {
            }

            @Override
            public void doInBackground() {
                try {
                    String X = "UPDATE JualHeadOrder SET TglKirim=?,Customer=? WHERE NoFaktur=?";
                    db.execSQL(X, new Object[]{TglKirim, Kode_C, No_Faktur});

                    isSuccess = true;

                } catch (Exception ex) {
                    isSuccess = false;
                    z = "Error Insert NoFaktur " + ex;
                }
            }

            @Override
            public void onPostExecute() {
                if (isSuccess == false) {
                    Toast.makeText(SalesOrder.this, z, Toast.LENGTH_SHORT).show();
                } else {
                }
            }
        }.execute();
    }

    private void SAVE() {
        // The delivery date is read on the UI thread before the task starts, because the task
        // writes it to the header.
        TglKirim = dtTglKirim.getText().toString();
        new AsyncTasks() {
            String z = "";
            Boolean isSuccess = false;

            @Override
            public void onPreExecute() {
            }

            @Override
            public void doInBackground() {

                // An overpayment is capped at the grand total and the order is marked paid. For
                // example, GrandTotal 100000 and Bayar 120000 store Bayar 100000, Sisa 0 and Lunas
                // 1; an exact payment is Lunas 1 too.
                if (Bayar >= GrandTotal){Bayar = GrandTotal; Sisa = 0.0; Lunas = 1;}

                try {
                    // Total stores the sum before discount and Discount the line discounts.
                    // Jurnal_ID 'Auto' marks the order as saved, and the sent and uploaded flags
                    // start at 0.
                    db.execSQL("UPDATE JualHeadOrder SET TglKirim=?," +
                            "Customer=?," +
                            "Total=?," +
                            "Discount=?," +
                            "Bayar=?," +
                            "Sisa=?," +
                            "Jurnal_ID='Auto'," +
                            "SalesType='Faktur'," +
                            "Lunas=?," +
                            "Terkirim=0," +
                            "Salesman=?," +
                            "Uploaded=0 WHERE NoFaktur=?",
                            new Object[]{TglKirim, Kode_C, Subtotal, SubDiscount, Bayar, Sisa, Lunas, Global.Salesman, No_Faktur});

                    // Old detail rows are removed before the copy, so saving the same order again
                    // replaces its lines instead of doubling them.
                    db.execSQL("DELETE FROM JualDetailOrder WHERE NoFak=?", new Object[]{No_Faktur});
                    db.execSQL("INSERT INTO JualDetailOrder(NoFak,Idx,TglFak,Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP)"+
                               "SELECT Distinct NoFak,Idx,TglFak," +
                            "        Jenis,KodeBrg,HPP,Harga,Discount,Qty,SubHPP,SubTotal,SubDiscount,UserID,Lokasi,BKP " +
                               "FROM JualDetailTemp WHERE NoFak=?", new Object[]{No_Faktur});

                    isSuccess = true;

                } catch (Exception ex) {
                    isSuccess = false;
                    z = "Gagal Menyimpan  " + ex;}}

            @Override
            public void onPostExecute() {
                if (isSuccess == false) {
                    Toast.makeText(SalesOrder.this, z, Toast.LENGTH_SHORT).show();
                } else {
                    // After a successful save the screen moves to the order list and closes, so
                    // back does not return to this order.
                    Toast.makeText(SalesOrder.this, "Save Success", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SalesOrder.this, SalesOrderList.class);
                    startActivity(intent);
                    SalesOrder.this.finish();}}}.execute();}
}
