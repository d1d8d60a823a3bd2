/*
 * Signs a user in against the local Salesoft SQLite database and hands off to the main menu.
 * onCreate opens the database, restores the user ID, password field and remember flag from default
 * shared preferences, and wires the button to Login. Login runs DoLogin. On a matching Users row,
 * DoLogin fills the static Global, Global_Akses and Global_Settings fields from several tables,
 * opens MDIParent and finishes. Login then rewrites the preferences whatever the outcome.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

public class Login extends AppCompatActivity {
    SQLiteDatabase db;    EditText txtUserID, txtPassword;
    Button btnLogin;
    CheckBox chkRemember;
    ProgressBar PBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);
        PBar = (ProgressBar) findViewById(R.id.PBar);
        PBar.setVisibility(View.GONE);

        chkRemember = (CheckBox) findViewById(R.id.chkRemember);
        btnLogin = (Button) findViewById(R.id.btnLogin);

        txtUserID = (EditText) findViewById(R.id.txtUserID);
        txtPassword = (EditText) findViewById(R.id.txtPassword);

        // Login always writes Pass as an empty string, so after any login from this screen the
        // password field comes back empty.
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        txtUserID.setText(sharedPreference.getString("UserID", ""));
        txtPassword.setText(sharedPreference.getString("Pass", ""));
        chkRemember.setChecked(sharedPreference.getBoolean("Remember", false));

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login();
            }
        });
    }
    /**
     * The preferences are saved after DoLogin returns, so they are written even when the login
     * failed or the activity is already finishing. With Remember checked, the typed user ID is
     * kept; otherwise it is cleared. The password is cleared in both branches.
     */
    private void Login(){
        DoLogin();
        if (chkRemember.isChecked()){
            SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putBoolean("Remember", chkRemember.isChecked());
            editor.putString("UserID", txtUserID.getText().toString());
            editor.putString("Pass", "");
            editor.commit();
        }else{
            SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putBoolean("Remember", chkRemember.isChecked());
            editor.putString("UserID", "");
            editor.putString("Pass", "");
            editor.commit();
        }
    }

    /**
     * Only the trimmed copies decide whether the fields are empty. The query itself uses the
     * untrimmed text, with the user ID upper-cased. For example, input " budi " gives Usr " BUDI
     * ", passes the empty check, and is matched with its spaces. An empty user ID or password ends
     * the method with no query and no message.
     */
    private void DoLogin(){
        Boolean Result = false;
        String Usr  = txtUserID.getText().toString().toUpperCase();
        String Psw = txtPassword.getText().toString();

        String CekUsr = Usr.trim();
        String CekPsw = Psw.trim();

        String Msg = "";
        if (!CekUsr.equals("")){
            if (!CekPsw.equals("")){
                try{
                    Cursor cursor = db.rawQuery("SELECT * FROM Users WHERE UserName=? AND Password=?", new String[]{Usr, Psw});
                    if (cursor.moveToFirst()){
                        Result = true;
                        // Columns are read by position, so the Users column order must match these
                        // indexes. Level comes from column 3 and is read last.
                        Global.User_ID = cursor.getString(0);
                        Global.Username = cursor.getString(1);
                        Global.Password = cursor.getString(2);
                        Global.IDKomputer = cursor.getString(4);
                        Global.Kas = cursor.getString(5);
                        Global.Salesman = cursor.getString(6);
                        Global.Lokasi = cursor.getString(7);
                        Global.Administrator = cursor.getInt(8);
                        Global.Level = cursor.getString(3);
                        cursor.close();

                        // Result is already true here, so an exception from this or a later query
                        // sets Msg, but no toast is shown.
                        Cursor crSys = db.rawQuery("SELECT * FROM System", null);
                        if (crSys.moveToFirst()){
                            Result = true;
                            Global.Naper = crSys.getString(0);
                            Global.Alamat = crSys.getString(3);
                            Global.Telp = crSys.getString(4);
                            Global.Promo = crSys.getString(5);
                        }
                        crSys.close();
                        // A level with no Hak_Akses row gets Editing 0 instead of keeping an
                        // earlier value.
                        Cursor crAkses = db.rawQuery("SELECT Editing FROM Hak_Akses WHERE Level=?", new String[]{String.valueOf(Global.Level)});
                        Global_Akses.Editing = crAkses.moveToFirst() ? crAkses.getInt(0) : 0;
                        crAkses.close();
                        Cursor crSet = db.rawQuery("SELECT Persediaan_Jasa FROM Settings", null);
                        if (crSet.moveToFirst()){
                            Global_Settings.Persediaan_Jasa = crSet.getInt(0);
                        }
                        crSet.close();

                        // finish removes the login screen, so Back from the menu does not return
                        // here.
                        startActivity(new Intent(this, MDIParent.class));
                        finish();
                    }else{
                        cursor.close();
                        Msg = "Login Gagal";
                    }

                }catch (Exception ex){
                    Msg = ex.toString();
                }

                if (!Result)
                    Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
