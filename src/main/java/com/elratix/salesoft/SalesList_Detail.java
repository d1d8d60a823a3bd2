/*
 * Shows one sales invoice read from the local "Salesoft" SQLite database, using the invoice number
 * held in the static No_Faktur. onCreate binds the views and sets the number format, then
 * PupulateData fills the header fields from JualHead and the item list from JualDetail. The
 * database handle opened there stays in the db field until onDestroy closes it. Each amount passes
 * through the shared formatter f, and that formatted text also decides whether the discount and
 * change rows are hidden.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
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

/**
 * Read-only detail screen whose only action is the close button.
 */
public class SalesList_Detail extends AppCompatActivity implements View.OnClickListener {


    private TextView txtNoFak,txtCustomer;
    private ListView listView;
    private EditText txtTotal,txtGrandTotal,txtDiscount,txtDisc_Akhir,txtCash,txtCard,txtCharge,txtChange,txtSisa;
    private Button btnClose;
    private LinearLayout lnrDiscount,lnrKembali;
    /**
     * Shared by every amount on the screen, so its fraction setting decides both the display and
     * the "0" checks in PupulateData.
     */
    NumberFormat f = java.text.NumberFormat.getInstance();
    /**
     * Static so the calling screen can set it before starting this activity; it must be set first,
     * because a null value becomes the text "null" in both queries and in txtNoFak.
     */
    public static String No_Faktur;
    /**
     * Opened in PupulateData and kept open for the activity's lifetime.
     */
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_list_detail);


        findViews();

        txtNoFak.setText(No_Faktur);

        f.setMaximumFractionDigits(2);
        // The second call overrides the first, so amounts are shown with no decimals, for example
        // 1234.56 displays as 1,235 with the default locale's grouping.
        f.setMaximumFractionDigits(0);

        PupulateData();




    }



    /**
     * Only btnClose registers this listener, in findViews.
     */
    @Override
    public void onClick(View v) {

        if(v == btnClose){
            finish();


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when PupulateData never reached openOrCreateDatabase.
        if (db != null) db.close();
    }

    private void findViews(){

        txtNoFak = findViewById(R.id.txtNoFak);
        txtCustomer = findViewById(R.id.txtCustomer);
        listView = findViewById(R.id.listView);
        txtTotal = findViewById(R.id.txtTotal);
        txtGrandTotal = findViewById(R.id.txtGrandTotal);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtDisc_Akhir = findViewById(R.id.txtDisc_Akhir);
        txtCash = findViewById(R.id.txtCash);
        txtCard = findViewById(R.id.txtCard);
        txtCharge = findViewById(R.id.txtCharge);
        txtChange = findViewById(R.id.txtChange);
        txtSisa = findViewById(R.id.txtSisa);

        lnrDiscount = findViewById(R.id.lnrDiscount);
        lnrKembali = findViewById(R.id.lnrKembali);

        btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);









    }


    public void PupulateData(){

        try{

            db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);

            Cursor cur = db.rawQuery("SELECT * FROM JualHead WHERE NoFaktur = ?", new String[]{String.valueOf(No_Faktur)});
            // When no header row matches, the header fields stay empty but the item list is still
            // loaded.
            if (cur.moveToFirst()) {

                txtCustomer.setText(cur.getString(cur.getColumnIndex("NamaCustomer")));
                txtTotal.setText(f.format(cur.getDouble(cur.getColumnIndex("Total"))));
                // Grand total is computed here rather than read: Total 100000 minus Discount 5000
                // minus Disc_Akhir 2000 gives 93000.
                txtGrandTotal.setText(f.format(
                        cur.getDouble(cur.getColumnIndex("Total"))
                                    - cur.getDouble(cur.getColumnIndex("Discount"))
                                        - cur.getDouble(cur.getColumnIndex("Disc_Akhir"))
                ));

                txtDiscount.setText(f.format(cur.getDouble(cur.getColumnIndex("Discount"))));
                txtDisc_Akhir.setText(f.format(cur.getDouble(cur.getColumnIndex("Disc_Akhir"))));

                // Compares the formatted text, so any discount that rounds to zero, such as 0.4,
                // also counts as none and hides the discount row.
                if(txtDiscount.getText().toString().equals("0") && txtDisc_Akhir.getText().toString().equals("0")){

                    lnrDiscount.setVisibility(View.GONE);
                }

                txtCash.setText(f.format(cur.getDouble(cur.getColumnIndex("Cash"))));
                txtCard.setText(f.format(cur.getDouble(cur.getColumnIndex("Card"))));
                txtCharge.setText(f.format(cur.getDouble(cur.getColumnIndex("Charge"))));
                txtChange.setText(f.format(cur.getDouble(cur.getColumnIndex("Change"))));
                txtSisa.setText(f.format(cur.getDouble(cur.getColumnIndex("Sisa"))));

                // Same formatted-text test for remaining balance and change; the row shows if
                // either is nonzero after rounding.
                if(txtSisa.getText().toString().equals("0") && txtChange.getText().toString().equals("0")){

                    lnrKembali.setVisibility(View.GONE);
                }

            }
            cur.close();



            //Fill List

            List<Map<String, String>> menuItems = new ArrayList<Map<String,String>>();


            // Qty2 and Harga2 express each line in the larger unit: Qty 24 with Konversi 12 gives
            // Qty2 2, and Harga 1500 gives Harga2 18000. Ordering by Idx keeps the list in the
            // stored entry order.
            String sql22 = "SELECT NoFak,Idx, KodeBrg,NamaBrg,Qty, Qty / Konversi AS Qty2,Satuan,Satuan2,Harga,Harga * Konversi AS Harga2,SubTotal,HPP,Discount,SubDiscount,Konversi FROM JualDetail Where NoFak = ? order by Idx ASC";

            Cursor Cursor2 = db.rawQuery(sql22, new String[]{String.valueOf(No_Faktur)});

            java.util.Map<String,String> map;
            while(Cursor2.moveToNext())
            {
                Double Jual = Cursor2.getDouble(Cursor2.getColumnIndex("SubTotal"));
                Double Discount = Cursor2.getDouble(Cursor2.getColumnIndex("SubDiscount"));
                // The shown line total is net of the line discount: SubTotal 18000 minus
                // SubDiscount 1000 gives 17000.
                Double nTotal = Jual - Discount;

                //fill row
                map = new HashMap<String, String>();
                map.put("NoFak", Cursor2.getString(Cursor2.getColumnIndex("NoFak")));
                map.put("Idx", Cursor2.getString(Cursor2.getColumnIndex("Idx")));
                map.put("KodeBrg", Cursor2.getString(Cursor2.getColumnIndex("KodeBrg")));
                map.put("NamaBrg", Cursor2.getString(Cursor2.getColumnIndex("NamaBrg")));
                map.put("Qty2", f.format(Cursor2.getDouble(Cursor2.getColumnIndex("Qty2"))));
                map.put("Satuan2", Cursor2.getString(Cursor2.getColumnIndex("Satuan2")));
                map.put("Harga2", "@"+ f.format(Cursor2.getDouble(Cursor2.getColumnIndex("Harga2"))));
                map.put("SubTotal", f.format(nTotal));

                // These keys are stored in the row map but are not in the adapter's from array, so
                // they are not displayed.
                map.put("Qty", f.format(Cursor2.getDouble(Cursor2.getColumnIndex("Qty"))));
                map.put("Satuan", Cursor2.getString(Cursor2.getColumnIndex("Satuan")));
                map.put("Harga", "@"+f.format(Cursor2.getDouble(Cursor2.getColumnIndex("Harga"))));
                map.put("Discount", f.format(Cursor2.getDouble(Cursor2.getColumnIndex("Discount"))));
                map.put("HPP", f.format(Cursor2.getDouble(Cursor2.getColumnIndex("HPP"))));
                map.put("Konversi", f.format(Cursor2.getDouble(Cursor2.getColumnIndex("Konversi"))));


                menuItems.add(map);

            }
            Cursor2.close();

            // from and to are paired by position; each key's value goes into the view at the same
            // index in the row layout.
            String[] from = { "Idx","KodeBrg", "NamaBrg","Qty2","Satuan2","Harga2","SubTotal"};
            int[] to = { R.id.Idx,R.id.KodeBrg, R.id.NamaBrg,R.id.Qty2,R.id.Satuan2,R.id.Harga2,R.id.SubTotal };


            // fill in the sales_list_detail_dg row layout
            SimpleAdapter adapter = new SimpleAdapter(this, menuItems, R.layout.sales_list_detail_dg, from, to);
            listView.setAdapter(adapter);




        }catch(Exception e){

            // Any failure while reading, such as a missing table or column, appears only as a
            // short toast with the exception text; the screen stays open with whatever was filled
            // so far.
            Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
        }


    }
}
