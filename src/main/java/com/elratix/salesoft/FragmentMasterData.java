/*
 * Shows the master-data menu as a set of cards, each of which opens one backend page for the
 * current database and user. onCreateView inflates the layout, and onViewCreated calls findViews
 * to bind the card fields before it attaches one click listener per card. Every listener builds
 * its URL from Global.db and Global.Username at the moment of the tap, stores it in the shared
 * static Global.WebURL and starts the WebView activity with a bare Intent, so the page to show
 * travels only through that static field.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class FragmentMasterData extends Fragment {

    /**
     * Card views for the eight menu entries; they stay null until findViews runs, so they can only
     * be used from onViewCreated on.
     */
    CardView mCustomer , mSupplier, mMaster, mUser, mHakAkses,mPerusahaan, mLokasi, mJenis;
    public FragmentMasterData() {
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

        return inflater.inflate(R.layout.fragment_master_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first: each setOnClickListener below dereferences a field that
        // findViews fills, and a field still null, or an id missing from the inflated layout, ends
        // in a NullPointerException here.
        findViews(view);

        mMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Global.db and Global.Username are read when the card is tapped, not when the
                // listener is set, so a later change to them is picked up; with db "toko1" and
                // user "admin" this gives .../Master/Barang?DB=toko1&UserName=admin.
                Global.WebURL = "https://backend.example/salesoft/App/Master/Barang?DB=" + Global.db + "&UserName="
                        + Global.Username;
                // The Intent carries no extras, so Global.WebURL has to be assigned before
                // startActivity, as it is just above.
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        mJenis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Jenis, Customer, Supplier, Users, HakAkses, Perusahaan and Lokasi follow the
                    // same pattern and differ only in the path segment after Master/.
                    Global.WebURL = "https://backend.example/salesoft/App/Master/Jenis?DB=" + Global.db + "&UserName="
                            + Global.Username;
                    Intent i = new Intent(getActivity(), WebView.class);
                    startActivity(i);
            }
        });

        mCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Master/Customer?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        mSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Master/Supplier?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        mUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Master/Users?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        mHakAkses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Master/HakAkses?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        mPerusahaan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Master/Perusahaan?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });

        mLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.WebURL = "https://backend.example/salesoft/App/Master/Lokasi?DB=" + Global.db + "&UserName="
                        + Global.Username;
                Intent i = new Intent(getActivity(), WebView.class);
                startActivity(i);
            }
        });
    }

    void findViews(View view){
        // The field named mMaster is bound to the mBarang id and is the card that opens the Barang
        // page.
        mMaster = view.findViewById(R.id.mBarang);
        mJenis = view.findViewById(R.id.mJenis);
        mCustomer = view.findViewById(R.id.mCustomer);
        mSupplier = view.findViewById(R.id.mSupplier);
        mUser = view.findViewById(R.id.mUser);
        mHakAkses = view.findViewById(R.id.mHakAkses);
        mPerusahaan = view.findViewById(R.id.mPerusahaan);
        mLokasi = view.findViewById(R.id.mLokasi);
    }
}
