/*
 * Shows the accounting menu from fragment_akuntansi. After the view is inflated, it looks up the
 * menu's cards and rows. Only the AJurnal card gets a click handler here, and it opens the
 * Jurnal_Umum activity. The other views are found but given no listeners in this code, so tapping
 * them does nothing here.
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

public class FragmentAkuntansi extends Fragment{
    private CardView AProses, AJurnal;
    private LinearLayout ATutupBuku, ABatalTutupBuku, ANeraca, ARL, ANeracaPercobaan, ABukuBesar, mTAccountList, mTSaldoAwal, mTAutoJurnal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_akuntansi, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Must run before the listener below, because AJurnal stays null until findViews assigns
        // it.
        findViews(v);

        AJurnal.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Uses the hosting activity as the Intent's context, since a Fragment is not a
                // Context.
                Intent i = new Intent(FragmentAkuntansi.this.getActivity(), Jurnal_Umum.class);
                FragmentAkuntansi.this.startActivity(i);
            }
        });

    }

    /**
     * Each ID must exist in fragment_akuntansi, or the matching field stays null.
     */
    private void findViews(View v) {
        AProses = v.findViewById(R.id.AProses);
        AJurnal = v.findViewById(R.id.AJurnal);
        ATutupBuku = v.findViewById(R.id.ATutupBuku);
        ABatalTutupBuku = v.findViewById(R.id.ABatalTutupBuku);
        ANeraca = v.findViewById(R.id.ANeraca);
        ARL = v.findViewById(R.id.ARL);
        ANeracaPercobaan = v.findViewById(R.id.ANeracaPercobaan);
        ABukuBesar = v.findViewById(R.id.ABukuBesar);
        mTAccountList = v.findViewById(R.id.mTAccountList);
        mTSaldoAwal = v.findViewById(R.id.mTSaldoAwal);
        mTAutoJurnal = v.findViewById(R.id.mTAutoJurnal);
    }

}
