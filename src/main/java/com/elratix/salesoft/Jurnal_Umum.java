/*
 * Records a general journal on the server reached through SQL_Conn. Lines are staged in
 * Jurnal_Detail_Temp under the transaction number No_Trx and moved to Jurnal_Head and
 * Jurnal_Detail only when debits equal credits. GET_NUM fetches the next number in the background;
 * on success it shows the number and fills the Debet/Kredit spinner. SUBMIT stores one line, then
 * Show_List and SUM_DB redraw the lines and the totals that set Selisih. SAVE checks Selisih, then
 * writes the head, copies the details and deletes the staged lines, in that order. The No_Trx
 * field is shared by all of these; SUBMIT and the save helpers reread it from txtNo_Trx.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.os.AsyncTask;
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
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Jurnal_Umum extends AppCompatActivity {
    ListView ListView;
    EditText txtKodeAkun,txtNamaAkun,txtNominal,txtNo_Trx,txtKeterangan,txtSubDebet,txtSubKredit;
    ArrayAdapter AAPosisi;
    Spinner cboPosisi;
    SimpleAdapter ADAhere;
    Button btnSave,btnCancel,btnCari,btnSubmit;
    String Posisi,Keterangan,NamaAkun,No_Trx;
    ArrayList<HashMap<String, String>> list;
    SQL_Conn SQL_Conn;
    /**
     * CEK_Akun also writes this field. onResume copies it into the code field when HasilCari is
     * true.
     */
    public static String KodeAkun;
    /**
     * SUM_DB sets Selisih to SubDebet minus SubKredit. It stays null until SUM_DB has read a row.
     */
    Double Nominal,SubDebet,SubKredit,Selisih;
    public static Boolean HasilCari=false;
    /**
     * Formats and parses amounts with the device locale's grouping, so text shown by format parses
     * back correctly; in an English locale "1,500" parses to 1500.
     */
    NumberFormat f = NumberFormat.getInstance();
    /**
     * Next line index for the current transaction. GET_Index sets it just before each insert in
     * SUBMIT.
     */
    Integer Idx;
    @Override
    protected void onResume() {
        super.onResume();
        // CARI sets HasilCari before opening Find_Account, so on return the code held in KodeAkun
        // is put in the field and looked up. Clearing the flag stops later resumes from repeating
        // the lookup.
        if (HasilCari.equals(true))
        {
            txtKodeAkun.setText(KodeAkun);
            CEK_Akun();
            HasilCari=false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not the scanner's, such as request
        // code 1 from CARI, and those go to the superclass. Null contents means the scan was
        // cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                txtKodeAkun.setText(result.getContents());
                CEK_Akun();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jurnal_umum);
        SQL_Conn = new SQL_Conn();

        txtNo_Trx = (EditText) findViewById(R.id.txtNo_Trx);
        txtKodeAkun = (EditText) findViewById(R.id.txtKodeAkun);
        txtNamaAkun = (EditText) findViewById(R.id.txtNamaAkun);
        txtKeterangan = (EditText) findViewById(R.id.txtKeterangan);
        txtNominal = (EditText) findViewById(R.id.txtNominal);
        txtSubDebet = (EditText) findViewById(R.id.txtsubDebet);
        txtSubKredit = (EditText) findViewById(R.id.txtsubKredit);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCari = (Button) findViewById(R.id.btnCari);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        cboPosisi = (Spinner) findViewById(R.id.cboPosisi);
        ListView = (ListView) findViewById(R.id.ListView);


        txtKodeAkun.setFocusableInTouchMode(true);
        txtKodeAkun.setSelectAllOnFocus(true);

        txtNominal.setFocusableInTouchMode(true);
        txtNominal.setSelectAllOnFocus(true);

        txtKeterangan.setFocusableInTouchMode(true);
        txtKeterangan.setSelectAllOnFocus(true);

        // Only code fills these fields: CEK_Akun fills the name and SUM_DB fills the subtotals.
        txtNamaAkun.setEnabled(false);
        txtSubDebet.setEnabled(false);
        txtSubKredit.setEnabled(false);

        Toast.makeText(this,"Pastikan Anda Terhubung Langsung Dengan Server",Toast.LENGTH_SHORT).show();
        // The number arrives later, in onPostExecute. The spinner, and so Posisi, is filled only
        // after that succeeds.
        new GET_NUM().execute("");

        txtKodeAkun.requestFocus();

        txtKodeAkun.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Next on the keyboard looks up the typed code instead of only moving focus.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    CEK_Akun();

                    return true;
                }
                return false;
            }
        });

        txtKodeAkun.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // CARI reads this label. The button checks a typed code, and opens the account
                // search only when the field is empty.
                if (txtKodeAkun.length() > 0) {
                    btnCari.setText("Cek");
                } else {
                    btnCari.setText("Cari");
                }

            }

        });
        cboPosisi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Posisi decides in SUBMIT whether the amount goes to the debit or the credit
                // column.
                Posisi = cboPosisi.getSelectedItem().toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
                Posisi ="Debet";
            }
        });

        btnCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CARI();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SUBMIT();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SAVE();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the staged lines for the number in the field and redraws the list, which
                // is now empty. Then it clears the whole form, including the number, and asks
                // GET_NUM for a fresh one.
                DEL_ALL_TempJurnal();
                Show_List();
                Reset_All();
                new GET_NUM().execute("");
            }
        });
        txtKeterangan.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    txtNominal.requestFocus();

                    return true;
                }
                return false;
            }
        });



    }

    private void GET_Index()
    {
        try
        {
            String aIdx="";
            Connection con = SQL_Conn.Open();
            String sql="SELECT MAX([Idx]) AS MaxID FROM Jurnal_Detail_Temp" +
                    " WHERE No_Trx=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, No_Trx);
            ResultSet rs = ps.executeQuery();
            if (rs.next())
            {

                aIdx= String.valueOf(rs.getInt(1));
                if (aIdx==null){Idx=1;}
                else {Idx=rs.getInt(1)+1;}

            }
            else{Idx=1;}

        }
        catch(Exception ex)
        {
            Toast.makeText(this, "ERROR GET Index", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Totals the staged lines of No_Trx. With no lines, SUM gives NULL and getDouble turns it into
     * 0, so an empty transaction has Selisih 0. Debits of 150,000 against credits of 100,000 and
     * 50,000 also give Selisih 0, which SAVE accepts.
     */
    private void SUM_DB()
    {
        try {
            Connection con = SQL_Conn.Open();

            String sql="SELECT SUM(Debet),SUM(Kredit) FROM Jurnal_Detail_Temp WHERE No_Trx=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, No_Trx);
            ResultSet rs= ps.executeQuery();
            while (rs.next())
            {
                SubDebet=rs.getDouble(1);
                SubKredit=rs.getDouble(2);

                txtSubDebet.setText(f.format(SubDebet));
                txtSubKredit.setText(f.format(SubKredit));
                Selisih=SubDebet-SubKredit;

            }

        } catch (Exception exsub)
        {
            Toast.makeText(this, "Error SUM DB "+exsub.toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fills the account name and moves focus to Keterangan. If the code matches no row a message
     * appears and the fields stay as they were.
     */
    private void CEK_Akun()
    {

        KodeAkun = txtKodeAkun.getText().toString();
        try
        {
            Connection con = SQL_Conn.Open();
            String sql = "Select (KodeAkun),(NamaAkun) From Akun_Daftar "
                    + "Where KodeAkun=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, KodeAkun);
            ResultSet rs = ps.executeQuery();

                if (!rs.next()) {
                    Toast.makeText(this, "Akun Tidak Ditemukan", Toast.LENGTH_SHORT).show();

                } else
                {
                    NamaAkun = rs.getString("NamaAkun");
                    txtNamaAkun.setText(NamaAkun);
                    // Focus moves to Keterangan only after a match, so a wrong code keeps the
                    // cursor where it was.
                    txtKeterangan.setFocusable(true);
                    txtKeterangan.setFocusableInTouchMode(true);
                    txtKeterangan.requestFocus();
                }
        } catch (Exception ex) {
            Toast.makeText(this, "Error CEK_Akun "+ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 1 is not the scanner's, so onActivityResult passes this result to the
     * superclass. The code is read in onResume from KodeAkun.
     */
    private void CARI(){
        if (btnCari.getText().toString().equals("Cek")){CEK_Akun();}
        else
        {
            HasilCari=true;
            Find_Account.Sumber="Jurnal";
            Intent panggil=new Intent(this,Find_Account.class);
            startActivityForResult(panggil,1);
        }
    }
    /**
     * Debet is listed first, so it is the initial selection and sets Posisi once the spinner
     * reports that selection.
     */
    private void Fill_cboPosisi()
    {
        final List<String> Data = new ArrayList<String>();
        Data.add("Debet");
        Data.add("Kredit");

        AAPosisi = new ArrayAdapter<String>(this,R.layout.jurnal_umum_cboposisi,Data);
        AAPosisi.setDropDownViewResource(R.layout.jurnal_umum_cboposisi_dropdown);
        cboPosisi.setAdapter(AAPosisi);
    }


    /**
     * Clears only the account, keeping Keterangan and Nominal for the next line.
     */
    private void Reset()
    {
        txtKodeAkun.setText("");txtNamaAkun.setText("");txtKodeAkun.requestFocus();
    }
    /**
     * Also clears the number and the totals. Both callers follow it with GET_NUM so that a new
     * number is shown.
     */
    private void Reset_All()
    {
        txtNo_Trx.setText("");
        txtKodeAkun.setText("");txtNamaAkun.setText("");txtNominal.setText("");txtKeterangan.setText("");
        txtSubDebet.setText("");txtSubKredit.setText("");
        txtKodeAkun.requestFocus();

    }

    private void SUBMIT()
    {
        // GET_Index runs first and uses No_Trx as it stood before the form is read below.
        GET_Index();
        KodeAkun=txtKodeAkun.getText().toString();
        try
        {
            No_Trx=txtNo_Trx.getText().toString();
            KodeAkun=txtKodeAkun.getText().toString();
            NamaAkun=txtNamaAkun.getText().toString();
            Keterangan=txtKeterangan.getText().toString();
            // An empty or unparsable amount throws ParseException. Nothing is inserted and the
            // error text is shown.
            Nominal=f.parse(txtNominal.getText().toString()).doubleValue();

            Connection con = SQL_Conn.Open();
            // The inserts list no columns, so they rely on the table's column order. The Debet
            // branch puts Nominal sixth and 0 seventh; the other branch puts 0 sixth and Nominal
            // seventh.
            if (Posisi==("Debet"))
            {
                String sql="INSERT INTO Jurnal_Detail_Temp " +
                        "VALUES (?,?,?,?,?,?,0,?)";
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, No_Trx);
                // Global.Today is the six-digit yyMMdd date, so Global.GET_DATE must have run
                // before this.
                ps.setString(2, Global.Today);
                ps.setObject(3, Idx);
                ps.setString(4, KodeAkun);
                ps.setString(5, NamaAkun);
                ps.setDouble(6, Nominal);
                ps.setString(7, Keterangan);
                ps.executeUpdate();
            } else
            {
                String sql = "INSERT INTO Jurnal_Detail_Temp VALUES (?,?,?,?,?,0,?,?)";
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, No_Trx);
                ps.setString(2, Global.Today);
                ps.setObject(3, Idx);
                ps.setString(4, KodeAkun);
                ps.setString(5, NamaAkun);
                ps.setDouble(6, Nominal);
                ps.setString(7, Keterangan);
                ps.executeUpdate();
            }
            // The list and totals are refreshed after the insert so that Selisih matches the
            // staged lines when SAVE checks it.
            this.Show_List();
            SUM_DB();
            Reset();

        } catch (Exception exInsert)
        {
            Toast.makeText(this, "Error Saving Data "+exInsert.toString(), Toast.LENGTH_SHORT).show();
        }
        Reset();
    }

    /**
     * Reads the staged lines for No_Trx in Idx order. Keys A to F bind to the six row views below,
     * and the amounts are formatted with f.
     */
    private void Show_List()
    {
        try {
            List<Map<String, String>> data = new ArrayList<Map<String, String>>();
            Connection con = SQL_Conn.Open();
            String sql = "SELECT Idx,KodeAkun,NamaAkun,Debet,Kredit,Keterangan FROM Jurnal_Detail_Temp "+
                    "WHERE No_Trx=? ORDER By Idx ASC";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, No_Trx);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
            {
                Map<String, String> datum = new HashMap<String, String>(6);
                datum.put("A", String.valueOf(rs.getInt(1)));
                datum.put("B", rs.getString(2));
                datum.put("C", rs.getString(3));
                datum.put("D", f.format(rs.getDouble(4)));
                datum.put("E", f.format(rs.getDouble(5)));
                datum.put("F", rs.getString(6));
                data.add(datum);
            }
            String[] from = {"A", "B", "C", "D", "E", "F"};
            int[] to = {R.id.idx, R.id.KodeAkun, R.id.NamaAkun, R.id.Debet, R.id.Kredit, R.id.Keterangan};
            ADAhere = new SimpleAdapter(this, data, R.layout.jurnal_umum_dg, from, to);
            ListView.setAdapter(ADAhere);

        } catch (Exception ex)
        {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();

        }
    }

    private void SAVE()
    {

        // Selisih must equal exactly zero. While it is still null, as before any SUM_DB run, the
        // not-balanced message appears instead.
        if (Double.valueOf(0.0).equals(Selisih))
        {
            try
            {
                // Head and details are written before the staged lines are deleted. Each helper
                // catches and reports its own exceptions and returns false, which stops the later
                // steps and keeps the staged lines and the form.
                if (!UPDATE_Head() || !INSERT_Detail() || !DEL_ALL_TempJurnal()) return;
                Show_List();
                Reset_All();
                new GET_NUM().execute("");

            }
            catch (Exception exDel)
            {
                Toast.makeText(this, "Error Saving Data "+exDel.toString(), Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(this, "Save Sukses", Toast.LENGTH_SHORT).show();
            Reset();
            new GET_NUM().execute("");
        }else{Toast.makeText(this, "Tidak Dapat Dilanjutkan, Data Belum Balance ", Toast.LENGTH_SHORT).show();}

    }
    /**
     * The head total comes from the debit subtotal on screen, which equals the credit total once
     * balanced. An empty subtotal fails to parse and returns false, so nothing is written. The
     * insert relies on the table's column order, with the constant 'JUM' third and 0 last.
     */
    private boolean UPDATE_Head() // Jurnal_Head
    {
        try {
            No_Trx = txtNo_Trx.getText().toString();
            Nominal = f.parse(txtSubDebet.getText().toString()).doubleValue();
            Connection con = SQL_Conn.Open();
            String sql = "INSERT INTO Jurnal_Head VALUES (?,?,'JUM'," +
                    "?,0)";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, No_Trx);
            ps.setString(2, Global.Today);
            ps.setDouble(3, Nominal);
            ps.executeUpdate();
            return true;
        } catch (Exception exsub)
        {
            Toast.makeText(this, "Error Saving Jurnal_Head "+exsub.toString(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Copies every staged line of the transaction in one INSERT ... SELECT. With none staged it
     * inserts nothing and still returns true.
     */
    private boolean INSERT_Detail() // INSERT JurnalDetail
    {
        try {
            No_Trx = txtNo_Trx.getText().toString();
            Connection con = SQL_Conn.Open();
            String sql = "Insert Into Jurnal_Detail (No_Trx,Tanggal,Idx,KodeAkun,NamaAkun,Debet,Kredit" +
                    ",Keterangan) SELECT No_Trx,Tanggal,Idx, KodeAkun, NamaAkun,Debet, Kredit, Keterangan FROM " +
                    "Jurnal_Detail_Temp WHERE No_Trx=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, No_Trx);
            ps.executeUpdate();
            return true;
        } catch (Exception exins)
        {
            Toast.makeText(this, "Error Saving Detail "+exins.toString(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Deletes by the number shown in the field. Cancel ignores the result, while SAVE stops on
     * false.
     */
    private boolean DEL_ALL_TempJurnal()
    {
        try {
            No_Trx = txtNo_Trx.getText().toString();
            Connection con = SQL_Conn.Open();
            String sql="DELETE FROM Jurnal_Detail_Temp WHERE No_Trx=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, No_Trx);
            ps.executeUpdate();
            return true;
        } catch (Exception exdel)
        {
            Toast.makeText(this, "Error Delete Temp "+exdel.toString(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }


/**
 * doInBackground runs on a worker thread and sets the shared No_Trx field, which onPostExecute
 * reads on the UI thread. On failure, z carries the error text for the toast.
 */
public class GET_NUM extends AsyncTask<String, String, String> { // Ambil Nomor Transaksi Berikutnya
        String z = "";
        Boolean isSuccess = false;
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onPostExecute(String r) {
            // On failure the number field and the spinner stay as they were.
            if (isSuccess == false)// Kondisi Jika Gagal, Contohnya Terputus Koneksi
            {
                Toast.makeText(Jurnal_Umum.this, z, Toast.LENGTH_SHORT).show();
            }
            else //Kondisi Jika Berhasil
            {
                txtNo_Trx.setText(No_Trx);
                Fill_cboPosisi();

            }
        }
        @Override
        protected String doInBackground(String... params) {
            Integer MaxNumber=0;
            try
            {
                Connection con = SQL_Conn.Open();
                // LIKE with a trailing % matches every number that starts with IDKomputer followed
                // by Today, and MAX compares those numbers as text.
                String sql = "SELECT MAX([No_Trx]) AS MaxID FROM Jurnal_Head"+
                        " WHERE No_Trx LIKE '"+Global.IDKomputer+ Global.Today+"%'";

                ResultSet rs = con.createStatement().executeQuery(sql);

                    while (rs.next()) {

                        // When no number exists yet, the sequence starts at 1001. substring(8)
                        // skips eight characters, which is the whole prefix only when IDKomputer
                        // has two characters, since Today has six. A stored number whose prefix is
                        // followed by 1004 gives 1005.
                        if (rs.getString(1) == null) {MaxNumber = 1001;}
                        else
                        {
                            String MaxID = rs.getString("MaxID").substring(8);
                            MaxNumber = Integer.parseInt(MaxID) + 1;
                            MaxID = MaxNumber.toString();
                        }

                    } No_Trx = Global.IDKomputer+Global.Today+ MaxNumber.toString();
                    isSuccess = true;


            } catch (Exception ex)
            {
                isSuccess = false;
                z = "Error GET_NUM " + ex.toString();
            }
            return z;
        }
    }
}
