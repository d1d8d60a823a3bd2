/*
 * Asks for a company or personal name and an email, checks both, and saves them to the default
 * SharedPreferences under "Company" and "Email". It then opens MainActivity and closes itself.
 * Global.Company and Global.Email are set from the fields before any check, so they hold the input
 * even when it is rejected.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Company_Dialog extends FragmentActivity {

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_company_dialog);

    Button btnSubmit = (Button)findViewById(R.id.btnSubmit);
    final EditText txtCompany = (EditText)findViewById(R.id.txtCompany);
    final EditText txtEmail = (EditText)findViewById(R.id.txtEmail);

    btnSubmit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String Email = txtEmail.getText().toString().trim();
            Global.Company=txtCompany.getText().toString();
            Global.Email=txtEmail.getText().toString();
            if (Email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
                if (txtCompany.length() > 0) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Company", txtCompany.getText().toString());
                    editor.putString("Email", txtEmail.getText().toString());
                    // commit writes synchronously, so the values are saved before MainActivity
                    // starts.
                    editor.commit();
                    Intent intent = new Intent(Company_Dialog.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Masukkan Nama Perusahaan Atau Nama Anda", Toast.LENGTH_LONG).show();
                }
            }else {
                Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
            }
        }
    });

}

}
