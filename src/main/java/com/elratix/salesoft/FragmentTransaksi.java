/*
 * Shows the transaction menu and routes each entry to its screen. onViewCreated binds two CardView
 * and ten LinearLayout fields through findViews, then attaches a listener to each. Most entries
 * write a backend Transaksi URL built from Global.db and Global.Username into the static
 * Global.WebURL and start the WebView activity. The sales card instead sets the static Sales.Baru
 * flag before starting Sales, the stock-opname row starts StockOpname, and the dashboard button
 * swaps this fragment for a FragmentDashboard inside the host's flFragment container.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class FragmentTransaksi extends Fragment {

    /**
     * Declared types have to match the views in fragment_transaksi: findViewById casts to the
     * field's type, so a view of another class under the same id throws ClassCastException in
     * findViews.
     */
    CardView TPenjualan, TPembelian;
    LinearLayout TKK, TReturJual, TReturBeli, TPiutang, THutang, TTransfer,
            TPecah, TPenggunaan, TSO ,btnDashboard;

    public FragmentTransaksi() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transaksi, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind first; every listener below is attached to a field that findViews fills.
        findViews(view);

        TPenjualan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // The Intent carries no extras; the static Sales.Baru is set to true
                        // before each launch and is the only state this tap hands to Sales.
                        Sales.Baru = true;
                        Intent i = new Intent(getActivity(), Sales.class);
                        startActivity(i);
            }
        });

        TPembelian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built when tapped from the current Global.db and Global.Username; with db
                // "toko1" and user "admin" the result is
                // .../Transaksi/Pembelian?DB=toko1&UserName=admin.
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/Pembelian?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh FragmentDashboard is created on every tap rather than reusing an earlier
                // instance.
                FragmentDashboard fmain = new FragmentDashboard();

                // replace removes whatever sits in flFragment, this fragment included, and shows
                // the dashboard; no addToBackStack call is made, so back does not bring this menu
                // back, and commit only schedules the change to run on the main thread.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fmain).commit();

            }
        });

        TKK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining WebView entries differ only in the path after Transaksi/:
                // JurnalKasir, ReturJual, ReturBeli, Piutang, Hutang, Transfer, Pecah and
                // Penggunaan.
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/JurnalKasir?DB=" + Global.db + "&UserName="
                        + Global.Username;
                // No extras are attached, so Global.WebURL must be written before startActivity.
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        TReturJual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/ReturJual?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        TReturBeli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/ReturBeli?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        TPiutang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/Piutang?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        THutang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/Hutang?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        TTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/Transfer?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        TPecah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/Pecah?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        TPenggunaan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Transaksi/Penggunaan?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });
        
        TSO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock opname runs in its own StockOpname activity instead of a backend page, and
                // no URL is set for it.
                Intent i = new Intent(getActivity(), StockOpname.class);
                startActivity(i);
            }
        });
        
    }


    void findViews(View view){
        // Field names match the layout ids one for one.
        TPenjualan = view.findViewById(R.id.TPenjualan);
        TPembelian = view.findViewById(R.id.TPembelian);
        btnDashboard = view.findViewById(R.id.btnDashboard);
        TKK = view.findViewById(R.id.TKK);
        TReturJual = view.findViewById(R.id.TReturJual);
        TReturBeli = view.findViewById(R.id.TReturBeli);
        TPiutang = view.findViewById(R.id.TPiutang);
        THutang = view.findViewById(R.id.THutang);
        TTransfer = view.findViewById(R.id.TTransfer);
        TPecah = view.findViewById(R.id.TPecah);
        TPenggunaan = view.findViewById(R.id.TPenggunaan);
        TSO = view.findViewById(R.id.TSO);
    }
}
