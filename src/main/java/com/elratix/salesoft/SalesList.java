/*
 * Lists sales invoices from the local SQLite table JualHead, shows totals for the current date,
 * and acts on one invoice picked from the list. Clicking a row stores its number in No_Faktur,
 * which the Edit button, the popup's Detail, Reprint and Delete entries, and both delete steps all
 * read. Reprint sends the invoice's lines and totals to a bonded Bluetooth printer. Deleting runs
 * as a chain: DELETE opens a JDBC connection, DeleteServerDB removes the invoice on that server,
 * DeleteLocalDB removes it locally only if that succeeded, and Fill_DG then reloads the list and
 * calls SUM_DB for the totals.
 */
package com.elratix.salesoft;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesList extends AppCompatActivity {
    EditText txtTotal,txtBayar,txtSisa,txtCash,txtCard,txtCharge,txtDisc_Akhir;
    /**
     * Sums written by SUM_DB and shown in the EditTexts above. They keep their last values if a
     * later query throws.
     */
    Double Total=0.0,GrandTotal=0.0,Discount=0.0,Bayar=0.0,Sisa=0.0,Card = 0.0,Cash=0.0,Disc_Akhir=0.0,Charge=0.0;
    SQL_Conn SQL_Conn ;
    Button btnNew, btnDelete,btnEdit;
    ListView lstDG;
    SQLiteDatabase db;
    /**
     * JDBC connection from SQL_Conn.Open(), set just before DeleteServerDB runs and used only
     * there.
     */
    Connection SQL;
    /**
     * Invoice number of the last clicked row. It stays null until a row is clicked, so Edit and
     * Delete before any click work with null.
     */
    String No_Faktur;
    /**
     * Formatter in the default locale, used for every amount shown on screen and on the receipt.
     */
    NumberFormat f = NumberFormat.getInstance();
    SimpleAdapter ADAhere;
    CustomPBar PB;

    /**
     * Shared result flag and error text for Fill_DG. The task in DeleteServerDB declares its own
     * pair, which hide these two.
     */
    Boolean isSuccess = false;
    String z = "";

    /**
     * Finds the views before calling Fill_DG, because Fill_DG and SUM_DB write to lstDG and the
     * total fields at once. The button and row handlers then pass state to other activities
     * through their static fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_list);
        TextView txtTitle=(TextView) findViewById(R.id.Title);
        txtTitle.setText("Daftar Penjualan");
        // Opens the app's private "Salesoft" database, which all local reads and writes here use.
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);
        SQL_Conn = new SQL_Conn();
        btnNew = (Button) findViewById(R.id.btnNew);
        btnEdit = (Button) findViewById(R.id.btnEdit);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        lstDG = (ListView) findViewById(R.id.lstDG);
        txtTotal = (EditText) findViewById(R.id.TxtTotal); // shows the grand total
        txtBayar = (EditText) findViewById(R.id.txtBayar);
        txtSisa = (EditText) findViewById(R.id.txtSisa);
        txtCash = (EditText) findViewById(R.id.txtCash);
        txtCard = (EditText) findViewById(R.id.txtCard);
        txtDisc_Akhir = (EditText) findViewById(R.id.txtDisc_Akhir);
        txtCharge = (EditText) findViewById(R.id.txtCharge);
        Fill_DG();
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(SalesList.this,Sales.class);
                startActivity(i);
                finish();
                // Sets Sales.FromList and Sales.Baru to true to start a new sale. This screen
                // finishes, so the user does not come back to it with Back.
                Sales.FromList = Sales.Baru = true;
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                DELETE();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(SalesList.this, Sales.class);
                startActivity(i);
                finish();
                // Hands the selected invoice to Sales with Baru false, so Sales edits that invoice
                // rather than starting a new one.
                Sales.No_Faktur = No_Faktur;
                Sales.Baru=false;
                Sales.FromList=true;
            }
        });
        lstDG.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Reads the invoice number from the row's NoFaktur TextView, which Fill_DG's
                // adapter filled. This makes it the target of every action that follows.
                No_Faktur = ((TextView)view.findViewById(R.id.NoFaktur)).getText().toString();
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(R.menu.sales_list_popup);
                // Puts the icons into the item titles so they show in the popup.
                insertMenuItemIcons(lstDG.getContext(),menu);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            case R.id.Detail :
                                SalesList_Detail.No_Faktur = No_Faktur;
                                Intent i = new Intent(SalesList.this,SalesList_Detail.class);
                                startActivity(i);
                                break;
                            case R.id.Reprint :
                                RePrint();
                                break;
                            case R.id.Delete :
                                DELETE();
                                break;
                        }
                        return true;
                    }
                });
                menu.show();
                // Edit and Delete are enabled here, once a row is known.
                btnEdit.setEnabled(true);
                btnDelete.setEnabled(true);
            }
        });
    }

    /**
     * Builds one map per JualHead row, keyed to match the from/views arrays, and binds them
     * through a SimpleAdapter. If anything throws, the toast shows the error and the old adapter
     * stays. SUM_DB runs either way.
     */
    public void Fill_DG(){

        try{
            List<Map<String, String>> data = null;
            data = new ArrayList<Map<String, String>>();
            // AND binds tighter than OR, so rows match when TglFaktur equals today, or Uploaded is
            // 0, or Uploaded is NULL with a date. Subtotal is worked out in SQL as Total minus
            // both discounts.
            String SQL = "SELECT NoFaktur,TglFaktur,Customer,NamaCustomer,Total-Discount-Disc_Akhir as Subtotal,Bayar,Sisa,Charge,Uploaded FROM JualHead Where TglFaktur = ? OR Uploaded=0 OR Uploaded IS NULL AND TglFaktur IS NOT NULL order by NoFaktur ASC";
            // Global.Today_Long is passed as text; SQLite compares it to TglFaktur under that
            // column's affinity.
            Cursor rs = db.rawQuery(SQL, new String[]{String.valueOf(Global.Today_Long)});
            while(rs.moveToNext())
            {
                Map<String, String> datanum = new HashMap<String, String>();
                datanum.put("NoFaktur", rs.getString(rs.getColumnIndex("NoFaktur")));
                datanum.put("Customer", rs.getString(rs.getColumnIndex("Customer")));
                datanum.put("NamaCustomer", rs.getString(rs.getColumnIndex("NamaCustomer")));
                // Amounts go through f, so 12500.0 shows grouped as in the locale rather than as
                // "12500.0". Bayar, Sisa and Charge get a label prefix.
                datanum.put("Subtotal", f.format(rs.getDouble(rs.getColumnIndex("Subtotal"))));
                datanum.put("Bayar", "Bayar "+f.format(rs.getDouble(rs.getColumnIndex("Bayar"))));
                datanum.put("Sisa", "Sisa "+f.format(rs.getDouble(rs.getColumnIndex("Sisa"))));
                datanum.put("Charge", "Charge "+f.format(rs.getDouble(rs.getColumnIndex("Charge"))));
                datanum.put("Uploaded", "U:"+rs.getString(rs.getColumnIndex("Uploaded")));
                data.add(datanum);
            }
            isSuccess = true;
            String[] from = { "NoFaktur", "Customer","NamaCustomer","Subtotal","Bayar","Sisa","Charge","Uploaded"};
            int[] views = {R.id.NoFaktur, R.id.Customer,R.id.NamaCustomer,R.id.Subtotal,R.id.Bayar,R.id.Sisa,R.id.Charge,R.id.Uploaded};
            ADAhere = new SimpleAdapter(this, data,
                    R.layout.sales_list_dg, from, views);
        }catch(Exception e){
            z=e.toString();
            isSuccess = false;
        }
        if(!isSuccess){
            Toast.makeText(SalesList.this, z, Toast.LENGTH_SHORT).show();
        }else{
            lstDG.setAdapter(ADAhere);
        }
        SUM_DB();
    }

    /**
     * Sums every JualHead row dated today into the fields and writes them to the EditTexts. Rows
     * that only appear in the list because they are not uploaded are not counted here.
     */
    public void SUM_DB(){
        try {
            Boolean isSuccess = false;
            String SQL;
            SQL = "SELECT SUM(Total),SUM(Discount),SUM(Bayar) ,SUM(Sisa),SUM(Disc_Akhir),SUM(Cash),SUM(Card),SUM(Charge)  FROM JualHead WHERE TglFaktur = ?";
            Cursor rs;
            rs = db.rawQuery(SQL, new String[]{String.valueOf(Global.Today_Long)});
            // An aggregate query with no GROUP BY returns one row in SQLite even when no rows
            // match, so the else branch only runs for a cursor that yields nothing.
            if (rs.moveToFirst()){
                Total = rs.getDouble(0);
                Discount = rs.getDouble(1);
                Bayar = rs.getDouble(2);
                Sisa = rs.getDouble(3);
                Disc_Akhir = rs.getDouble(4);
                Cash = rs.getDouble(5);
                Card= rs.getDouble(6);
                Charge = rs.getDouble(7);
            }else {Total=0.0; Discount=0.0; Bayar=0.0; Sisa=0.0; Disc_Akhir=0.0; Cash=0.0; Card=0.0; Charge=0.0;}
            // Only the line discount is subtracted, for example 100000 - 5000 = 95000. Disc_Akhir
            // is shown on its own, unlike the list's Subtotal.
            GrandTotal = Total-Discount;
        }catch(Exception e){
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Runs after the try as well, so after an exception the fields show the previous values.
        txtTotal.setText(f.format(GrandTotal));
        txtBayar.setText(f.format(Bayar));
        txtSisa.setText(f.format(Sisa));
        txtDisc_Akhir.setText(f.format(Disc_Akhir));
        txtCash.setText(f.format(Cash));
        txtCard.setText(f.format(Card));
        txtCharge.setText(f.format(Charge));
    }

    /**
     * Prints a receipt for No_Faktur. Bluetooth lookup or connect errors go to the outer catch.
     * Errors during the queries are shown as toasts, and printing goes on with the values already
     * gathered.
     */
    private void RePrint() {
        try {
            // uses the first paired Bluetooth device as the printer
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator().next();
            // With no bonded device, iterator().next() throws, and a missing adapter gives a null.
            // Both end in the outer catch's toast.
            BluetoothPrinter mPrinter = new BluetoothPrinter(device);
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
                    // Qty2 and Harga2 turn base units into the second unit. For example Qty 24
                    // with Konversi 12 prints 2, and Harga 1000 prints 12000, so the line total is
                    // unchanged. The lines are printed by descending Idx.
                    String SQL = "SELECT NoFak,Idx, KodeBrg,NamaBrg,Qty, Qty / Konversi AS Qty2,Satuan,Satuan2,Harga,Harga * Konversi AS Harga2,SubTotal,HPP,Discount,SubDiscount,Konversi " +
                            "FROM JualDetail " +
                            "Where NoFak = ? order by Idx DESC";
                    Cursor rs;
                    try {
                        rs = db.rawQuery(SQL, new String[]{String.valueOf(No_Faktur)});
                        while (rs.moveToNext()) {
                            Double SubT = rs.getDouble(rs.getColumnIndex("SubTotal"));
                            Double SubD = rs.getDouble(rs.getColumnIndex("SubDiscount"));
                            // The printed line amount is SubTotal less SubDiscount, for example
                            // 50000 - 2500 = 47500.
                            Double SubTTD = SubT - SubD;
                            String namabrg = rs.getString(rs.getColumnIndex("NamaBrg"));
                            String harga = f.format(rs.getDouble(rs.getColumnIndex("Harga2")));
                            String qty = f.format(rs.getDouble(rs.getColumnIndex("Qty2")));
                            String satuan = rs.getString(rs.getColumnIndex("Satuan2"));
                            String subtotal = f.format(SubTTD);
                            // Column widths for the 32-character receipt line. Qty 4, space,
                            // Satuan 5, Harga 9, " =", SubTotal 10 make 31 characters when no
                            // value is too long.
                            Integer MaxColumn = 32;
                            Integer Max_Qty = 4;
                            Integer Max_Harga = 9;
                            Integer Max_SubT = 10;
                            Integer Max_Satuan = 5;

                            Integer CQ =qty.length();
                            Integer CH =harga.length();
                            Integer CST =subtotal.length();
                            Integer CS =satuan.length();
                            Integer CN =namabrg.length();

                            // Short values are left-padded so their right edges line up. A
                            // 2-character "12" becomes "  12". A value longer than its width is
                            // printed as it is and moves the rest of the line right.
                            if (CQ<=Max_Qty){
                                qty = addspace(Max_Qty-CQ,qty);
                            }
                            if (CS<=Max_Satuan) {
                                satuan = addspace(Max_Satuan-CS,satuan);
                            }
                            else{
                                // Satuan is the only column cut to fit. "ABCDEFG" becomes "ABCDE".
                                satuan = satuan.substring(0,Max_Satuan);
                            }
                            if (CH<=Max_Harga) {
                                harga = addspace(Max_Harga-CH,harga);
                            }
                            if (CST<=Max_SubT) {
                                subtotal = addspace(Max_SubT-CST,subtotal);
                            }
                            // The item name gets its own line, cut to 32 characters.
                            if (CN>MaxColumn) {
                                namabrg = namabrg.substring(0,MaxColumn);
                            }
                            mPrinter.setAlign(102);
                            mPrinter.printText(namabrg + "\n");
                            mPrinter.setAlign(101);
                            // Sets alignment 101 for the number line, using the padded fields
                            // above.
                            mPrinter.printText(qty + " " + satuan + harga + " =" + subtotal + "\n");
                        }
                    } catch (Exception e) {
                        Toast.makeText(SalesList.this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                    mPrinter.printLine();
                    mPrinter.addNewLine();
                    String Total = "", Disc_Akhir = "",Charge ="",Cash="",Card="",Change="";
                    try {
                        // Reads the header for the totals. The loop keeps the last row, and if no
                        // row matches, every string stays "".
                        rs = db.rawQuery("SELECT * FROM JualHead Where NoFaktur = ?", new String[]{String.valueOf(No_Faktur)});
                        while (rs.moveToNext()) {
                            // TOTAL is net of both discounts, matching the list's Subtotal.
                            Total = f.format(rs.getDouble(rs.getColumnIndex("Total")) -
                                    rs.getDouble(rs.getColumnIndex("Discount")) -
                                    rs.getDouble(rs.getColumnIndex("Disc_Akhir")));
                            Charge = f.format(rs.getDouble(rs.getColumnIndex("Charge")));
                            Disc_Akhir = f.format(rs.getDouble(rs.getColumnIndex("Disc_Akhir")));
                            Cash = f.format(rs.getDouble(rs.getColumnIndex("Cash")));
                            Card = f.format(rs.getDouble(rs.getColumnIndex("Card")));
                            Change = f.format(rs.getDouble(rs.getColumnIndex("Change")));
                        }
                    } catch (Exception e) {
                        Toast.makeText(SalesList.this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                    String TofromDB = "";
                    // %1$10s right-aligns the amount in 10 characters, after a 10-character label,
                    // to make a 20-character column.
                    TofromDB = "TOTAL     " + String.format("%1$10s", Total);
                    mPrinter.setBold(true);
                    mPrinter.printText(TofromDB + "\n");
                    mPrinter.setBold(false);
                    // Amounts that format as "0", or that stay "" because no header row was read,
                    // are left off the receipt.
                    if (!Charge.equals("0") && !Charge.equals("")) {
                        TofromDB = "CHARGE    " + String.format("%1$10s", Charge);
                        mPrinter.printText(TofromDB + "\n");

                    }
                    if (!Disc_Akhir.equals("0") && !Disc_Akhir.equals("")) {
                        TofromDB = "DISC      " + String.format("%1$10s", Disc_Akhir);
                        mPrinter.printText(TofromDB + "\n");

                    }
                    if (!Cash.equals("0") && !Cash.equals("")) {
                        TofromDB = "CASH      " + String.format("%1$10s", Cash);
                        mPrinter.printText(TofromDB + "\n");
                    }
                    if (!Card.equals("0") && !Card.equals("")) {
                        TofromDB = "CARD      " + String.format("%1$10s", Card);
                        mPrinter.printText(TofromDB + "\n");
                    }
                    if (!Change.equals("0") && !Change.equals("")) {
                        // a negative change is printed as an outstanding amount
                        if (Change.contains("-")){
                            // The minus sign is removed before padding, so a Change of -5000
                            // prints its size under SISA.
                            Change = String.format("%1$10s", Change.replace("-",""));
                            TofromDB = "SISA      " + Change;
                            mPrinter.printText(TofromDB + "\n");
                        }else {
                            Integer CC = Change.length();
                            Change = String.format("%1$10s", Change);
                            TofromDB = "KEMBALI   " + Change;
                            mPrinter.printText(TofromDB + "\n");
                        }
                    }
                    // Closes with the Global.Promo text, then feeds paper and calls finish on the
                    // printer.
                    mPrinter.printLine();
                    mPrinter.setAlign(100);
                    mPrinter.printText(Global.Promo);
                    mPrinter.addNewLine();
                    mPrinter.feedPaper();
                    mPrinter.finish();
                    Toast.makeText(SalesList.this, "Print Sukses", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailed() {
                    // This toast shows when connectPrinter reports a failed connection.
                    Toast.makeText(SalesList.this, "Print Gagal Make Sure Only Single Bluetooth is Paired", Toast.LENGTH_SHORT).show();
                }
            });
        }catch(Exception e){
            Toast.makeText(this, "Gagal Terhubung Ke Bluetooth Printer", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns n with z spaces in front. addspace(3,"12") gives "   12", and z of 0 or less gives n
     * unchanged.
     */
    String addspace (int z,String n){
        StringBuilder spasi = new StringBuilder();
        for (int i=0;i<z;i++){
            spasi.append(" ");
        }
        spasi.append(n);
        return spasi.toString();
    }

    /**
     * Deleting needs Global_Akses.Editing equal to 1. After the prompt, a callback id of 1 opens
     * the server connection and creates PB, because DeleteServerDB's task uses both.
     */
    private void DELETE() {
        if (Global_Akses.Editing==1) {
            MsgBox.YNC(this, "Penghapusan Transaksi memerlukan koneksi langsung ke Server\nLanjutkan?", id -> {
                if (id == 1) {
                    SQL = SQL_Conn.Open();
                    PB = new CustomPBar(SalesList.this);
                    DeleteServerDB();
                }
            });
        }else{
            MsgBox.OK(SalesList.this,"Hak akses tidak cukup",2);
        }

    }

    /**
     * Deletes the invoice on the server and reverses its uploaded points and stock. onPreExecute
     * shows PB, and onPostExecute hides it and calls DeleteLocalDB only when doInBackground ended
     * without throwing.
     */
    private void DeleteServerDB(){
        new AsyncTasks()
        {

            // Its own error text and flag, kept apart from the activity's fields of the same
            // names.
            String z = "";
            Boolean isSuccess = false;

            @Override
            public void onPreExecute() {
                PB.show();
            }

            @Override
            public void onPostExecute() {
                PB.dismiss();
                if (!isSuccess) {
                    Toast.makeText(SalesList.this, z, Toast.LENGTH_SHORT).show();
                }
                else {
                    DeleteLocalDB();
                }
            }

            @Override
            public void doInBackground() {
                // No transaction is opened, so a throw partway leaves earlier server statements
                // applied, skips the local delete, and shows the error in z. A null SQL throws at
                // the first prepareStatement.
                try {
                    String query = "DELETE FROM JualHead WHERE NoFaktur=?";
                    PreparedStatement ps = SQL.prepareStatement(query);
                    ps.setString(1, No_Faktur);
                    ps.executeUpdate();
                    query = "DELETE FROM JualDetail WHERE NoFak=?";
                    ps = SQL.prepareStatement(query);
                    ps.setString(1, No_Faktur);
                    ps.executeUpdate();
                    query = "DELETE FROM CardDetail WHERE NoFaktur=?";
                    ps = SQL.prepareStatement(query);
                    ps.setString(1, No_Faktur);
                    ps.executeUpdate();
                    // revert customer points already uploaded to the server
                    Cursor rs = db.rawQuery("Select * From Customer_PointAdded WHERE Uploaded=1  AND NoFaktur=?",new String[]{String.valueOf(No_Faktur)});
                    // For each point record already uploaded, the server balance for Kode is
                    // lowered by PointAdded, then the local record is deleted.
                    if (rs.moveToFirst()){
                        do{
                            query = "Update Point Set Point = Point-? WHERE Kode=?";
                            ps = SQL.prepareStatement(query);
                            ps.setDouble(1, rs.getDouble(rs.getColumnIndex("PointAdded")));
                            ps.setString(2, rs.getString(rs.getColumnIndex("Kode")));
                            ps.executeUpdate();
                            db.execSQL("DELETE FROM Customer_PointAdded WHERE NoFaktur=?", new Object[]{rs.getString(0)});
                        } while(rs.moveToNext());
                    }
                    // revert stock already uploaded to the server
                    rs = db.rawQuery("Select * From StockAdded WHERE Uploaded=1  AND NoFaktur=?",new String[]{String.valueOf(No_Faktur)});
                    if (rs.moveToFirst()){
                        do{
                            query = "Update Stock_Table Set Stock = Stock-? WHERE Kode=? AND Lokasi=?";
                            ps = SQL.prepareStatement(query);
                            ps.setDouble(1, rs.getDouble(rs.getColumnIndex("StockAdded")));
                            ps.setString(2, rs.getString(rs.getColumnIndex("KodeBrg")));
                            ps.setString(3, rs.getString(rs.getColumnIndex("Lokasi")));
                            ps.executeUpdate();
                            // The row is matched on all four values, so only this uploaded stock
                            // entry is removed.
                            db.execSQL("DELETE FROM StockAdded WHERE  NoFaktur=?  AND KodeBrg=? AND Lokasi=? AND StockAdded=?",
                                    new Object[]{rs.getString(rs.getColumnIndex("NoFaktur")), rs.getString(rs.getColumnIndex("KodeBrg")),
                                            rs.getString(rs.getColumnIndex("Lokasi")), rs.getString(rs.getColumnIndex("StockAdded"))});
                        } while(rs.moveToNext());
                    }
                    // Fungsi.DirectDelete is called for the three invoice tables after the
                    // explicit deletes above.
                    Fungsi.DirectDelete(SQL,db,"JualHead","NoFaktur",No_Faktur,"","");
                    Fungsi.DirectDelete(SQL,db,"JualDetail","NoFak",No_Faktur,"","");
                    Fungsi.DirectDelete(SQL,db,"CardDetail","NoFaktur",No_Faktur,"","");
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = false;
                    z = "ERROR DeleteServerDB" + e;
                }
            }
        }.execute();
    }

    /**
     * Restores local stock from the invoice lines, then removes the invoice from every local sales
     * table. The lines must be read before JualDetail is deleted, because the restock depends on
     * them.
     */
    private void DeleteLocalDB(){
        try{
            String value="";
            // Each line adds its Qty back to Barang.Stock for KodeBrg, for example 10 + 3 = 13.
            Cursor rs=db.rawQuery("Select * FROM JualDetail WHERE NoFak=?",new String[]{String.valueOf(No_Faktur)});
            if (rs.moveToFirst()){
                do{
                    value = "Update Barang SET Stock=Stock+? WHERE Kode=?";
                    db.execSQL(value, new Object[]{rs.getDouble(rs.getColumnIndex("Qty")), rs.getString(rs.getColumnIndex("KodeBrg"))});
                    // Records the restock as a StockAdded row holding the invoice, item, location
                    // and Qty, with 0 in its fifth column. The Uploaded=1 filter in DeleteServerDB
                    // does not match that 0.
                    value = "Insert Into StockAdded VALUES (?,?,?,?,0)";
                    db.execSQL(value, new Object[]{rs.getString(rs.getColumnIndex("NoFak")), rs.getString(rs.getColumnIndex("KodeBrg")),
                            rs.getString(rs.getColumnIndex("Lokasi")), rs.getDouble(rs.getColumnIndex("Qty"))});
                } while(rs.moveToNext());
            }
            // JualDetailTemp is cleared as well, so no temporary lines remain for this number.
            value ="DELETE FROM JualHead Where NoFaktur=?";
            db.execSQL(value, new Object[]{No_Faktur});
            value ="DELETE FROM JualDetail Where NoFak=?";
            db.execSQL(value, new Object[]{No_Faktur});
            value ="DELETE FROM CardDetail Where NoFaktur=?";
            db.execSQL(value, new Object[]{No_Faktur});
            value ="DELETE FROM JualDetailTemp Where NoFak=?";
            db.execSQL(value, new Object[]{No_Faktur});
            // Reloads the list and, through SUM_DB, the totals, so the deleted invoice disappears.
            Fill_DG();
        }catch(Exception e){
            Toast.makeText(SalesList.this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves each item's icon into its title text so the popup shows it. This is done only when at
     * least one item has an icon, so a menu without icons keeps plain titles.
     */
    public static void insertMenuItemIcons(Context context, PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();

        if (hasIcon(menu)) {
            for (int i = 0; i < menu.size(); i++) {
                insertMenuItemIcon(context, menu.getItem(i));
            }
        }
    }

    private static boolean hasIcon(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getIcon() != null)
                return true;
        }
        return false;
    }

    /**
     * Items with no icon get a transparent one of the same size, so all titles start at the same
     * place.
     */
    private static void insertMenuItemIcon(Context context, MenuItem menuItem) {
        Drawable icon = menuItem.getIcon();

        if (icon == null)
            icon = new ColorDrawable(Color.TRANSPARENT);

        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);
        icon.setBounds(0, 0, iconSize, iconSize);
        ImageSpan imageSpan = new ImageSpan(icon);
        // The title gets seven spaces in front. The span over index 1 to 2 draws the icon in place
        // of the second space, leaving a gap on each side.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("       " + menuItem.getTitle());
        stringBuilder.setSpan(imageSpan, 1, 2, 0);
        menuItem.setTitle(stringBuilder);
        // Clears the real icon so it is not drawn again next to the spanned one.
        menuItem.setIcon(null);
    }
}
