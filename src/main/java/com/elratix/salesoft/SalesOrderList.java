/*
 * Shows a list of sales order headers from the local SQLite database and totals for the current
 * order date, and lets the user start, edit or delete an order. Fill_DG loads the rows into the
 * list and then calls SUM_DB, which fills the three total fields. Tapping a row stores its invoice
 * number in No_Faktur and enables Edit and Delete. New and Edit open SalesOrder and pass their
 * intent through its static fields. Delete asks for confirmation, removes the order's rows from
 * three tables and reloads the list.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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

public class SalesOrderList extends AppCompatActivity {

    ListView lstDG;
    Button btnNew, btnEdit, btnDelete;
    SQLiteDatabase db;

    NumberFormat f = NumberFormat.getInstance(); //thousand separator
    /**
     * Shared between Fill_DG and DELETE: after a delete, DELETE reads the flag left by the reload
     * to choose its toast.
     */
    Boolean isSuccess=false;
    String z="";
    SimpleAdapter ADAhere;
    EditText txtTotal, txtBayar, txtSisa;

    /**
     * Null until a row is tapped, which is why Edit and Delete start disabled.
     */
    String No_Faktur;
    /**
     * Filled by SUM_DB, where GrandTotal = Total - Discount.
     */
    Double Total=0.0, GrandTotal=0.0, Discount=0.0, Bayar=0.0, Sisa=0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_order_list);
        //Inisialisasi
        setTitle("Daftar Order Penjualan");
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);

        btnNew= (Button) findViewById(R.id.btnNew);
        btnEdit= (Button) findViewById(R.id.btnEdit);
        btnDelete= (Button) findViewById(R.id.btnDelete);
        lstDG = (ListView) findViewById(R.id.lstDG);
        txtTotal = (EditText) findViewById(R.id.TxtTotal);
        txtBayar = (EditText) findViewById(R.id.txtBayar);
        txtSisa = (EditText) findViewById(R.id.txtSisa);
        btnEdit.setEnabled(false);
        btnDelete.setEnabled(false);
        // The total fields are display-only.
        txtTotal.setEnabled(false);
        txtBayar.setEnabled(false);
        txtSisa.setEnabled(false);

        // Fill_DG also calls SUM_DB, so one call fills both the list and the totals.
        Fill_DG();

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesOrderList.this, SalesOrder.class);
                startActivity(intent);
                finish();
                // Marks the SalesOrder screen as a new order opened from this list.
                SalesOrder.FromList = SalesOrder.Baru = true;
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DELETE();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesOrderList.this, SalesOrder.class);
                startActivity(intent);
                finish();
                // Hands the selected invoice number over and marks the order as an existing one to
                // edit.
                SalesOrder.No_Faktur=No_Faktur;
                SalesOrder.Baru = false;
                SalesOrder.FromList = true;
            }
        });

        lstDG.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Ganti tombol
                No_Faktur = ((TextView) view.findViewById(R.id.NoFaktur)).getText().toString();
                // The row's NoFaktur view holds the value bound from key "A" in Fill_DG.
                btnEdit.setEnabled(true);
                btnDelete.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back goes to Home and closes this list instead of returning to the previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            //Stop ke HOME
            Intent intent = new Intent(this, Home.class);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void Fill_DG(){
        try {
            List<Map<String, String>> menuItems = new ArrayList<>();

            // Lists orders dated today plus any order whose Uploaded is 0 or NULL, so older orders
            // not yet sent stay visible.
            Cursor cursor = db.rawQuery("SELECT NoFaktur,TglKirim, Customer,Total,Discount,Bayar,Sisa FROM JualHeadOrder Where TglOrder = '"
                    + Global.Today_Long + "' OR Uploaded=0 OR Uploaded IS NULL order by NoFaktur ASC", null);
            while (cursor.moveToNext()) {
                Map<String, String> item = new HashMap<>();

                // Net per order, e.g. Total 150000 and Discount 10000 give 140000, formatted with
                // the locale's grouping.
                Double Subtotal = cursor.getDouble(3) - cursor.getDouble(4);

                item.put("A", cursor.getString(0));
                // Drops the first five characters of TglKirim. A shorter string throws, which is
                // caught below and shown as a toast.
                item.put("B", cursor.getString(1).substring(5) );
                item.put("C", cursor.getString(2));
                item.put("D", f.format(Subtotal));
                item.put("E", f.format(cursor.getDouble(5)));
                item.put("F", f.format(cursor.getDouble(6)));

                menuItems.add(item);
            }
            cursor.close();
            isSuccess = true;
            // Keys A to F bind in order to the six views of each row.
            String[] fromwhere ={"A","B","C","D","E","F"};
            int[] viewswhere ={R.id.NoFaktur,R.id.TglKirim,R.id.Customer,R.id.Subtotal,R.id.Bayar,R.id.Sisa};
            ADAhere = new SimpleAdapter(this, menuItems,R.layout.so_list_dg, fromwhere, viewswhere);
        } catch (Exception ex) {
            z = ex.toString();
            isSuccess=false;
        }
        // On failure the toast shows the exception text and the previous adapter stays in place.
        if (!isSuccess){
            Toast.makeText(this, z,Toast.LENGTH_SHORT).show();
        }else {
            lstDG.setAdapter(ADAhere);
        }
        // Runs even when the list query failed.
        SUM_DB();
    }


    public void SUM_DB(){ //Menghitung total order hari ini
        try {
            Boolean ADA = false;

            // Sums only today's orders, so older orders that are listed because they were not
            // uploaded are left out of these totals.
            Cursor cursor=db.rawQuery("SELECT SUM(Total),SUM(Discount),SUM(Bayar) ,SUM(Sisa)  FROM JualHeadOrder WHERE TglOrder = '" + Global.Today_Long + "'",null);
            if (cursor.moveToFirst()){
                Total = cursor.getDouble(0);
                Discount = cursor.getDouble(1);
                Bayar = cursor.getDouble(2);
                Sisa = cursor.getDouble(3);
            } else {
                //Jika belum ada data maka nol
                Total = 0.0;
                Discount = 0.0;
                Bayar = 0.0;
                Sisa = 0.0;
            }
            cursor.close();
            // Only reached on success. After an exception the fields show the last computed
            // values.
            GrandTotal = Total - Discount;
        }catch (Exception e) {
            Toast.makeText(this, e.toString(),Toast.LENGTH_SHORT).show();
        }
        txtTotal.setText(f.format(GrandTotal));
        txtBayar.setText(f.format(Bayar));
        txtSisa.setText(f.format(Sisa));
    }

    private void DELETE() {
        // Only a result of 1 goes ahead with the delete.
        MsgBox.YNC(this, "Hapus " + No_Faktur + ".\nAnda Yakin ?",  hasil -> {
            if (hasil == 1) {
                try {
                    Delete_Order();
                    Fill_DG();
                } catch (Exception ex) {
                    z = ex.toString();
                    isSuccess = false;
                }
                // Delete_Order catches its own errors, so this flag in effect reflects the reload
                // done by Fill_DG.
                if (!isSuccess) {
                    Toast.makeText(this, z, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "DELETE Sukses", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Deletes the header, then the detail rows, then the temp rows for No_Faktur. There is no
     * transaction, so an exception skips the remaining statements and shows a toast.
     */
    private void Delete_Order(){
        try{
            db.execSQL("DELETE FROM JualHeadOrder Where NoFaktur=?", new Object[]{No_Faktur});
            db.execSQL("DELETE FROM JualDetailOrder Where NoFak=?", new Object[]{No_Faktur});
            db.execSQL("DELETE FROM JualDetailTemp Where NoFak=?", new Object[]{No_Faktur});
        }catch (Exception e) {
            Toast.makeText(this, e.toString(),Toast.LENGTH_SHORT).show();
        }
    }
}
