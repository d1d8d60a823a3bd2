/*
 * Shows sales, profit and cash-flow figures for a date range picked in two date fields. A
 * swipe-to-refresh runs a batch of aggregate SQL queries, derives profit and cash-flow figures
 * from the totals, stores the formatted results in the default SharedPreferences, and then fills
 * the views from those stored strings. The views are filled only from preferences, so opening the
 * fragment shows the figures of the last successful refresh until the next one succeeds. runQuery
 * binds the date strings as parameters of each range query.
 */
package com.elratix.salesoft;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragmentDashboard extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout mSwipeRefreshLayout;
    DatePickerDialog datePickerDialog;
    ProgressBar PBar;
    SQL_Conn SQL_Conn;
    /**
     * Must be set before GetData runs, because onPreExecute calls equals on it and a null Boolean
     * would throw; onRefresh, the only caller of GetData, sets it first.
     */
    Boolean ShowPBar;
    TextView dtDari;
    TextView dtSampai;
    TextView txtTotalSales;
    TextView txtDiskon;
    TextView txtReturJual;
    TextView txtSubTotal;
    TextView txtHPP;
    TextView txtHPPRetur;
    TextView txtTukarPoint;
    TextView txtLaba;
    TextView txtByOP;
    TextView txtStokOpname;
    TextView txtLabaBersih;
    TextView txtFlow;
    TextView txtTotalSalesCF;
    TextView txtCardSales;
    TextView txtDiskonCF;
    TextView txtPiutangOut;
    TextView txtReturJualCF;
    TextView txtBayarHutang;
    TextView txtPiutang;
    TextView txtBeliCash;
    TextView txtSureCharge;
    TextView txtKasKeluar;
    TextView txtPenerimaan;
    TextView txtPengeluaran;
    TextView txtJasa;
    TextView txtHPPJasa;
    TextView txtLabaJasa;
    TextView txtPending;
    TextView txtPembatalan;
    TextView txtCountSales;
    TextView txtCountBarang;
    TextView txtTotalBeli;
    TextView txtNilaiStok;
    TextView txtCountCustomer;
    TextView txtTotalPiutang;
    TextView txtTotalPoint;
    TextView txtCountSupplier;
    TextView txtTotalHutang;
    TextView lblLaba;
    TextView lblLabaBersih;
    /**
     * Formats every amount and count with no fraction digits; the default locale decides the
     * grouping separator, and PopulateText parses text produced by this same format.
     */
    NumberFormat f = NumberFormat.getInstance();
    /**
     * Formats only the two percentages, with up to two fraction digits, so 35.294 becomes 35.29 in
     * the locale's notation.
     */
    NumberFormat f2 = NumberFormat.getInstance();
    /**
     * Produces the same yyyy-MM-dd text that the date pickers write, so both date fields always
     * hold one layout that the queries can bind.
     */
    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured when the fragment object is built, not when its view is created, so a recreated
     * view reuses this instant as the default range.
     */
    Date Today = Calendar.getInstance().getTime();
    /**
     * Raw totals written by doInBackground and read by onPostExecute to derive the combined
     * figures; PopulateText later overwrites Flow, LabaBersih and Laba with values parsed back
     * from the views.
     */
    Double TotalSales = 0.0;
    Double Diskon=0.0;
    Double ReturJual=0.0;
    Double SubTotal=0.0;
    Double HPP=0.0;
    Double HPPRetur=0.0;
    Double TukarPoint=0.0;
    Double Laba=0.0;
    Double ByOP=0.0;
    Double StokOpname=0.0;
    Double LabaBersih=0.0;
    Double Flow=0.0;
    Double TotalSalesCF=0.0;
    Double CardSales=0.0;
    Double DiskonCF=0.0;
    Double PiutangOut=0.0;
    Double ReturJualCF=0.0;
    Double BayarHutang=0.0;
    Double Piutang=0.0;
    Double BeliCash=0.0;
    Double SureCharge=0.0;
    Double KasKeluar=0.0;
    Double Penerimaan=0.0;
    Double Pengeluaran=0.0;
    Double Jasa=0.0;
    Double HPPJasa=0.0;
    Double LabaJasa=0.0;
    Double Pending=0.0;
    Double Pembatalan=0.0;
    Double CountSales = 0.0;
    Double CountBarang = 0.0;
    Double TotalBeli = 0.0;
    Double NilaiStok = 0.0;
    Double CountCustomer = 0.0;
    Double TotalPiutang = 0.0;
    Double TotalPoint = 0.0;
    Double CountSupplier = 0.0;
    Double TotalHutang = 0.0;
    /**
     * Ratios to SubTotal in percent; when SubTotal is zero the double division does not throw but
     * yields NaN or an infinity.
     */
    Double Persentase = 0.0;
    Double PersentaseBersih = 0.0;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so any setup
     * belongs in the lifecycle methods.
     */
    public FragmentDashboard() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any other step here, since every later line reads a view field that
        // findViews assigns.
        findViews(view);
        SQL_Conn = new SQL_Conn();
        // Sets the fraction digits once per view creation, before PopulateText or any refresh
        // formats a value.
        f.setMinimumFractionDigits(0);
        f.setMaximumFractionDigits(0);
        f2.setMinimumFractionDigits(0);
        f2.setMaximumFractionDigits(2);
        // Registers this fragment as the listener, so a swipe calls onRefresh, which starts the
        // queries.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        PBar.setVisibility(View.GONE);
        // Both ends start at the same day, so the first refresh covers a single day unless a
        // picker changes them.
        dtDari.setText(sdf.format(Today));
        dtSampai.setText(sdf.format(Today));
        dtDari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at the current date, not at the date already shown in
                // the field.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear counts from zero, hence the +1; %02d pads month 0 to
                                // 01 and day 5 to 05, matching sdf's yyyy-MM-dd.
                                dtDari.setText(year+"-"+
                                        String.format("%02d",(monthOfYear + 1))+"-"+
                                        String.format("%02d",dayOfMonth));
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        dtSampai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Same zero-based month correction and padding as the start date,
                                // so both bounds compare alike as strings on the server.
                                dtSampai.setText(year+"-"+
                                        String.format("%02d",(monthOfYear + 1))+"-"+
                                        String.format("%02d",dayOfMonth));
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        // Shows the stored results of the last successful refresh; on first use every key is
        // missing and each view gets the default 0.
        PopulateText();
    }

    @Override
    public void onRefresh() {
        // A swipe refresh already shows the SwipeRefreshLayout spinner, so the separate progress
        // bar stays hidden for this run.
        ShowPBar = false;
        GetData();
    }

    /**
     * Runs all queries through one connection, leaves the raw totals in the fragment's fields,
     * derives the remaining figures in onPostExecute, and only on success saves and shows them.
     */
    private void GetData() {
        new AsyncTasks() {
            // Plain copies of the range taken from the views in onPreExecute, so doInBackground
            // never reads a view.
            String Dari="";
            String Sampai="";
            String DariWithTime="";
            String SampaiWithTime="";
            String Filter="";
            String FilterWithTime="";
            String message = "";
            String z="" ;
            Boolean isSuccess = false;

            @Override
            public void onPreExecute() {
                // Shows the progress bar only when ShowPBar is true on entry; onPostExecute sets
                // it back to true after each run.
                if(!ShowPBar.equals(false))
                    PBar.setVisibility(View.VISIBLE);

                Dari=dtDari.getText().toString();
                // The WithTime bounds serve the JualDetail queries on TglFak: appending
                // 00:00:00.000 and 23:59:59.000 makes BETWEEN span the whole of both days, where
                // bare dates would stop at midnight of the end day.
                DariWithTime=dtDari.getText().toString()+" 00:00:00.000";
                Sampai=dtSampai.getText().toString();
                SampaiWithTime=dtSampai.getText().toString()+" 23:59:59.000";
                // Date range conditions appended to the WHERE clauses below
                Filter = "BETWEEN ? AND ?" ;
                // Both filters carry two placeholders, so each range query needs exactly two bound
                // values in start-then-end order, after any earlier placeholder.
                FilterWithTime = "BETWEEN ? AND ?" ;
            }

            @Override
            public void onPostExecute() {
                // The spinner and the progress bar are reset before the activity check, so they
                // stop even when the results are dropped.
                mSwipeRefreshLayout.setRefreshing(false);
                PBar.setVisibility(View.GONE);
                ShowPBar = true;
                // The dashboard was left while the queries ran: nothing is shown or stored.
                if (getActivity() == null) return;
                // On failure the previous stored figures stay on screen and only the message set
                // in doInBackground is shown.
                if (isSuccess == false) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                } else {
                    // The cash-flow copies are taken from the raw totals before SubTotal is
                    // derived from them.
                    TotalSalesCF = TotalSales;
                    DiskonCF = Diskon;
                    ReturJualCF = ReturJual;
                    // Worked example: TotalSales 1000, ReturJual 100, Diskon 50 give SubTotal 850;
                    // HPP 600, HPPRetur 60 and TukarPoint 10 then give Laba 850 - 600 + 60 - 10 =
                    // 300.
                    SubTotal = TotalSales-ReturJual-Diskon;
                    Laba = SubTotal-HPP+HPPRetur-TukarPoint;
                    // With the example above, 300 / 850 * 100 is about 35.29.
                    Persentase = (Laba/SubTotal)*100;
                    // With ByOP 100 and StokOpname 20, LabaBersih is 300 - 100 + 20 = 220, and
                    // PersentaseBersih is about 25.88.
                    LabaBersih = Laba-ByOP+StokOpname;
                    PersentaseBersih = (LabaBersih/SubTotal)*100;
                    // Example: SubTotal 850, SureCharge 5 and Piutang 45 give Penerimaan 900;
                    // CardSales 30, PiutangOut 70, BayarHutang 200, BeliCash 300 and KasKeluar 100
                    // give Pengeluaran 700, so Flow is 200.
                    Penerimaan=SubTotal+SureCharge+Piutang;
                    Pengeluaran=CardSales+PiutangOut+BayarHutang+BeliCash+KasKeluar;
                    Flow=Penerimaan-Pengeluaran;
                    // Saving must come before PopulateText, which reads the views' text only from
                    // preferences.
                    SETSharedPreferences();
                    PopulateText();
                }
            }

            @Override
            public void doInBackground() {
                String QRY="";
                try {
                    // Every query below shares this connection, so they run one after another in
                    // the listed order.
                    Connection con = SQL_Conn.Open();

                    // ISNULL(SUM(...),0) turns the NULL that SUM returns over no rows into 0, so
                    // an empty range gives zeros rather than null columns.
                    QRY="SELECT ISNULL(SUM(SubHPP),0) AS HPP, ISNULL(SUM(SubTotal),0) AS Subtotal, ISNULL(SUM(SubDiscount ),0) AS SubDiscount " +
                            " FROM JualDetail " +
                            " WHERE TglFak "+FilterWithTime;
                    ResultSet rsStatisticSales = runQuery(con, QRY, DariWithTime, SampaiWithTime);
                    // An aggregate without GROUP BY returns exactly one row, so each of these
                    // loops runs once and simply assigns the totals.
                    while (rsStatisticSales.next()) {
                        TotalSales = rsStatisticSales.getDouble("Subtotal");
                        Diskon = rsStatisticSales.getDouble("SubDiscount");
                        HPP = rsStatisticSales.getDouble("HPP");
                    }
                    QRY="SELECT ISNULL(SUM(Disc_Akhir),0) AS Disc_Akhir,ISNULL(SUM(Charge),0) AS Charge,ISNULL(SUM(Sisa),0) AS Sisa" +
                            " FROM JualHead " +
                            " WHERE TglFaktur "+Filter;
                    ResultSet rsStatisticSales2 = runQuery(con, QRY, Dari, Sampai);
                    while (rsStatisticSales2.next()) {
                        // Adds the invoice-level discount to the line discounts read just above,
                        // so this query must stay after the JualDetail one or the sum is lost.
                        Diskon += rsStatisticSales2.getDouble("Disc_Akhir");
                        SureCharge = rsStatisticSales2.getDouble("Charge");
                        PiutangOut = rsStatisticSales2.getDouble("Sisa");
                    }
                    // This one total feeds TukarPoint, which Laba subtracts.
                    QRY="SELECT ISNULL(SUM(HPP),0) AS StockUse FROM PStockDetail Where Tanggal "+Filter;  //Barang Keluar
                    ResultSet rsStockUse = runQuery(con, QRY, Dari, Sampai);
                    while (rsStockUse.next()) {
                        TukarPoint = rsStockUse.getDouble("StockUse");
                    }
                    // The StokOpname total is added to LabaBersih in onPostExecute.
                    QRY="SELECT ISNULL(SUM(Subtotal),0) AS Subtotal  FROM AturStock WHERE Tanggal "+Filter; //Stock Opname
                    ResultSet rsStockOpname = runQuery(con, QRY, Dari, Sampai);
                    while (rsStockOpname.next()) {
                        StokOpname = rsStockOpname.getDouble("Subtotal");
                    }
                    // Retur reduces SubTotal, and HPPRetur is added back in Laba.
                    QRY="SELECT ISNULL(SUM(SubHarga),0) AS Retur,ISNULL(SUM(SubHPP),0) AS HPPRetur " +
                            " FROM ReturJual WHERE Tanggal "+Filter;
                    ResultSet rsReturJual = runQuery(con, QRY, Dari, Sampai);
                    while (rsReturJual.next()) {
                        ReturJual = rsReturJual.getDouble("Retur");
                        HPPRetur = rsReturJual.getDouble("HPPRetur");
                    }
                    // Repeats the first JualDetail query restricted to Jenis 1000, so these
                    // amounts are a part of TotalSales and HPP, not extra to them.
                    QRY="SELECT ISNULL(SUM(SubHPP),0) AS HPP, ISNULL(SUM(SubTotal),0) AS Jasa " +
                            " FROM JualDetail " +
                            " WHERE Jenis=1000 AND TglFak "+FilterWithTime;
                    ResultSet rsStatisticJasa = runQuery(con, QRY, DariWithTime, SampaiWithTime);
                    while (rsStatisticJasa.next()) {
                        Jasa = rsStatisticJasa.getDouble("Jasa");
                        HPPJasa = rsStatisticJasa.getDouble("HPP");
                        // Computed inside the loop from the two values just read, so it is never
                        // derived from a previous run's values.
                        LabaJasa=Jasa-HPPJasa;
                    }
                    // Piutang is added to Penerimaan in onPostExecute.
                    QRY="SELECT ISNULL(SUM(Bayar),0) AS Bayar " +
                            " FROM Piutang " +
                            " WHERE TglFaktur "+Filter;
                    ResultSet rsStatisticPiutang = runQuery(con, QRY, Dari, Sampai);
                    while (rsStatisticPiutang.next()) {
                        Piutang = rsStatisticPiutang.getDouble("Bayar");
                    }
                    QRY="SELECT ISNULL(SUM(Nominal),0) AS Nominal " +
                            " FROM CardDetail " +
                            " WHERE Tanggal "+Filter;
                    ResultSet rsStatisticCard = runQuery(con, QRY, Dari, Sampai);
                    while (rsStatisticCard.next()) {
                        CardSales = rsStatisticCard.getDouble("Nominal");
                    }
                    QRY="SELECT ISNULL(SUM(Bayar),0) AS Bayar " +
                            " FROM Hutang " +
                            " WHERE TglFaktur "+Filter;
                    ResultSet rsBayarHutang = runQuery(con, QRY, Dari, Sampai);
                    while (rsBayarHutang.next()) {
                        BayarHutang = rsBayarHutang.getDouble("Bayar");
                    }
                    QRY="SELECT ISNULL(SUM(Bayar),0) AS Bayar " +
                            " FROM BeliHead " +
                            " WHERE TglFaktur "+Filter;
                    ResultSet rsBeliCASH = runQuery(con, QRY, Dari, Sampai);
                    while (rsBeliCASH.next()) {
                        BeliCash = rsBeliCASH.getDouble("Bayar");
                    }
                    QRY="SELECT ISNULL(SUM(Debet),0) AS Deposit " +
                            " FROM Jurnal_Detail " +
                            " WHERE KodeAkun=? AND Tanggal "+Filter;
                    // Three placeholders here: the account code comes first, then the two dates,
                    // matching the order of the params passed to runQuery.
                    ResultSet rsDeposit = runQuery(con, QRY, String.valueOf(Global_Settings.Persediaan_Jasa), Dari, Sampai);
                    while (rsDeposit.next()) {
                        // Adds to the cash purchases read by the BeliHead query just above, so the
                        // two must keep this order.
                        BeliCash+=rsDeposit.getDouble("Deposit");
                    }
                    QRY="SELECT ISNULL(SUM(Nominal),0) AS Nominal " +
                            " FROM Jurnal_Kasir " +
                            " WHERE Left(KodeAkun,1)='5' AND Tgl_Trx "+Filter;
                    ResultSet rsKasKeluar = runQuery(con, QRY, Dari, Sampai);
                    while (rsKasKeluar.next()) {
                        KasKeluar = rsKasKeluar.getDouble("Nominal");
                        // The same sum feeds both fields, one subtracted in the cash flow and one
                        // in LabaBersih.
                        ByOP = rsKasKeluar.getDouble("Nominal");
                    }
                    QRY="SELECT ISNULL(SUM(Total),0) " +
                            " FROM PendingHead " +
                            " WHERE TglFaktur "+Filter;
                    ResultSet rsPending = runQuery(con, QRY, Dari, Sampai);
                    while (rsPending.next()) {
                        // The column has no alias, so it is read by position.
                        Pending = rsPending.getDouble(1);
                    }
                    QRY="SELECT ISNULL(SUM([Grand Total]),0) " +
                            " FROM History_Detail " +
                            " WHERE TglFak "+Filter;
                    ResultSet rsPembatalan = runQuery(con, QRY, Dari, Sampai);
                    while (rsPembatalan.next()) {
                        Pembatalan = rsPembatalan.getDouble(1);
                    }
                    // COUNT is never NULL, so ISNULL has no effect; the count is held in a Double
                    // so f can format it like the amounts.
                    QRY="SELECT ISNULL(Count(NoFaktur),0) " +
                            " FROM JualHead " +
                            " WHERE TglFaktur "+Filter;
                    ResultSet rsCountSales = runQuery(con, QRY, Dari, Sampai);
                    while (rsCountSales.next()) {
                        CountSales = rsCountSales.getDouble(1);
                    }
                    QRY="SELECT ISNULL(Count(Kode),0) " +
                            " FROM Barang";
                    // Queries with no date filter have no parameters, so a plain Statement runs
                    // them and their totals ignore the chosen range.
                    ResultSet rsCountBarang = con.createStatement().executeQuery(QRY);
                    while (rsCountBarang.next()) {
                        CountBarang = rsCountBarang.getDouble(1);
                    }
                    QRY="SELECT ISNULL(SUM(Total),0) " +
                            " FROM BeliHead " +
                            " WHERE TglFaktur "+Filter;
                    ResultSet rsTotalBeli = runQuery(con, QRY, Dari, Sampai);
                    while (rsTotalBeli.next()) {
                        TotalBeli = rsTotalBeli.getDouble(1);
                    }
                    // Stock value is the sum of HPP times quantity over all rows, regardless of
                    // date.
                    QRY="SELECT ISNULL(SUM(HPP*Stock),0) " +
                            " FROM Stock";
                    ResultSet rsNilaiStock = con.createStatement().executeQuery(QRY);
                    while (rsNilaiStock.next()) {
                        NilaiStok = rsNilaiStock.getDouble(1);
                    }
                    QRY="SELECT ISNULL(Count(Kode),0) " +
                            " FROM Customer ";
                    ResultSet rsCountCustomer = con.createStatement().executeQuery(QRY);
                    while (rsCountCustomer.next()) {
                        CountCustomer = rsCountCustomer.getDouble(1);
                    }
                    QRY="SELECT ISNULL(SUM(Saldo),0) " +
                            " FROM Customer_Detail";
                    ResultSet rsTotalPiutang = con.createStatement().executeQuery(QRY);
                    while (rsTotalPiutang.next()) {
                        TotalPiutang = rsTotalPiutang.getDouble(1);
                    }
                    QRY="SELECT ISNULL(SUM(Point),0) " +
                            " FROM Point";
                    ResultSet rsTotalPoint = con.createStatement().executeQuery(QRY);
                    while (rsTotalPoint.next()) {
                        TotalPoint = rsTotalPoint.getDouble(1);
                    }
                    QRY="SELECT ISNULL(Count(Kode),0) " +
                            " FROM Supplier";
                    ResultSet rsCountSupplier = con.createStatement().executeQuery(QRY);
                    while (rsCountSupplier.next()) {
                        CountSupplier = rsCountSupplier.getDouble(1);
                    }
                    QRY="SELECT ISNULL(SUM(Saldo),0) " +
                            " FROM Supplier_Detail";
                    ResultSet rsTotalHutang = con.createStatement().executeQuery(QRY);
                    while (rsTotalHutang.next()) {
                        TotalHutang = rsTotalHutang.getDouble(1);
                    }
                    // isSuccess becomes true only after every query has run and the connection is
                    // closed; any earlier exception skips both.
                    con.close();
                    isSuccess=true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    isSuccess = false;
                    message = "Gagal Memuat Data";
                    Log.e("ERROR",QRY);
                }
            }
        }.execute();
    }

    /**
     * Binds each param as a string to the placeholder at the same position, so callers must pass
     * them in placeholder order; for example, params of start and end fill placeholders 1 and 2.
     */
    private static ResultSet runQuery(Connection con, String sql, String... params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC placeholder indexes start at 1, hence i + 1.
            ps.setString(i + 1, params[i]);
        }
        return ps.executeQuery();
    }

    /**
     * Stores each figure as text already formatted by f under a key named after its view;
     * PopulateText reads back the same keys, so a renamed key must change in both methods.
     */
    private void SETSharedPreferences() {
        // Needs an attached activity; the only caller, onPostExecute, returns early when
        // getActivity is null.
        SharedPreferences.Editor setDashboard = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext()).edit();
        setDashboard.putString("txtTotalSales",f.format(TotalSales));
        setDashboard.putString("txtDiskon",f.format(Diskon));
        setDashboard.putString("txtReturJual",f.format(ReturJual));
        setDashboard.putString("txtSubTotal",f.format(SubTotal));
        setDashboard.putString("txtHPP",f.format(HPP));
        setDashboard.putString("txtHPPRetur",f.format(HPPRetur));
        setDashboard.putString("txtTukarPoint",f.format(TukarPoint));
        setDashboard.putString("txtLaba",f.format(Laba));
        setDashboard.putString("txtByOP",f.format(ByOP));
        setDashboard.putString("txtStokOpname",f.format(StokOpname));
        setDashboard.putString("txtLabaBersih",f.format(LabaBersih));
        setDashboard.putString("txtFlow",f.format(Flow));
        setDashboard.putString("txtTotalSalesCF", f.format(TotalSalesCF));
        setDashboard.putString("txtCardSales",f.format(CardSales));
        setDashboard.putString("txtDiskonCF",f.format(DiskonCF));
        setDashboard.putString("txtPiutangOut",f.format(PiutangOut));
        setDashboard.putString("txtReturJualCF",f.format(ReturJualCF));
        setDashboard.putString("txtBayarHutang",f.format(BayarHutang));
        setDashboard.putString("txtPiutang",f.format(Piutang));
        setDashboard.putString("txtBeliCash",f.format(BeliCash));
        setDashboard.putString("txtSureCharge",f.format(SureCharge));
        setDashboard.putString("txtKasKeluar",f.format(KasKeluar));
        setDashboard.putString("txtPenerimaan",f.format(Penerimaan));
        setDashboard.putString("txtPengeluaran",f.format(Pengeluaran));
        setDashboard.putString("txtJasa",f.format(Jasa));
        setDashboard.putString("txtHPPJasa",f.format(HPPJasa));
        setDashboard.putString("txtLabaJasa",f.format(LabaJasa));
        setDashboard.putString("txtPending",f.format(Pending));
        setDashboard.putString("txtPembatalan",f.format(Pembatalan));
        setDashboard.putString("txtCountSales",f.format(CountSales));
        setDashboard.putString("txtCountBarang",f.format(CountBarang));
        setDashboard.putString("txtTotalBeli",f.format(TotalBeli));
        setDashboard.putString("txtNilaiStok",f.format(NilaiStok));
        setDashboard.putString("txtCountCustomer",f.format(CountCustomer));
        setDashboard.putString("txtTotalPiutang",f.format(TotalPiutang));
        setDashboard.putString("txtTotalPoint",f.format(TotalPoint));
        setDashboard.putString("txtCountSupplier",f.format(CountSupplier));
        setDashboard.putString("txtTotalHutang",f.format(TotalHutang));
        // The two percentage labels are stored as complete display strings, with up to two
        // fraction digits from f2.
        setDashboard.putString("lblLaba","Laba Kotor : " + f2.format(Persentase)+" %");
        setDashboard.putString("lblLabaBersih","Laba Bersih : " + f2.format(PersentaseBersih)+" %");
        // commit writes synchronously, so the values are persisted before PopulateText reads them
        // on the next line of onPostExecute.
        setDashboard.commit();
    }

    /**
     * Fills every view from stored text and then colours the three profit and flow figures by
     * their sign.
     */
    private void PopulateText() {
        // Needs an attached activity; both callers, onViewCreated and onPostExecute, hold one at
        // that point.
        SharedPreferences getDashboard = PreferenceManager.getDefaultSharedPreferences(getActivity().getBaseContext());
        // Each missing key falls back to 0, which is what a first launch shows.
        txtTotalSales.setText(getDashboard.getString("txtTotalSales","0"));
        txtDiskon.setText(getDashboard.getString("txtDiskon","0"));
        txtReturJual.setText(getDashboard.getString("txtReturJual","0"));
        txtSubTotal.setText(getDashboard.getString("txtSubTotal","0"));
        txtHPP.setText(getDashboard.getString("txtHPP","0"));
        txtHPPRetur.setText(getDashboard.getString("txtHPPRetur","0"));
        txtTukarPoint.setText(getDashboard.getString("txtTukarPoint","0"));
        lblLaba.setText(getDashboard.getString("lblLaba","0"));
        txtLaba.setText(getDashboard.getString("txtLaba","0"));
        txtByOP.setText(getDashboard.getString("txtByOP","0"));
        txtStokOpname.setText(getDashboard.getString("txtStokOpname","0"));
        lblLabaBersih.setText(getDashboard.getString("lblLabaBersih","0"));
        txtLabaBersih.setText(getDashboard.getString("txtLabaBersih","0"));
        txtFlow.setText(getDashboard.getString("txtFlow","0"));
        txtTotalSalesCF.setText(getDashboard.getString("txtTotalSalesCF","0"));
        txtCardSales.setText(getDashboard.getString("txtCardSales","0"));
        txtDiskonCF.setText(getDashboard.getString("txtDiskonCF","0"));
        txtPiutangOut.setText(getDashboard.getString("txtPiutangOut","0"));
        txtReturJualCF.setText(getDashboard.getString("txtReturJualCF","0"));
        txtBayarHutang.setText(getDashboard.getString("txtBayarHutang","0"));
        txtPiutang.setText(getDashboard.getString("txtPiutang","0"));
        txtBeliCash.setText(getDashboard.getString("txtBeliCash","0"));
        txtSureCharge.setText(getDashboard.getString("txtSureCharge","0"));
        txtKasKeluar.setText(getDashboard.getString("txtKasKeluar","0"));
        txtPenerimaan.setText(getDashboard.getString("txtPenerimaan","0"));
        txtPengeluaran.setText(getDashboard.getString("txtPengeluaran","0"));
        txtJasa.setText(getDashboard.getString("txtJasa","0"));
        txtHPPJasa.setText(getDashboard.getString("txtHPPJasa","0"));
        txtLabaJasa.setText(getDashboard.getString("txtLabaJasa","0"));
        txtPending.setText(getDashboard.getString("txtPending","0"));
        txtPembatalan.setText(getDashboard.getString("txtPembatalan","0"));
        txtCountSales.setText(getDashboard.getString("txtCountSales","0"));
        txtCountBarang.setText(getDashboard.getString("txtCountBarang","0"));
        txtTotalBeli.setText(getDashboard.getString("txtTotalBeli","0"));
        txtNilaiStok.setText(getDashboard.getString("txtNilaiStok","0"));
        txtCountCustomer.setText(getDashboard.getString("txtCountCustomer","0"));
        txtTotalPiutang.setText(getDashboard.getString("txtTotalPiutang","0"));
        txtTotalPoint.setText(getDashboard.getString("txtTotalPoint","0"));
        txtCountSupplier.setText(getDashboard.getString("txtCountSupplier","0"));
        txtTotalHutang.setText(getDashboard.getString("txtTotalHutang","0"));
        // Parses the displayed text back with f only to pick a colour, so the locale's grouping
        // separator is read as such. Text that f rejects falls back to 0 and is coloured as
        // non-negative.
        try{
            Flow =f.parse(txtFlow.getText().toString()).doubleValue();
        }catch (Exception e){
            e.printStackTrace();
            Flow = 0.0;
        }
        try{
            LabaBersih =f.parse(txtLabaBersih.getText().toString()).doubleValue();
        }catch (Exception e){
            e.printStackTrace();
            LabaBersih = 0.0;
        }
        try{
            Laba =f.parse(txtLaba.getText().toString()).doubleValue();
        }catch (Exception e){
            e.printStackTrace();
            Laba = 0.0;
        }
        // The first colour marks a negative value; zero and above get the second colour.
        if(Flow<0)
            txtFlow.setTextColor(Color.rgb(255, 87, 34));
        else
            txtFlow.setTextColor(Color.rgb(39, 165, 154));

        if(LabaBersih<0)
            txtLabaBersih.setTextColor(Color.rgb(255, 87, 34));
        else
            txtLabaBersih.setTextColor(Color.rgb(39, 165, 154));

        if(Laba<0)
            txtLaba.setTextColor(Color.rgb(255, 87, 34));
        else
            txtLaba.setTextColor(Color.rgb(39, 165, 154));

        // These two keep fixed colours whatever their value.
        txtPengeluaran.setTextColor(Color.rgb(255, 87, 34));
        txtPenerimaan.setTextColor(Color.rgb(39, 165, 154));
    }

    /**
     * Every id must exist in fragment_dashboard, since a missing one leaves its field null and the
     * first setText on it throws.
     */
    void findViews(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        PBar = (ProgressBar) view.findViewById(R.id.PBar);
        dtDari = (TextView) view.findViewById(R.id.dtDari);
        dtSampai = (TextView) view.findViewById(R.id.dtSampai);
        txtTotalSales = (TextView) view.findViewById(R.id.txtTotalSales);
        txtDiskon = (TextView) view.findViewById(R.id.txtDiskon);
        txtReturJual = (TextView) view.findViewById(R.id.txtReturJual);
        txtSubTotal = (TextView) view.findViewById(R.id.txtSubTotal);
        txtHPP = (TextView) view.findViewById(R.id.txtHPP);
        txtHPPRetur = (TextView) view.findViewById(R.id.txtHPPRetur);
        txtTukarPoint = (TextView) view.findViewById(R.id.txtTukarPoint);
        txtLaba = (TextView) view.findViewById(R.id.txtLaba);
        txtByOP = (TextView) view.findViewById(R.id.txtByOP);
        txtStokOpname = (TextView) view.findViewById(R.id.txtStokOpname);
        txtLabaBersih = (TextView) view.findViewById(R.id.txtLabaBersih);
        txtFlow = (TextView) view.findViewById(R.id.txtFlow);
        txtTotalSalesCF = (TextView) view.findViewById(R.id.txtTotalSalesCF);
        txtCardSales = (TextView) view.findViewById(R.id.txtCardSales);
        txtDiskonCF = (TextView) view.findViewById(R.id.txtDiskonCF);
        txtPiutangOut = (TextView) view.findViewById(R.id.txtPiutangOut);
        txtReturJualCF = (TextView) view.findViewById(R.id.txtReturJualCF);
        txtBayarHutang = (TextView) view.findViewById(R.id.txtBayarHutang);
        txtPiutang = (TextView) view.findViewById(R.id.txtPiutang);
        txtBeliCash = (TextView) view.findViewById(R.id.txtBeliCash);
        txtSureCharge = (TextView) view.findViewById(R.id.txtSureCharge);
        txtKasKeluar = (TextView) view.findViewById(R.id.txtKasKeluar);
        txtPenerimaan = (TextView) view.findViewById(R.id.txtPenerimaan);
        txtPengeluaran = (TextView) view.findViewById(R.id.txtPengeluaran);
        txtJasa = (TextView) view.findViewById(R.id.txtJasa);
        txtHPPJasa = (TextView) view.findViewById(R.id.txtHPPJasa);
        txtLabaJasa = (TextView) view.findViewById(R.id.txtLabaJasa);
        txtPending = (TextView) view.findViewById(R.id.txtPending);
        txtPembatalan = (TextView) view.findViewById(R.id.txtPembatalan);
        txtCountSales = (TextView) view.findViewById(R.id.txtCountSales);
        txtCountBarang = (TextView) view.findViewById(R.id.txtCountBarang);
        txtTotalBeli = (TextView) view.findViewById(R.id.txtTotalBeli);
        txtNilaiStok = (TextView) view.findViewById(R.id.txtNilaiStok);
        txtCountCustomer = (TextView) view.findViewById(R.id.txtCountCustomer);
        txtTotalPiutang = (TextView) view.findViewById(R.id.txtTotalPiutang);
        txtTotalPoint = (TextView) view.findViewById(R.id.txtTotalPoint);
        txtCountSupplier = (TextView) view.findViewById(R.id.txtCountSupplier);
        txtTotalHutang = (TextView) view.findViewById(R.id.txtTotalHutang);
        lblLaba = (TextView) view.findViewById(R.id.lblLaba);
        lblLabaBersih = (TextView) view.findViewById(R.id.lblLabaBersih);

    }
}
