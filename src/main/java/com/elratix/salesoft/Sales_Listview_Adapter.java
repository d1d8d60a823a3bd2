/*
 * Binds a list of string maps, one per sales line, to rows of the sales_dg layout, and lets each
 * row open that line in the edit screen. getView inflates a row only when no recycled view is
 * passed in, caches its views in a ViewHolder stored as the view's tag, then fills every TextView
 * from the map at that position. The edit button's handler reads the values back from the row's
 * displayed text and parses the numeric ones. It stores them in static fields of Sales_Edit_Item
 * and sets flags on Sales and Add_Item before starting the edit activity.
 */
package com.elratix.salesoft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

public class Sales_Listview_Adapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start the edit activity; the activity field only hosts the
     * error toast.
     */
    private final Context context;
    LayoutInflater mInlfater;
    /**
     * Held by reference, not copied, so getCount and each bound row reflect the caller's list
     * directly.
     */
    List<Map<String, String>> list;
    Activity activity;
    public Sales_Listview_Adapter(Activity activity,
                            Context context,
                            List<Map<String, String>> Sales){
        this.activity = activity;
        this.context = context;
        mInlfater = LayoutInflater.from(context);
        list = Sales;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the row's map; code needing the data must index
        // list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        if(view==null){
            // Inflated with no parent, so the root's layout parameters are not resolved against
            // the list.
            view = mInlfater.inflate(R.layout.sales_dg, null);
            holder = new ViewHolder();

            holder.btnEditItem = (Button) view.findViewById(R.id.btnEditItem);

            holder.NoFak = (TextView) view.findViewById(R.id.NoFak) ;
            holder.Idx = (TextView) view.findViewById(R.id.Idx) ;
            holder.KodeBrg = (TextView) view.findViewById(R.id.KodeBrg)  ;
            holder.NamaBrg = (TextView) view.findViewById(R.id.NamaBrg) ;
            holder.Qty2 = (TextView) view.findViewById(R.id.Qty2) ;
            holder.Satuan2 = (TextView) view.findViewById(R.id.Satuan2) ;
            holder.Harga2 = (TextView) view.findViewById(R.id.Harga2) ;
            holder.SubTotal = (TextView) view.findViewById(R.id.SubTotal) ;
            holder.Qty = (TextView) view.findViewById(R.id.Qty) ;
            holder.Satuan = (TextView) view.findViewById(R.id.Satuan) ;
            holder.Harga = (TextView) view.findViewById(R.id.Harga) ;
            holder.HPP = (TextView) view.findViewById(R.id.HPP) ;
            holder.Discount = (TextView) view.findViewById(R.id.Discount) ;
            holder.Konversi = (TextView) view.findViewById(R.id.Konversi) ;

            // The holder rides on the view as its tag so that a recycled row skips the
            // findViewById lookups in the else branch.
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        Map<String,String> DataSales = list.get(position);

        // Every field is rewritten on each bind, because a recycled row still shows the text of
        // the position it last held.
        holder.NoFak.setText(DataSales.get("NoFak"));
        holder.Idx.setText(DataSales.get("Idx"));
        holder.KodeBrg.setText(DataSales.get("KodeBrg"));
        holder.NamaBrg.setText(DataSales.get("NamaBrg"));
        holder.Qty2.setText(DataSales.get("Qty2"));
        holder.Satuan2.setText(DataSales.get("Satuan2"));
        holder.Harga2.setText(DataSales.get("Harga2"));
        holder.SubTotal.setText(DataSales.get("SubTotal"));
        holder.Qty.setText(DataSales.get("Qty"));
        holder.Satuan.setText(DataSales.get("Satuan"));
        holder.Harga.setText(DataSales.get("Harga"));
        holder.HPP.setText(DataSales.get("HPP"));
        holder.Discount.setText(DataSales.get("Discount"));
        holder.Konversi.setText(DataSales.get("Konversi"));
        final ViewHolder finalHolder = holder;

        // A fresh listener replaces the previous one on each bind; it reads through this view's
        // holder, so a click uses whatever the row shows at click time.
        holder.btnEditItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before any parsing, so it stays true even if a parse below throws.
                Sales.EditItem = true;

                // getInstance uses the default locale, so the grouping and decimal marks in the
                // displayed text must match it, e.g. under a US locale "1,250.5" parses to 1250.5.
                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setMaximumFractionDigits(2);
                formatter.setMaximumFractionDigits(0);
                try {
                    Sales_Edit_Item.NoFak = finalHolder.NoFak.getText().toString();
                    Sales_Edit_Item.Idx = finalHolder.Idx.getText().toString();
                    Sales_Edit_Item.KodeBrg = finalHolder.KodeBrg.getText().toString();
                    Sales_Edit_Item.NamaBrg = finalHolder.NamaBrg.getText().toString();
                    // Quantity comes from the Qty2 view; the Qty and Harga views are not read by
                    // this handler.
                    Sales_Edit_Item.Qty = formatter.parse(finalHolder.Qty2.getText().toString()).doubleValue();
                    Sales_Edit_Item.Satuan2 = finalHolder.Satuan2.getText().toString();
                    Sales_Edit_Item.Satuan = finalHolder.Satuan.getText().toString();
                    // The price is the displayed unit price with its "@" removed plus the
                    // discount, e.g. Harga2 "@9000" and Discount "1000" give Harga 10000.
                    Sales_Edit_Item.Harga = formatter.parse(finalHolder.Harga2.getText().toString().replace("@","")).doubleValue()
                            + formatter.parse(finalHolder.Discount.getText().toString()).doubleValue();
                    Sales_Edit_Item.SubTotalItem = formatter.parse(finalHolder.SubTotal.getText().toString()).doubleValue();
                    Sales_Edit_Item.HPP = formatter.parse(finalHolder.HPP.getText().toString()).doubleValue();
                    Sales_Edit_Item.Disc = formatter.parse(finalHolder.Discount.getText().toString()).doubleValue();
                    Sales_Edit_Item.Konversi = formatter.parse(finalHolder.Konversi.getText().toString()).doubleValue();
                    // The values reach the edit screen through the static fields set above, not as
                    // intent extras, so they must be assigned before startActivity.
                    Intent i = new Intent(context, Sales_Edit_Item.class);
                    Add_Item.Sumber = "Sales";
                    context.startActivity(i);
                }catch(Exception e){
                    Toast.makeText(activity,e.toString(),Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }

    /**
     * Caches one row's views; each field matches the map key of the same name.
     */
    static class ViewHolder{
        TextView NoFak;
        TextView Idx;
        TextView KodeBrg;
        TextView NamaBrg;
        TextView Qty2;
        TextView Satuan2;
        TextView Harga2;
        TextView SubTotal;
        TextView Qty;
        TextView Satuan;
        TextView Harga;
        TextView HPP;
        TextView Discount;
        TextView Konversi;
        Button btnEditItem;
    }
}
