/*
 * Maintains item rows in the local SQLite Barang table. The user types, scans or searches a code,
 * CEK_Barang looks it up, and the form is then filled for an update or cleared for a new item. The
 * Save button's label carries the mode: "Update" after a hit and "Simpan" otherwise. SAVE chooses
 * UPDATE or INSERT by that label. The category spinner lists Jenis names; picking one runs
 * CEK_Jenis, which writes the matching code into txtKodeJenis, and SAVE stores that text.
 * Searching hands off to Find_Barang through the static KodeBrg and HasilCari, which onResume
 * reads when this screen comes back.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class Barang extends AppCompatActivity {
SQLiteDatabase db;
EditText txtKodeBrg,txtNama,txtHPP,txtHarga,txtHarga_G,txtHarga_GS,txtSatuan,txtSatuan_G;
ArrayAdapter AAJenis;
TextView txtKodeJenis;
Button btnSave,btnCari,btnCancel,btnScan;
Spinner cboJenis;
String NamaJenis;
/**
 * Static, so its value outlives this instance. CEK_Barang and SAVE write it from the code field,
 * and onResume copies it back into that field when HasilCari is set.
 */
public static String KodeBrg;
String Nama,Satuan;
Double Harga,Harga_G,Harga_GS,Satuan_G;
Integer Jenis;
Double HPP;
/**
 * CARI sets this to true just before Find_Barang starts; the next onResume acts on it once and
 * clears it.
 */
public static Boolean HasilCari =false;
/**
 * Default-locale number format used both to show prices and to parse them in SAVE, so the grouping
 * separators it writes are accepted back. In an English locale 12500.0 shows as "12,500" and
 * parses to 12500.
 */
NumberFormat f = NumberFormat.getInstance();

@Override
protected void onResume() {
    super.onResume();
    // onResume also runs right after onCreate on first start, when HasilCari is still false, so
    // that path only focuses the code field.
    if(HasilCari.equals(true))
    {
        txtKodeBrg.setText(KodeBrg);
        CEK_Barang();
        HasilCari=false;
    } else {
            txtKodeBrg.requestFocus();
    }
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // parseActivityResult yields null for results that don't come from the scanner, such as
    // Find_Barang's request code 1, and those go to the superclass.
    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
    if (scanResult != null) {
        // Null contents means the scan ended without a code.
        if ( scanResult.getContents() == null) {
            Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
        } else {
            txtKodeBrg.setText(scanResult.getContents());
            CEK_Barang();
        }
    } else {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.barang_xml);
    // The Barang and Jenis queries all run on this one database, opened here once for the screen.
    db=this.openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);
    txtKodeBrg= (EditText)findViewById(R.id.txtKodeBrg);
    txtNama= (EditText)findViewById(R.id.txtNama);
    txtHPP = (EditText)findViewById(R.id.txtHPP);
    txtHarga= (EditText)findViewById(R.id.txtHarga);
    txtHarga_G= (EditText)findViewById(R.id.txtHarga_G);
    txtHarga_GS= (EditText)findViewById(R.id.txtHarga_GS);
    txtSatuan= (EditText)findViewById(R.id.txtSatuan);
    txtSatuan_G= (EditText)findViewById(R.id.txtSatuan_G);
    cboJenis = (Spinner)findViewById(R.id.cboJenis);
    txtKodeJenis=  (TextView)findViewById(R.id.txtKodeJenis);

    btnSave = (Button)findViewById(R.id.btnSave);
    btnCancel = (Button)findViewById(R.id.btnCancel);
    btnCari = (Button)findViewById(R.id.btnCari);
    btnScan = (Button)findViewById(R.id.btnScan);

    // Select-all on focus lets typing replace the whole old value instead of appending to it.
    txtKodeBrg.setFocusableInTouchMode(true);
    txtKodeBrg.setSelectAllOnFocus(true);
    txtNama.setFocusableInTouchMode(true);
    txtNama.setSelectAllOnFocus(true);
    txtHPP.setFocusableInTouchMode(true);
    txtHPP.setSelectAllOnFocus(true);
    txtHarga.setFocusableInTouchMode(true);
    txtHarga.setSelectAllOnFocus(true);
    txtHarga_G.setFocusableInTouchMode(true);
    txtHarga_G.setSelectAllOnFocus(true);
    txtHarga_GS.setFocusableInTouchMode(true);
    txtHarga_GS.setSelectAllOnFocus(true);
    txtSatuan.setFocusableInTouchMode(true);
    txtSatuan.setSelectAllOnFocus(true);
    txtSatuan_G.setFocusableInTouchMode(true);
    txtSatuan_G.setSelectAllOnFocus(true);

    txtKodeBrg.requestFocus();
    // Filling the adapter makes the spinner select its first name, and the listener set below then
    // fills txtKodeJenis, so SAVE has a code even if the user never opens the spinner.
    Fill_cboJenis();

    // Next or Done on the keyboard looks up the typed code.
    txtKodeBrg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                case KeyEvent.KEYCODE_ENTER:
                    CEK_Barang();
                    return true;
                default:
                    break;
            }
            return false;
        }
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter key checks the item code
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                CEK_Barang();
                return true;
            }
            return false;
        }

    });
    // The Cari/Cek label is state, not just text. CARI looks up the typed code when it reads "Cek"
    // and opens the search screen when it reads "Cari", which means the field is empty.
    txtKodeBrg.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (txtKodeBrg.length()>0){
                btnCari.setText("Cek");
            }
            else
            {
                btnCari.setText("Cari");
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    });

     // This and the following listeners pass the keyboard's Next/Done through Nama, HPP, Harga,
     // Harga_G, Harga_GS, Satuan and Satuan_G to the Save button.
     txtNama.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    txtHPP.requestFocus();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
    txtHPP.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    txtHarga.requestFocus();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
     txtHarga.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    txtHarga_G.requestFocus();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
    txtHarga_G.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    txtHarga_GS.requestFocus();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
    txtHarga_GS.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    txtSatuan.requestFocus();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
    txtSatuan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    txtSatuan_G.requestFocus();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
    txtSatuan_G.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    btnSave.requestFocus();
                    return true;
                default:
                    break;
            }
            return false;
        }

    });
    // The stored category is the code that CEK_Jenis puts in txtKodeJenis for the selected name,
    // not the spinner position.
    cboJenis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            NamaJenis=cboJenis.getSelectedItem().toString();
            CEK_Jenis();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parentView) {

        }
    });
    btnCari.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CARI();
        }
    });
    btnScan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The scanner returns through onActivityResult. If launching it throws, the
                // exception text is shown and nothing else changes.
                IntentIntegrator zxingIntegrator = new IntentIntegrator(Barang.this);
                zxingIntegrator.initiateScan();
            }
            catch(Exception exp){
                Toast.makeText(Barang.this,exp.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    });
    btnSave.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            SAVE();
        }
    });
    btnCancel.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            Reset();
        }
    });
}

/**
 * Lists column 1 of every Jenis row except KodeJenis 1000, sorted by name. Any query error is
 * swallowed and leaves the list with whatever was read so far.
 */
private void Fill_cboJenis()
    {
        List<String> Jenis=new ArrayList<>();
        try {
            Cursor MyCursor = db.rawQuery("SELECT * FROM Jenis WHERE KodeJenis<>1000 Order By NamaJenis ASC", null);
            while (MyCursor.moveToNext())
            {
                Jenis.add(MyCursor.getString(1));
                AAJenis = new ArrayAdapter (this, R.layout.barang_cbojenis, Jenis);
            }
        } catch (Exception ex) {}

        // The adapter is built again after the loop so the spinner gets one even when the query
        // returns nothing or fails.
        AAJenis = new ArrayAdapter (this, R.layout.barang_cbojenis, Jenis);
        AAJenis.setDropDownViewResource(R.layout.barang_cbojenis_dropdown);
        cboJenis.setAdapter(AAJenis);

    }
/**
 * Resolves the selected name to its row, and column 0 of the first row returned goes to
 * txtKodeJenis, so with duplicate names the first row wins. An empty code or no row only shows a
 * toast and leaves txtKodeJenis unchanged.
 */
private void CEK_Jenis()
{
    Cursor MyCursor = db.rawQuery("SELECT * FROM Jenis WHERE NamaJenis=?", new String[]{NamaJenis});
if(MyCursor.moveToFirst())
{
    if(MyCursor.getString(0).isEmpty()){
        Toast.makeText(this,"Jenis Tidak Ditemukan",Toast.LENGTH_SHORT).show();
    }
    else {
        txtKodeJenis.setText(MyCursor.getString(0));
    }
} else {
    Toast.makeText(this, "Barang Tidak Ditemukan", Toast.LENGTH_SHORT).show();
}
}

/**
 * The lookup ignores case, so "abc" finds a row stored as "ABC". A hit fills every field and
 * switches Save to "Update". No row clears all but the code and sets "Simpan" with Save enabled.
 */
private void CEK_Barang() {
    KodeBrg=txtKodeBrg.getText().toString();
    Cursor MyCursor = db.rawQuery("SELECT * FROM Barang WHERE Kode=? COLLATE NOCASE", new String[]{KodeBrg});
    if(MyCursor.moveToFirst())
    {
     // A row whose column 0 is an empty string is treated as new. Unlike the no-row branch, this
     // one leaves Save's enabled state unchanged.
     if (MyCursor.getString(0).isEmpty()) {
         Reset_Sebagian();
         txtNama.requestFocus();
         btnSave.setText("Simpan");

    } else {
         // Indexes follow the column order of the INSERT in SAVE; columns 5 and 6 are not read.
         Nama=MyCursor.getString(1);
         Harga =(MyCursor.getDouble(2));
         Harga_G =(MyCursor.getDouble(3));
         Harga_GS =(MyCursor.getDouble(4));
         Jenis=(MyCursor.getInt(7));
         Satuan=(MyCursor.getString(8));
         Satuan_G =(MyCursor.getDouble(9));
         HPP =(MyCursor.getDouble(10));

         // Numbers go through f so they show with locale grouping and SAVE can parse them back.
         // Nama and Satuan are text and go in as stored.
         txtNama.setText(Nama);txtHarga.setText(f.format(Harga));
         txtHarga_G.setText(f.format(Harga_G));txtHarga_GS.setText(f.format(Harga_GS));
         txtHPP.setText(f.format(HPP));txtSatuan.setText(Satuan);
         txtKodeJenis.setText(Jenis.toString());txtSatuan_G.setText(f.format(Satuan_G));

        // The spinner holds names only, so the item's Jenis code is turned back into its name to
        // find the spinner position.
        Cursor CurJenis = db.rawQuery("SELECT * FROM Jenis WHERE KodeJenis=" + Jenis + " COLLATE NOCASE", null);
        String cbJen = null;
        if (CurJenis.moveToFirst()) {
            cbJen = CurJenis.getString(1);
        }
         if (cbJen != null) {
             int spinnerPosition =AAJenis.getPosition(cbJen);
             // Changing the selection runs the spinner listener, which sets txtKodeJenis again
             // from the selected name's Jenis row. Fill_cboJenis leaves out KodeJenis 1000, so an
             // item in that category has no entry in the spinner.
             cboJenis.setSelection(spinnerPosition);
         }
         txtNama.requestFocus();
         btnSave.setEnabled(true);btnSave.setText("Update");
    }
    } else {
        Reset_Sebagian();
        txtNama.requestFocus();
        btnSave.setEnabled(true);btnSave.setText("Simpan");
    }
}

/**
 * "Cek" means the field has text, so the code is looked up directly; otherwise the search screen
 * opens.
 */
private void CARI() {
    if(btnCari.getText().toString().equals("Cek")){
        CEK_Barang();
    } else{
        // Set before launching so the onResume that follows the return loads KodeBrg. That
        // onResume runs even if the search ends without a choice, and then uses KodeBrg as it
        // stands.
        HasilCari=true;
        Find_Barang.Sumber="Barang";
        startActivityForResult(new Intent(Barang.this,Find_Barang.class),1);
    }


}

/**
 * Full reset for Cancel and after saving. It clears the code, restores the "Pcs" and "0" defaults,
 * and disables Save until a code is looked up.
 */
private void Reset(){
    txtKodeBrg.setText("");
    txtNama.setText(""); txtHPP.setText("");
    txtHarga.setText("");
    txtHarga_G.setText("");
    txtHarga_GS.setText("");
    txtSatuan.setText("Pcs");
    txtSatuan_G.setText("0");
    btnSave.setEnabled(false);btnSave.setText("Simpan");
}

/**
 * Used when a looked-up code turns out to be new. It keeps the typed code and Save's enabled
 * state, puts back the same defaults as Reset, and leaves txtKodeJenis and the spinner as they
 * are.
 */
private void Reset_Sebagian(){
    txtNama.setText(""); txtHPP.setText("");
    txtHarga.setText("");
    txtHarga_G.setText("");
    txtHarga_GS.setText("");
    txtSatuan.setText("Pcs");
    txtSatuan_G.setText("0");
    btnSave.setText("Simpan");
}

/**
 * Reads every field before writing, so one bad number blocks the whole save. f.parse throws on
 * empty or non-numeric text, giving a toast and no write. It stops at the first character it can't
 * use, so "12abc" becomes 12.
 */
private void SAVE() {
    KodeBrg=txtKodeBrg.getText().toString();
    try {
        Nama = txtNama.getText().toString(); Harga = f.parse(txtHarga.getText().toString()).doubleValue();
        Harga =f.parse(txtHarga.getText().toString()).doubleValue();
        Harga_G = f.parse(txtHarga_G.getText().toString()).doubleValue();
        Harga_GS = f.parse(txtHarga_GS.getText().toString()).doubleValue();
        Jenis = Integer.parseInt(txtKodeJenis.getText().toString());
        Satuan = txtSatuan.getText().toString();
        Satuan_G = f.parse(txtSatuan_G.getText().toString()).doubleValue();
        HPP = f.parse(txtHPP.getText().toString()).doubleValue();
    } catch (ParseException e) {
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        return;
    }

    // CEK_Barang set this label, so the write follows the last lookup of the code.
    if (btnSave.getText().toString().equals("Simpan")) {
        // Positional insert of seventeen columns in table order, with 0 in columns 5 and 6, 0,1,0
        // for Disc, BKP and Consignor, and 0,1,1 at the end. Adding or reordering Barang columns
        // breaks this and the indexes read in CEK_Barang.
        db.execSQL("INSERT INTO Barang VALUES(?,?,?,?,?,0,0,?,?,?,?,0,1,0,0,1,1)", new Object[]{KodeBrg, Nama, Harga, Harga_G, Harga_GS, Jenis, Satuan, Satuan_G, HPP});
    } else {
        // Matches the row on the typed code and marks it with Edited=1; the INSERT path stores its
        // own fixed flags instead.
        db.execSQL("UPDATE Barang SET Nama=?,Harga=?,Harga_G=?,Harga_GS=?,Jenis=?,Satuan=?,Satuan_G=?,HPP=?,Edited=1 WHERE Kode=?", new Object[]{Nama, Harga, Harga_G, Harga_GS, Jenis, Satuan, Satuan_G, HPP, KodeBrg});
    }
    Toast.makeText(this, "Save Sukses", Toast.LENGTH_SHORT).show();
// Either write ends in a full Reset, which disables Save until the next lookup.
Reset();
}

}
