/*
 * Shows the report menu from fragment_laporan. All fourteen cards and rows send clicks to this
 * fragment's own onClick. Only LP and LKKK act on a click: each puts a report address, with
 * Global.db and Global.Username as query parameters, into Global.WebURL. It then starts the app's
 * WebView activity. Clicks on the other twelve views reach onClick but match no branch, so nothing
 * happens. Views are looked up in onViewCreated, after inflation, so the IDs resolve against this
 * layout.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class FragmentLaporan extends Fragment implements View.OnClickListener {
    private CardView LP, LPembelian;
    private LinearLayout LDP, LKKK, LRJ, LRB, LPiutang, LHutang,
            LTS, LSO, LC, LS, LST, LSK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_laporan, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        findViews(v);

    }

    private void findViews(View v) {
        LP = v.findViewById(R.id.LP);
        LPembelian = v.findViewById(R.id.LPembelian);
        LDP = v.findViewById(R.id.LDP);
        LKKK = v.findViewById(R.id.LKKK);
        LRJ = v.findViewById(R.id.LRJ);
        LRB = v.findViewById(R.id.LRB);
        LPiutang = v.findViewById(R.id.LPiutang);
        LHutang = v.findViewById(R.id.LHutang);
        LTS = v.findViewById(R.id.LTS);
        LSO = v.findViewById(R.id.LSO);
        LC = v.findViewById(R.id.LC);
        LS = v.findViewById(R.id.LS);
        LST = v.findViewById(R.id.LST);
        LSK = v.findViewById(R.id.LSK);

        // Registering the fragment itself lets one onClick serve all fourteen views, told apart by
        // identity.
        LP.setOnClickListener(this);
        LPembelian.setOnClickListener(this);
        LDP.setOnClickListener(this);
        LKKK.setOnClickListener(this);
        LRJ.setOnClickListener(this);
        LRB.setOnClickListener(this);
        LPiutang.setOnClickListener(this);
        LHutang.setOnClickListener(this);
        LTS.setOnClickListener(this);
        LSO.setOnClickListener(this);
        LC.setOnClickListener(this);
        LS.setOnClickListener(this);
        LST.setOnClickListener(this);
        LSK.setOnClickListener(this);
    }

    /**
     * Compares view references, so it only matches the exact views found in findViews.
     */
    @Override
    public void onClick(View view) {
        if (view == LP) {
            // Global.WebURL is set before startActivity so the value is already in place when the
            // WebView activity starts.
            Global.WebURL = "https://reports.example/salesoft/App/Laporan/Sales/SalesUser?DB="+ Global.db+"&UserName="+Global.Username;
            startActivity(new Intent(getActivity(), WebView.class));
        }
        if (view == LKKK) {
            // Same pattern as LP, with the cashier cash-out report path.
            Global.WebURL = "https://reports.example/salesoft/App/Laporan/KasKeluarKasir?DB="+ Global.db+"&UserName="+Global.Username;
            startActivity(new Intent(getActivity(), WebView.class));
        }
    }
}
