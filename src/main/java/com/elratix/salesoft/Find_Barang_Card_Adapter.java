/*
 * Shows each Find_Barang_Card_Data item as a card inflated from find_barang_card_dg, copying its
 * four display strings into the card's TextViews. The list is the one Find_Barang_Card builds per
 * search. A null list shows no cards.
 */
package com.elratix.salesoft;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Find_Barang_Card_Adapter extends RecyclerView.Adapter<Find_Barang_Card_Adapter.Find_Barang_Card_ViewHolder> {
    private final ArrayList<Find_Barang_Card_Data> dataList;

    /**
     * Stores the given list itself; the activity replaces the whole adapter on each search instead
     * of changing this list.
     */
    public Find_Barang_Card_Adapter(ArrayList<Find_Barang_Card_Data> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public Find_Barang_Card_ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_barang_card_dg, viewGroup, false);
        return new Find_Barang_Card_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Find_Barang_Card_ViewHolder viewHolder, int i) {
        // The Kode TextView filled here is the one Find_Barang_Card's click listener reads to get
        // the chosen code.
        viewHolder.Kode.setText(dataList.get(i).getKode());
        viewHolder.Nama.setText(dataList.get(i).getNama());
        viewHolder.Stock.setText(dataList.get(i).getStock());
        viewHolder.Harga.setText(dataList.get(i).getHarga());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return (dataList != null) ? dataList.size() : 0;
    }

    public class Find_Barang_Card_ViewHolder extends RecyclerView.ViewHolder {
        TextView Kode,Nama,Harga,Stock;
        CardView cvMain;

        public Find_Barang_Card_ViewHolder(@NonNull View v) {
            super(v);
            Kode = v.findViewById(R.id.Kode);
            Nama = v.findViewById(R.id.Nama);
            Stock = v.findViewById(R.id.Stock);
            Harga = v.findViewById(R.id.Harga);

            cvMain = v.findViewById(R.id.cvMain);
        }
    }
}
