/*
 * Shows the sales-invoice list screen. It reads invoice headers from the local Salesoft SQLite
 * database, lists the ones picked by date and upload state, and shows today's totals in three
 * read-only fields. Fill_DG loads the rows and always ends by calling SUM_DB, so the list and the
 * totals refresh together. Tapping a row stores its invoice number in No_Faktur and enables Edit
 * and Delete, which both use that number. New and Edit open the Sales screen through static fields
 * on Sales. Delete confirms first, then removes the invoice's rows and reloads.
 */
package com.elratix.salesoft;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sales_List  extends AppCompatActivity {
    SQLiteDatabase db;
    Button btnNew,btnEdit,btnDelete;
    /**
     * Invoice number of the tapped row. It is null until a tap, so Edit and Delete are enabled
     * only by the item click handler.
     */
    String No_Faktur;
    ListView lstDG;
    EditText txtTotal,txtBayar,txtSisa;
    NumberFormat f = NumberFormat.getInstance();
    SimpleAdapter ADAhere;
    /**
     * Shared between Fill_DG and the delete dialog, which reads it after a delete to choose its
     * message.
     */
    Boolean isSuccess = false;
    String  z = "";
    /**
     * Running sums written by SUM_DB. A failed query leaves the previous values in place.
     */
    Double Total = 0.0;
    Double GrandTotal = 0.0;
    Double Discount = 0.0;
    Double Bayar = 0.0;
    Double Sisa = 0.0;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.sales_list);
        setTitle("Daftar Penjualan");
        db = openOrCreateDatabase( "Salesoft", MODE_PRIVATE, null);
        btnNew = (Button) findViewById(R.id.btnNew);
        btnEdit = (Button) findViewById(R.id.btnEdit);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        lstDG = (ListView) findViewById(R.id.lstDG);
        txtTotal = (EditText) findViewById(R.id.TxtTotal);
        txtBayar = (EditText) findViewById(R.id.txtBayar);
        txtSisa = (EditText) findViewById(R.id.txtSisa);

        // Disabled until a row is tapped, because both buttons depend on No_Faktur.
        btnEdit.setEnabled(false);
        btnDelete.setEnabled(false);

        txtTotal.setEnabled(false);
        txtBayar.setEnabled(false);
        txtSisa.setEnabled(false);

        Fill_DG();

        //region New Button Activate
        btnNew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The Intent carries no extras; Sales receives the new-invoice request only
                // through the static fields assigned below.
                Intent myIntent = new Intent(Sales_List.this, Sales.class);
                startActivity(myIntent);
                finish();
                Sales.FromList = true;
                Sales.Baru = true;
            }
        });
        //endregion

        //region DELETE Button Activate
        btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DELETE();

            }
        });
        //endregion

        //region Edit Button Activate
        btnEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Sales_List.this, Sales.class);
                startActivity(myIntent);
                finish();
                // Passes the tapped invoice number to Sales, with Baru false to mark an existing
                // invoice rather than a new one.
                Sales.No_Faktur = No_Faktur;
                Sales.Baru = false;
                Sales.FromList = true;
            }
        });
        //endregion

        //region DG Click
        lstDG.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View v,
                                    int position, long arg3) {

                // Takes the number from the tapped row's NoFaktur TextView, filled from key A in
                // Fill_DG.
                TextView noFaktur=(TextView) v.findViewById(R.id.NoFaktur);
                No_Faktur = noFaktur.getText().toString();

                btnEdit.setEnabled(true);
                btnDelete.setEnabled(true);
            }
        });
        //endregion
    }

    //region onKeyDown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to MDIParent and finishes this screen instead of doing the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(Sales_List.this, MDIParent.class);
            startActivity(myIntent);
            finish();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }
    //endregion

    //region Fill_DG
    public void Fill_DG() {
        try {
            List<Map<String, String>> data = new ArrayList<Map<String, String>>();
            // SQL gives AND higher precedence than OR, so the TglFaktur IS NOT NULL test applies
            // only to the Uploaded IS NULL branch. Rows dated today or with Uploaded = 0 are
            // listed whatever their date.
            Cursor c1 = db.rawQuery("SELECT NoFaktur, TglFaktur, Customer,Total,Discount,Bayar,Sisa FROM JualHead " +
                    "Where TglFaktur = '" + Global.Today_Long + "' OR Uploaded=0 OR Uploaded IS NULL AND TglFaktur IS NOT NULL order by NoFaktur ASC", null);


            while (c1.moveToNext()) {
                Double total = c1.getDouble(3);
                Double dsc = c1.getDouble(4);
                // Net amount per invoice. For example, Total 250000 minus Discount 10000 shows
                // 240000.
                Double subtotal =   total  - dsc;
                Map<String, String> datanum = new HashMap<String, String>();
                datanum.put("A", c1.getString(0));
                // Keeps the invoice date from its sixth character on, so a value shaped yyyy-MM-dd
                // shows as MM-dd. A NULL or short date throws and sends control to the catch.
                datanum.put("B",c1.getString(1).substring(5));
                datanum.put("C", c1.getString(2));
                datanum.put("D", f.format(subtotal));
                datanum.put("E", f.format(c1.getDouble(5)));
                datanum.put("F", f.format(c1.getDouble(6)));
                data.add(datanum);
            }
            c1.close();
            isSuccess = true;
            String[] from = { "A", "B" ,"C","D","E","F"};
            // Row layout bindings: keys A to F fill these six views in the same order.
            int[] views = {R.id.NoFaktur, R.id.TglFaktur, R.id.Customer,R.id.Subtotal,R.id.Bayar,R.id.Sisa};
            ADAhere = new SimpleAdapter(this, data,
                    R.layout.sales_list_dg,from, views);
        } catch (Exception ex ) {
            z = ex.toString();
            isSuccess = false;
        }

        // When loading fails, the list keeps its earlier adapter and only a toast is shown.
        if (!isSuccess)
        {
            Toast.makeText( this,z ,Toast.LENGTH_SHORT).show();
        }
        else
        {
            lstDG.setAdapter(ADAhere);

        }
        // Called on both paths, so the totals update even if the list did not.
        SUM_DB();
    }
    //endregion

    //region SUM_DB
    public void SUM_DB() {
        Boolean isSuccess = false;
        try {
            // Covers only invoices dated today, while the list can also include older un-uploaded
            // invoices, so the footer may not match the visible rows.
            Cursor c1 = db.rawQuery("SELECT SUM(Total),SUM(Discount),SUM(Bayar) ,SUM(Sisa) " +
                    " FROM JualHead WHERE TglFaktur = '" + Global.Today_Long + "'", null);
            if (c1.moveToFirst()) {
                Total = c1.getDouble(0);
                Discount = c1.getDouble(1);
                Bayar = c1.getDouble(2);
                Sisa = c1.getDouble(3);
            } else {
                Total = 0.0;
                Discount = 0.0;
                Bayar = 0.0;
                Sisa = 0.0;
            }
            c1.close();
            // Grand total is net of discount. For example, sums of 800000 and 30000 give 480000
            // less nothing else, showing 770000.
            GrandTotal = Total - Discount;
        } catch (Exception ex ) {
            Toast.makeText( this,ex.toString()  ,Toast.LENGTH_SHORT).show();
        }
        // Set outside the try, so after a failed query the fields repeat the previous values (zero
        // on the first run).
        txtTotal.setText(f.format(GrandTotal));
        txtBayar.setText(f.format(Bayar));
        txtSisa.setText(f.format(Sisa));
    }
    //endregion

    //region DELETE
    private void DELETE() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // The confirmation names the stored invoice number. Cancelable is off, so the user must
        // choose YA or BATAL.
        dialog.setMessage("Hapus " + No_Faktur  + ".\nAnda Yakin ?")
                .setCancelable(false)
                .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        try {
                            // Delete_Sales passes its errors on to the catch below, which skips the
                            // reload; otherwise isSuccess reflects the reload done by Fill_DG.
                            Delete_Sales();
                            Fill_DG();
                        } catch (Exception ex ) {
                            z = ex.toString();
                            isSuccess = false;
                        }

                        // A false flag here means either a delete error or a failed reload; in
                        // both cases z holds the message.
                        if (!isSuccess)
                        {
                            Toast.makeText(Sales_List.this,z ,Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Toast.makeText(Sales_List.this,"DELETE Sukses"  ,Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                }).show();
    }
    //endregion

    //region Delete_Sales
    private void Delete_Sales() {
        try
        {
            // Removes the header, then the saved detail lines, then the temporary detail rows, all
            // matched on the same number.
            db.execSQL("DELETE FROM JualHead Where NoFaktur=?", new Object[]{No_Faktur});
            db.execSQL("DELETE FROM JualDetail Where NoFak=?", new Object[]{No_Faktur});
            db.execSQL("DELETE FROM JualDetailTemp Where NoFak=?", new Object[]{No_Faktur});
        }

        catch (Exception ex ) {
            // Rethrowing sends the error to the dialog's catch. Any statements after the failing
            // one are not run.
            throw ex;
        }

    }
    //endregion

}
