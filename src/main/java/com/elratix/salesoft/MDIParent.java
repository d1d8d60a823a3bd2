/*
 * Serves as the home screen after sign-in: it shows header text from the System table and routes
 * its buttons, the navigation drawer and the options menu to the app's other screens. The Salesoft
 * database is opened in onCreate, read once by Read_System, and closed in onDestroy. Entry and
 * list screens replace this one by finishing it, while customer, sync and the drawer's tool
 * screens are started for a result and keep it underneath. Barang and Stock are gated on the
 * Administrator value that Login copies into Global.
 */
package com.elratix.salesoft;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MDIParent extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    SQLiteDatabase db;
    String Clicked = "Home";
    TextView Head1, Head2, Head3, Head4, Head5, Head6;
    Button btnSO, btnSales, btnR_SO, btnR_Sales, btnCustomer, btnSyncron;
    ImageView Logo;
    FloatingActionButton fab;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdiparent);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Home");
        db = openOrCreateDatabase("Salesoft", Context.MODE_PRIVATE, null);

        Head1 = (TextView) findViewById(R.id.Head1);
        Head2 = (TextView) findViewById(R.id.Head2);
        Head3 = (TextView) findViewById(R.id.Head3);
        Head4 = (TextView) findViewById(R.id.Head4);
        Head5 = (TextView) findViewById(R.id.Head5);
        Head6 = (TextView) findViewById(R.id.Head6);

        Logo = (ImageView) findViewById(R.id.Logo);

        btnSO = (Button) findViewById(R.id.btnSO);
        btnSales = (Button) findViewById(R.id.btnSales);
        btnR_SO = (Button) findViewById(R.id.btnR_SO);
        btnR_Sales = (Button) findViewById(R.id.btnR_Sales);
        btnCustomer = (Button) findViewById(R.id.btnCustomer);
        btnSyncron = (Button) findViewById(R.id.btnSyncron);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setVisibility(View.GONE);

        // Read_System needs db and the Head views, so it must follow their assignments above.
        Read_System();
        Clicked = "Home";

        btnSO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SO.Baru is set after startActivity, but the new activity is created only after
                // this handler returns on the main thread, so the flag is already true by then.
                // finish drops the home screen from the back stack.
                Intent intent = new Intent(MDIParent.this, SO.class);
                startActivity(intent);
                finish();
                SO.Baru = true;
            }
        });
        btnSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MDIParent.this, Sales.class);
                startActivity(intent);
                finish();
                Sales.Baru = true;
            }
        });
        // List screens replace the home screen without setting any flag.
        btnR_SO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MDIParent.this, SO_List.class);
                startActivity(intent);
                finish();
            }
        });
        btnR_Sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MDIParent.this, Sales_List.class);
                startActivity(intent);
                finish();
            }
        });
        btnCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is shared by every screen started for a result here. This
                // activity stays on the back stack.
                Intent intent = new Intent(MDIParent.this, Add_Customer.class);
                startActivityForResult(intent, 1);
            }
        });
        btnSyncron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MDIParent.this, Syncron.class);
                startActivityForResult(intent, 1);
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu icon to the drawer; syncState sets the icon to match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Replaces the default Back handling: super is never called, so the activity closes only when
     * YA is chosen, and the dialog cannot be dismissed by tapping outside it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder Alert = new AlertDialog.Builder(this)
                .setMessage("Tutup Aplikasi ?")
                .setCancelable(false)
                .setPositiveButton("YA",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        finish();
                    }
                })
                .setNegativeButton("BATAL",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });
        Alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mdiparent, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item opens Preference and keeps this screen; every other item goes to the
        // default handling.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, Preference.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Drawer picks use the same routing as the buttons. After any item the drawer is closed and
     * true is returned, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Uses Integer equality with Global.Administrator, so only a stored value of 1 passes.
        // Login fills it from column 8 of Users, so 0 or any other number shows the access-denied
        // toast.
        Integer Admin = 1;
        if (id == R.id.SO) {
            startActivity(new Intent(this, SO.class));
            finish();
            SO.Baru = true;
        } else if (id == R.id.Sales) {
            startActivity(new Intent(this, Sales.class));
            finish();
            Sales.Baru = true;
        }  else if (id == R.id.R_SO) {
            startActivity(new Intent(this, SO_List.class));
            finish();
        } else if (id == R.id.R_Sales) {
            startActivity(new Intent(this, Sales_List.class));
            finish();
        }  else if (id == R.id.Customer) {
            startActivityForResult(new Intent(this, Add_Customer.class), 1);
        } else if (id == R.id.Barang) {
            if (Global.Administrator.equals(Admin))
                startActivityForResult(new Intent(this, Barang.class), 1);
            else{
                Toast.makeText(this, "Hak Akses Tidak Cukup", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.Stock) {
            if (Global.Administrator.equals(Admin)){
                startActivityForResult(new Intent(this, Daftar_Stock.class), 1);
            }else {
                Toast.makeText(this, "Hak Akses Tidak Cukup", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.Stock_Opname) {
            // Stock opname, pending barcodes, journal and sync screens have no administrator
            // check.
            startActivityForResult(new Intent(this, Stock_Opname.class), 1);
        } else if (id == R.id.Barcode_Pending) {
            startActivityForResult(new Intent(this, Barcode_Pending.class), 1);
        } else if (id == R.id.Jurnal_Umum) {
            startActivityForResult(new Intent(this, Jurnal_Umum.class), 1);
        } else if (id == R.id.Syncron) {
            startActivityForResult(new Intent(this, Syncron.class), 1);
        } else if (id == R.id.Subscription) {
            startActivity(new Intent(this, Subscription.class));
        } else if (id == R.id.Logout) {
            // Logout only opens Login and finishes. The Global fields from the previous login stay
            // as they are until the next successful login overwrites them.
            startActivity(new Intent(this, Login.class));
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Copies columns 0 to 4 of the first System row into Head1 to Head5; an empty table leaves the
     * headers at their layout text. Columns 0, 3 and 4 are the values Login stores as Naper,
     * Alamat and Telp.
     */
    private void Read_System(){
        Cursor crSys = db.rawQuery("SELECT * FROM System", null);
        if (crSys.moveToFirst()){
            Head1.setText(crSys.getString(0));
            Head2.setText(crSys.getString(1));
            Head3.setText(crSys.getString(2));
            Head4.setText(crSys.getString(3));
            Head5.setText(crSys.getString(4));
        }
        crSys.close();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate; db must not be used after this.
        db.close();
        super.onDestroy();
    }
}
