/*
 * Shows the logged-in company name and user from Global, and swaps the menu fragments into
 * flFragment as bottom-navigation items are chosen. Every selection builds a new fragment that
 * replaces the one shown, so a tab's state is not kept when the user moves away and back.
 */
package com.elratix.salesoft;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main menu after login: the company and user at the top, and the bottom navigation that puts the
 * five menu fragments into flFragment.
 */
public class Home extends AppCompatActivity {

    TextView Naper, txtUserID;
    BottomNavigationView bottomnav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        Naper = findViewById(R.id.Naper);
        txtUserID = findViewById(R.id.txtUserID);
        bottomnav = findViewById(R.id.bottomnav);
        Naper.setText(Global.Naper);
        txtUserID.setText(Global.Username);

        bottomnav.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_transaksi:
                    Show(new FragmentTransaksi());
                    return true;
                case R.id.nav_master_data:
                    Show(new FragmentMasterData());
                    return true;
                case R.id.nav_laporan:
                    Show(new FragmentLaporan());
                    return true;
                case R.id.nav_akuntansi:
                    Show(new FragmentAkuntansi());
                    return true;
                case R.id.nav_tools:
                    Show(new FragmentTools());
                    return true;
            }
            // An unknown item id returns false, so the navigation view does not mark it as
            // selected.
            return false;
        });
        // Only on first creation. After a recreation the fragment manager restores the fragment
        // that was shown, and showing another here would replace it.
        if (savedInstanceState == null) {
            Show(new FragmentTransaksi());
        }
    }

    private void Show(Fragment fragment) {
        // Nothing is added to the back stack, so Back leaves Home instead of stepping through
        // earlier tabs. commit() runs the swap later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).commit();
    }
}
