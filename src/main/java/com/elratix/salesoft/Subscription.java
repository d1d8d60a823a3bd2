/*
 * Shows the device's subscription details kept in Global and lets the user refresh the expiry
 * date. The update button starts CEK_Expired. It reads the expiry for Global.IMEI from an
 * activation server, whose host comes from the "ActivationServer" preference, and writes it to the
 * local Activation table. onPostExecute then shows the formatted date and copies it into
 * Global.Expired. Any failure hides the progress bar and shows a persistent snackbar whose RETRY
 * action starts a fresh task.
 */
package com.elratix.salesoft;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Subscription extends AppCompatActivity {
    private CoordinatorLayout coordinatorLayout;
    ProgressBar PBar;
    Button btnUpdate;
    SQLiteDatabase db;

    /**
     * The views are EditText widgets held as TextView references.
     */
    TextView txtIMEI, txtCompany, txtExpired;

    Date Expired;

    //Define Content of Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscriptions);
        setTitle("Subscription Info");

        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        //Refernecing
        PBar        = (ProgressBar) findViewById(R.id.PBar);
        btnUpdate   = (Button) findViewById(R.id.btnUpdate);
        txtIMEI     = (EditText) findViewById(R.id.IMEI);
        txtCompany  = (EditText)findViewById(R.id.Company);
        txtExpired  = (EditText)findViewById(R.id.Expired);

        //Preparing UI
        txtExpired.setFocusableInTouchMode(false);
        txtExpired.setFocusable(false);
        txtExpired.setEnabled(false);

        txtCompany.setFocusableInTouchMode(false);
        txtCompany.setFocusable(false);
        txtCompany.setEnabled(false);

        // The initial values come from Global.
        txtIMEI.setText(Global.IMEI);
        txtCompany.setText(Global.Company);
        txtExpired.setText(Global.Expired);
        PBar.setVisibility(View.GONE);


        //Action for Button Update
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each click creates a new task, because an AsyncTask instance can only be
                // executed once.
                new CEK_Expired().execute("");
            }
        });
    }

    public class CEK_Expired extends AsyncTask<String,String,String>
    {
        String z = "";
        Boolean isSuccess = false;

        @Override
        protected void onPreExecute() {
            // The bar is hidden again in onPostExecute or onCancelled.
            PBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected String doInBackground(String... params)
        {
            // Dates are written to the local Activation table in yyyy-MM-dd form.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try
            {
                // This will load the jTDS DRIVER
                Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                // Setup the connection with the DB
                DriverManager.setLoginTimeout(5);
                // The login timeout is set before connecting, so an unreachable server fails after
                // about five seconds. The host is the "ActivationServer" preference, or a built-in
                // default when it is unset.
                Connection   SQL_Connection = DriverManager.getConnection("jdbc:jtds:sqlserver://"+PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("ActivationServer","203.0.113.10")+"/Activator;user=USERNAME;password=PASSWORD");
                // Perform the actual query
                String SQL_Query = "SELECT * FROM SPLite WHERE IMEI='"+Global.IMEI+"'";
                Statement st = SQL_Connection.createStatement();
                ResultSet rs = st.executeQuery(SQL_Query);

                // Only the first matching row is used. If no row exists, isSuccess stays false and
                // z stays empty, so the retry snackbar appears.
                while (rs.next())
                {
                    Expired = rs.getDate("Expired");
                    SQL_Query = "UPDATE Activation SET Expired='"+ df.format(Expired) +"' WHERE IMEI='"+Global.IMEI+"'";
                    // The local row for the same IMEI gets the server's expiry; this runs on the
                    // background thread.
                    db.execSQL(SQL_Query);
                    isSuccess = true;
                    z = "Sukses";
                    break;
                }
            }
            catch (Exception ex)
            {
                isSuccess = false;
                z = ex.toString();
            }
            return z;
        }


        @Override
        protected void onPostExecute(String r) {

            PBar.setVisibility(View.GONE);
            // The display format shows the abbreviated weekday, the day, the full month name and
            // the year in the default locale.
            SimpleDateFormat df = new SimpleDateFormat("E dd MMMM yyyy");
            if(!isSuccess)
            {
                // An indefinite snackbar stays until it is dismissed; RETRY runs a new
                // CEK_Expired.
                Snackbar snackbar = Snackbar.make(coordinatorLayout, "Mohon Periksa Koneksi Internet!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new CEK_Expired().execute("");
                            }
                        });

                snackbar.setActionTextColor(Color.RED);
                View snackbarView = snackbar.getView();
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.GREEN);
                snackbar.show();
            }
            if(isSuccess)
            {
                txtExpired.setText(df.format(Expired));
                // Global.Expired receives the display-formatted text, the same form the field
                // shows.
                Global.Expired = txtExpired.getText().toString();

                Toast.makeText(Subscription.this, z, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled()
        {
            PBar.setVisibility(View.GONE);
            // Runs only when the task is cancelled. It sets Expired to the current time, marks
            // failure and shows the same retry snackbar.
            Expired = Calendar.getInstance().getTime();
            isSuccess = false;
            z = "Connection Timeout";

            Snackbar snackbar = Snackbar.make(coordinatorLayout, "Mohon Periksa Koneksi Internet!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new CEK_Expired().execute("");
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.GREEN);
            snackbar.show();
        }

    }

}
