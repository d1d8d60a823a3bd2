/*
 * Hosts the tools menu: onViewCreated binds seven row layouts through findViews and gives each a
 * click listener. Settings, Syncron, BluetoothDeviceList and Subscription are opened as new
 * activities on top of the host, while the logout row starts Login and finishes the host activity.
 * No Intent here carries extras.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentTools extends Fragment {

    /**
     * Clickable rows of the tools layout, null until findViews assigns them from ids of the same
     * name.
     */
    private LinearLayout mTSettings, mTDuplicateRemover, mTDBMaintenance, mTSyncron, mTPrinter, mTLangganan, mTLogout;


    public FragmentTools() {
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
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the listeners are attached, since every setOnClickListener call below
        // would otherwise hit a null field.
        findViews(view);

        mTSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // getContext and getActivity both give the attached host here, because a click
                    // can only arrive while the fragment's view is showing.
                    Intent i = new Intent(getContext(), Settings.class);
                    startActivity(i);
            }
        });


        mTSyncron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(getContext(), Syncron.class);
                    startActivity(i);
            }
        });

        mTDuplicateRemover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTDBMaintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Bluetooth device list for choosing a printer; the activity is started
                // without a result request, so nothing chosen there comes back to this fragment.
                Intent i = new Intent(getActivity(), BluetoothDeviceList.class);
                startActivity(i);
            }
        });

        mTLangganan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Subscription.class);
                startActivity(i);
            }
        });

        mTLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Login.class);
                startActivity(i);
                // Finishing the host after starting Login removes it from the back stack, so
                // pressing back on the login screen does not return to this menu.
                getActivity().finish();
            }
        });

    }

    private void findViews(View view){
        mTSettings =  view.findViewById(R.id.mTSettings);
        mTSyncron =  view.findViewById(R.id.mTSyncron);
        mTDuplicateRemover =  view.findViewById(R.id.mTDuplicateRemover);
        mTDBMaintenance =  view.findViewById(R.id.mTDBMaintenance);
        mTLangganan =  view.findViewById(R.id.mTLangganan);
        mTLogout =  view.findViewById(R.id.mTLogout);
        mTPrinter =  view.findViewById(R.id.mTPrinter);
    }

}
