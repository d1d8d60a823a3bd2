/*
 * Settles payment for the sales invoice named by the static No_Faktur. It totals the invoice lines
 * from JualDetailTemp, takes an end discount as a percent or an amount, and takes cash either
 * typed in or built up with the note buttons. An optional card payment adds a percent surcharge,
 * and the screen shows the change or the shortfall. Text watchers chain the arithmetic: the
 * discount fields rewrite txtGrandTotal, the charge field rewrites txtNominal, and every path ends
 * in HitungSisa, which fills txtKembali. Save and Print both go through CEKSave. PrintSave prints
 * the receipt over Bluetooth and then calls SAVE, which writes everything in one transaction and
 * closes the screen. Amounts move between methods as text formatted and parsed by f.
 */
package com.elratix.salesoft;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Set;

/**
 * Acts as its own click, key and editor-action listener, so one handler of each kind serves every
 * button and field wired in findViews, telling them apart by comparing the view against each
 * field.
 */
public class Sales_Payment extends AppCompatActivity implements View.OnClickListener,
		View.OnKeyListener, TextView.OnEditorActionListener {
	
	/**
	 * Shared by every method both to display amounts and to parse them back from the fields, so
	 * display and parsing always use the same locale rules; with zero fraction digits, 1234567.0
	 * shows as whole-number text with the locale's grouping separators.
	 */
	NumberFormat f = NumberFormat.getInstance();
	/**
	 * Must be set before this screen opens: SUM_DB in onCreate, SAVE and PrintSave all select or
	 * write rows keyed on this invoice number.
	 */
	public static String No_Faktur;
	public static String Customer;
	public static String NamaCustomer;
	/**
	 * SAVE credits PointAdded to the customer only when this is 0 and PointAdded is greater than
	 * zero.
	 */
	public static Integer Grosir;
	public static Double Point;
	public static Double PointAdded;
	SQL_Conn SQL_Conn;
	SQLiteDatabase db;
	/**
	 * When true, SAVE inserts a new JualHead row before the update that fills it; when false it
	 * only updates the existing row.
	 */
	public static Boolean Baru;
	/**
	 * Subtotal and SubDiscount come from SUM_DB, and GrandTotal is their difference before any end
	 * discount; GrandTotal is also the fallback wherever txtGrandTotal cannot be parsed.
	 */
	Double Subtotal, SubDiscount, GrandTotal, Bayar, Sisa;
	/**
	 * Counts only note-button presses, not typed digits: typing 5,000 and then pressing the 1000
	 * button sets txtBayar to 1,000; emptying txtBayar resets it to 0.
	 */
	Double Bill = 0.0;
	private LinearLayout lnrBill, lnrCard;
	private EditText txtGrandTotal, txtTotal, txtDiscount, txtDisc, txtDiscIDR,
			txtBayar, txtKembali, txtCharge, txtChargeIDR, txtPenerbit, 
			txtNoKartu, txtNama, txtApproval, txtNominal;
	private AutoCompleteTextView cboJenis, cboBank;
	private Button btnSave, btnPrint, btnCancel, btnCardPayment, btn100000,
			btn50000, btn20000, btn10000, btn5000, btn2000, btn1000, btn500;
	/**
	 * Account code of the chosen card bank, written into CardDetail; PopulateEDC defaults it to
	 * the first listed account.
	 */
	String KodeAkun;
	ArrayAdapter AAEDC, AAJenisKartu;
	/**
	 * Parallel lists filled by PopulateEDC: Data holds account names for the dropdown and Value
	 * holds their codes at the same positions.
	 */
	ArrayList<String> Value, Data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sales_payment);
		setTitle("PAYMENT");
		setFinishOnTouchOutside(false);
		findViews();
		f.setMaximumFractionDigits(2);
		// The second call overrides the first, so amounts are formatted and parsed as whole
		// numbers.
		f.setMaximumFractionDigits(0);

		db = openOrCreateDatabase("Salesoft", MODE_PRIVATE, null);
		SQL_Conn = new SQL_Conn();
		// The card panel starts hidden; btnCardPayment swaps it with the cash panel.
		lnrCard.setVisibility(View.GONE);
		// These are set before the watchers are attached below, so they do not trigger HitungDisc
		// or HitungDiscIDR.
		txtDisc.setText("0");
		txtDiscIDR.setText("0");
		
		// SUM_DB must run first because HitungSisa reads txtGrandTotal, which SUM_DB fills.
		SUM_DB();
		HitungSisa();
		PopulateJenisKartu();
		PopulateEDC();
		
		txtBayar.setSelectAllOnFocus(true);
		txtBayar.requestFocus();
		
		// HitungDisc writes txtDiscIDR, which fires the next watcher as well, so a percent change
		// recomputes the grand total twice with the same result.
		txtDisc.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				HitungDisc();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		txtDiscIDR.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				HitungDiscIDR();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// Every edit of the cash field, typed or set by a note button, recomputes the change.
		txtBayar.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (txtBayar.getText().toString().isEmpty()){Bill = 0.0;}
				HitungSisa();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	
		// Picking a card type moves the user straight on to choosing the bank.
		cboJenis.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cboBank.showDropDown();
				cboBank.requestFocus();
			}
		});
		
		cboBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Value is filled in the same order as the bank names in Data, so the clicked
				// name's place in the unfiltered list maps it to its account code.
				KodeAkun = Value.get(Data.indexOf(AAEDC.getItem(position)));
				txtCharge.requestFocus();
			}
		});
		
		// HitungCharge writes txtNominal, whose watcher below then runs HitungSisa, so a new
		// charge percent updates both the card amount and the change.
		txtCharge.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				HitungCharge();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		txtNominal.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				HitungSisa();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}


	/**
	 * Binds the layout views and routes their clicks, Enter keys and keyboard actions to this
	 * activity's handlers.
	 */
	private void findViews() {

		txtGrandTotal = (EditText) findViewById(R.id.txtGrandTotal);
		txtTotal = (EditText) findViewById(R.id.txtTotal);
		txtDiscount = (EditText) findViewById(R.id.txtDiscount);
		txtDisc = (EditText) findViewById(R.id.txtDisc);
		txtDiscIDR = (EditText) findViewById(R.id.txtDiscIDR);
		txtBayar = (EditText) findViewById(R.id.txtBayar);
		txtKembali = (EditText) findViewById(R.id.txtKembali);
		
		lnrCard = (LinearLayout) findViewById(R.id.lnrCard);
		lnrBill = (LinearLayout) findViewById(R.id.lnrBill);
		
		cboJenis = (AutoCompleteTextView) findViewById(R.id.cboJenis);
		cboBank = (AutoCompleteTextView) findViewById(R.id.cboBank);
		txtCharge = (EditText) findViewById(R.id.txtCharge);
		txtChargeIDR = (EditText) findViewById(R.id.txtChargeIDR);
		txtPenerbit = (EditText) findViewById(R.id.txtPenerbit);
		txtNoKartu = (EditText) findViewById(R.id.txtNoKartu);
		txtNama = (EditText) findViewById(R.id.txtNama);
		txtApproval = (EditText) findViewById(R.id.txtApproval);
		txtNominal = (EditText) findViewById(R.id.txtNominal);

		btnSave = (Button) findViewById(R.id.btnSave);
		btnPrint = (Button) findViewById(R.id.btnPrint);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		
		btn100000 = (Button) findViewById(R.id.btn100000);
		btn50000 = (Button) findViewById(R.id.btn50000);
		btn20000 = (Button) findViewById(R.id.btn20000);
		btn10000 = (Button) findViewById(R.id.btn10000);
		btn5000 = (Button) findViewById(R.id.btn5000);
		btn2000 = (Button) findViewById(R.id.btn2000);
		btn1000 = (Button) findViewById(R.id.btn1000);
		btn500 = (Button) findViewById(R.id.btn500);
		
		btnCardPayment = (Button) findViewById(R.id.btnCardPayment);
		
		btnSave.setOnClickListener(this);
		btnPrint.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnCardPayment.setOnClickListener(this);
		
		btn500.setOnClickListener(this);
		btn1000.setOnClickListener(this);
		btn2000.setOnClickListener(this);
		btn5000.setOnClickListener(this);
		btn10000.setOnClickListener(this);
		btn20000.setOnClickListener(this);
		btn50000.setOnClickListener(this);
		btn100000.setOnClickListener(this);

		txtDisc.setOnKeyListener(this);
		txtDiscIDR.setOnKeyListener(this);
		txtBayar.setOnKeyListener(this);
		cboJenis.setOnKeyListener(this);
		cboBank.setOnKeyListener(this);
		txtCharge.setOnKeyListener(this);
		txtPenerbit.setOnKeyListener(this);
		txtNoKartu.setOnKeyListener(this);
		txtNama.setOnKeyListener(this);
		txtApproval.setOnKeyListener(this);
		txtNominal.setOnKeyListener(this);
		
		txtDisc.setOnEditorActionListener(this);
		txtDiscIDR.setOnEditorActionListener(this);
		txtBayar.setOnEditorActionListener(this);
		cboJenis.setOnEditorActionListener(this);
		cboBank.setOnEditorActionListener(this);
		txtCharge.setOnEditorActionListener(this);
		txtPenerbit.setOnEditorActionListener(this);
		txtNoKartu.setOnEditorActionListener(this);
		txtNama.setOnEditorActionListener(this);
		txtApproval.setOnEditorActionListener(this);
		txtNominal.setOnEditorActionListener(this);
	}

	@Override
	public void onClick(View v) {

		// Save and Print both go through CEKSave's underpayment check; the flag only selects
		// printing before the save.
		if (v == btnSave) {
			
			CEKSave(false);
		}
		else if (v == btnPrint){

			CEKSave(true);

		}
		else if (v == btnCancel){
			// Clears the flag on Sales before closing without saving, the same as onBackPressed.
			Sales.Paying = false;
			finish();
		}
		else if (v == btnCardPayment){
			// Opening the card panel prefills the card amount with what the cash does not cover;
			// closing it sets the card amount back to "0", which SAVE reads as no card payment.
			if(lnrCard.getVisibility() == View.GONE){
				lnrCard.setVisibility(View.VISIBLE);
				lnrBill.setVisibility(View.GONE);
				txtCharge.requestFocus();
				Fungsi.hideKeyboard(this);
				
				HitungCardPayment(true);
			}else
			{
				lnrCard.setVisibility(View.GONE);
				lnrBill.setVisibility(View.VISIBLE);
				txtBayar.requestFocus();
				
				HitungCardPayment(false);
			}
		}
		else if (v == btn500){
			// Each note button adds its value to Bill and rewrites txtBayar, whose watcher then
			// recomputes the change; two presses of 50000 give 100,000.
			Bill = Bill + 500.0;
			txtBayar.setText(f.format(Bill));
		}
		else if (v == btn1000){
			Bill = Bill + 1000.0;
			txtBayar.setText(f.format(Bill));
		}
		else if (v == btn2000){
			Bill = Bill + 2000.0;
			txtBayar.setText(f.format(Bill));
		}
		else if (v == btn5000){
			Bill = Bill + 5000.0;
			txtBayar.setText(f.format(Bill));
		}
		else if (v == btn10000){
			Bill = Bill + 10000.0;
			txtBayar.setText(f.format(Bill));
		}
		else if (v == btn20000){
			Bill = Bill + 20000.0;
			txtBayar.setText(f.format(Bill));
		}
		else if (v == btn50000){
			Bill = Bill + 50000.0;
			txtBayar.setText(f.format(Bill));
		}
		else if (v == btn100000){
			Bill = Bill + 100000.0;
			txtBayar.setText(f.format(Bill));
		}
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Enter, acted on when the key is released, moves focus through the card fields in a fixed
		// order; on the cash or card-amount field it ends with a save or a focus on Save.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER){
			if(v == txtDisc){
				txtBayar.requestFocus();
				return true;
			}
			else if(v == txtDiscIDR){
				txtBayar.requestFocus();
				return true;
			}
			else if(v == txtBayar){
				// Enter in the cash field saves straight away through the same path as the Save
				// button.
				btnSave.performClick();
				return true;
			}
			else if(v == cboJenis){
				cboBank.showDropDown();
				cboBank.requestFocus();
				return true;
			}
			else if(v == cboBank){
				txtCharge.requestFocus();
				return true;
			}
			else if(v == txtCharge){
				HitungCharge();
				txtPenerbit.requestFocus();
				return true;
			}
			else if(v == txtPenerbit){
				txtNoKartu.requestFocus();
				return true;
			}
			else if(v == txtNoKartu){
				txtNama.requestFocus();
				return true;
			}
			else if(v == txtNama){
				txtApproval.requestFocus();
				return true;
			}
			else if(v == txtApproval){
				txtNominal.requestFocus();
				return true;
			}
			else if(v == txtNominal){
				HitungSisa();
				btnSave.requestFocus();
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int Action, KeyEvent event) {
		// Mirrors onKey for the soft keyboard's Done and Next actions, so both input methods
		// follow the same field order.
		if (Action == EditorInfo.IME_ACTION_DONE || Action == EditorInfo.IME_ACTION_NEXT){
			if(v == txtDisc){
				txtBayar.requestFocus();
				return true;
			}
			else if(v == txtDiscIDR){
				txtBayar.requestFocus();
				return true;
			}
			else if(v == txtBayar){
				btnSave.performClick();
				return true;
			}
			else if(v == cboJenis){
				cboBank.showDropDown();
				cboBank.requestFocus();
				return true;
			}
			else if(v == cboBank){
				txtCharge.requestFocus();
				return true;
			}
			else if(v == txtCharge){
				HitungCharge();
				txtPenerbit.requestFocus();
				return true;
			}
			else if(v == txtPenerbit){
				txtNoKartu.requestFocus();
				return true;
			}
			else if(v == txtNoKartu){
				txtNama.requestFocus();
				return true;
			}
			else if(v == txtNama){
				txtApproval.requestFocus();
				return true;
			}
			else if(v == txtApproval){
				txtNominal.requestFocus();
				return true;
			}
			else if(v == txtNominal){
				HitungSisa();
				btnSave.requestFocus();
				return true;
			}

		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Clears the flag on Sales so the sale is no longer marked as being paid, then closes
		// without saving.
		Sales.Paying = false;
		finish();
	}
	
	private void PopulateJenisKartu(){
		ArrayList<String> Data;
		Data = new ArrayList<String>();
		Data.clear();
		Data.add("QR");
		Data.add("Debit");
		Data.add("Kredit");
		AAJenisKartu = new ArrayAdapter<>(this, R.layout.spinner_item, Data);
		cboJenis.setAdapter(AAJenisKartu);
		// Passing false sets the default text without filtering, so the dropdown still offers all
		// three types.
		cboJenis.setText(cboJenis.getAdapter().getItem(0).toString(),false);
		
	}
	
	private void PopulateEDC(){
		Cursor cursor;
		try {
			// Lists accounts flagged CF=1 whose names do not contain "Kas", ordered by code, as
			// the banks a card payment can go to.
			cursor = db.rawQuery("Select * From Akun_Daftar Where CF=1 AND NamaAkun Not Like '%Kas%' Order By KodeAkun", null);
			String NamaAkun;
			String KodeAkun_Temp;
			Data = new ArrayList<String>();
			Value = new ArrayList<String>();
			Data.clear();
			Value.clear();
			while (cursor.moveToNext()) {
				NamaAkun = cursor.getString(cursor
						.getColumnIndex("NamaAkun"));
				KodeAkun_Temp = cursor.getString(cursor
						.getColumnIndex("KodeAkun"));
				Data.add(NamaAkun);
				Value.add(KodeAkun_Temp);
			}
			AAEDC = new ArrayAdapter<>(this,R.layout.spinner_item, Data);
			cboBank.setAdapter(AAEDC);
			// With no matching accounts, getItem(0) throws, and the catch shows the load error;
			// KodeAkun then stays unset.
			cboBank.setText(cboBank.getAdapter().getItem(0).toString(),false);
			KodeAkun = Value.get(0);
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "ERROR Load EDC", Toast.LENGTH_SHORT).show();
		}

	}
	
	public void SUM_DB(){
		
		try{
			// Only the second and third sums are read; the SUM(SubHPP) column is ignored.
			Cursor curSum = db.rawQuery("SELECT SUM(SubHPP),SUM(SubTotal),SUM(SubDiscount) FROM JualDetailTemp WHERE NoFak=?", new String[]{String.valueOf(No_Faktur)}); 
			if(curSum.moveToFirst()){
				Subtotal = curSum.getDouble(1);
				SubDiscount = curSum.getDouble(2);
				
			}else{
				Subtotal = 0.0;
				SubDiscount = 0.0;
			}
			curSum.close();
			// For example, lines totalling 100,000 with 5,000 line discount give a GrandTotal of
			// 95,000.
			GrandTotal = Subtotal-SubDiscount;
		}
		catch(Exception ex){
			Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
		}
		txtTotal.setText(f.format(Subtotal));
		txtDiscount.setText(f.format(SubDiscount));
		txtGrandTotal.setText(f.format(GrandTotal));
	}
		
	/**
	 * Turns a percent discount into an amount on GrandTotal, fills txtDiscIDR with it and shows
	 * the reduced total. For example, 10 on 95,000 gives 9,500 and a total of 85,500. An empty
	 * field resets the discount to 0 and the total to GrandTotal.
	 */
	private void HitungDisc(){
		try {
			if (!txtDisc.getText().toString().isEmpty()){
				Double subDiscPersen = 0.00;
				Double subGT = 0.0;
				Double subDiscAkhir = 0.0;
				// Unparsable text throws ParseException, which is caught below, so the fields keep
				// their last values.
				subDiscPersen = txtDisc.getText().toString().isEmpty() ? 0 : f.parse(txtDisc.getText().toString()).doubleValue();
				subDiscAkhir = (subDiscPersen/100) * GrandTotal;
				txtDiscIDR.setText(f.format(subDiscAkhir));
				subGT = GrandTotal-subDiscAkhir;
				txtGrandTotal.setText(f.format(subGT));
			}else {
				txtDiscIDR.setText("0");
				txtGrandTotal.setText(f.format(GrandTotal));
			}
			HitungSisa();
		} catch (ParseException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Subtracts a fixed end-discount amount from GrandTotal, so the discount always applies to the
	 * original total and not to an already reduced one.
	 */
	private void HitungDiscIDR(){
		try {
			if (!txtDiscIDR.getText().toString().isEmpty()){
				Double subGT = 0.0;
				Double subDiscAkhir = 0.0;
				subDiscAkhir = txtDiscIDR.getText().toString().isEmpty() ? 0 : f.parse(txtDiscIDR.getText().toString()).doubleValue();
				subGT = GrandTotal-subDiscAkhir;
				txtGrandTotal.setText(f.format(subGT));
			}else {
				txtGrandTotal.setText(f.format(GrandTotal));
			}
			HitungSisa();
		} catch (ParseException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Computes change as cash minus grand total plus card amount minus surcharge, with each
	 * unparsable field read as 0 and the total falling back to GrandTotal. For example, a total of
	 * 85,500 with 50,000 cash and no card gives -35,500, a shortfall. Adding a card amount of
	 * 36,210 that carries a 710 charge gives 0.
	 */
	private void HitungSisa() {
		Double SubTotal, Nominal, Charge, GT;
		try {
			GT = f.parse(txtGrandTotal.getText().toString()).doubleValue();
		} catch (Exception e) {
			GT = GrandTotal;
		}
		try {
			Bayar = f.parse(txtBayar.getText().toString()).doubleValue();
		} catch (Exception e) {
			Bayar = 0.00;
		}
		try {
			Nominal = f.parse(txtNominal.getText().toString()).doubleValue();
		} catch (Exception e) {
			Nominal = 0.00;
		}
		try {
			Charge = f.parse(txtChargeIDR.getText().toString()).doubleValue();
		} catch (Exception e) {
			Charge = 0.00;
		}
		
		// Sisa keeps the last computed change for use outside the field.
		SubTotal = Bayar - GT + Nominal - Charge;
		txtKembali.setText(f.format(SubTotal));
		Sisa = SubTotal;
	}
	
	/**
	 * Charges a percent surcharge on the part not paid in cash, rounded up to a whole amount, and
	 * sets the card amount to that part plus the surcharge. For example, 85,500 total, 50,000 cash
	 * and 2 percent give 35,500 remaining, a 710 charge and a card amount of 36,210.
	 */
	private void HitungCharge(){
		
		Double GT, Charge, Total, ChargeIDR;
		Charge = 0.00;
		GT = 0.0;
		Total = 0.0;
		ChargeIDR = 0.0;
		try {
			GT = f.parse(txtGrandTotal.getText().toString()).doubleValue();
		} catch (Exception e) {
			GT = GrandTotal;
		}
		try {
			Bayar = f.parse(txtBayar.getText().toString()).doubleValue();
		} catch (Exception e) {
			Bayar = 0.00;
		}
		Total = GT-Bayar;
		try {
			Charge = f.parse(txtCharge.getText().toString()).doubleValue();
		} catch (Exception e) {
			Charge = 0.00;
		}
		
		// Math.ceil rounds any fraction up, so 1.5 percent of 35,500 (532.5) becomes 533.
		ChargeIDR = Math.ceil(Charge/ 100 * Total);
		Total = Total+ChargeIDR;
		
		txtChargeIDR.setText(f.format(ChargeIDR));
		txtNominal.setText(f.format(Total));
	}
	
	/**
	 * On opening the card panel, the card amount is set to the total minus cash plus the surcharge
	 * already in txtChargeIDR; on closing, it is reset to "0".
	 */
	private void HitungCardPayment(Boolean Status){
		if(Status){
			Double SubTotal, Charge, GT;
			try {
				GT = f.parse(txtGrandTotal.getText().toString()).doubleValue();
			} catch (Exception e) {
				GT = GrandTotal;
			}
			try {
				Bayar = f.parse(txtBayar.getText().toString()).doubleValue();
			} catch (Exception e) {
				Bayar = 0.00;
			}
			try {
				Charge = f.parse(txtChargeIDR.getText().toString()).doubleValue();
			} catch (Exception e) {
				Charge = 0.00;
			}
			
			SubTotal = GT - Bayar + Charge;
			txtNominal.setText(f.format(SubTotal));
		}else
		{
			txtNominal.setText("0");
			
		}
	}
	
	private void CEKSave(Boolean Print){
		Double KembaliNominal;
		try {
			// Unparsable change text counts as 0, which skips the underpayment prompt and saves
			// directly.
			KembaliNominal = f.parse(txtKembali.getText().toString()).doubleValue();
		} catch (Exception e) {
			KembaliNominal = 0.0;
		}
		// A negative change means underpaid. Answer 1 opens the card panel. Answer 0 saves the
		// shortfall as debt (printed with its SISA line on Print), refused for customer "000".
		if (KembaliNominal < 0) {
			// Any result other than 1 or 0 leaves the screen open without saving.
			MsgBox.YNC(this,"Bayar kekurangan dengan\nQR/Debit/Credit Card?", result -> {
				if(result == 1){
					btnCardPayment.performClick();
					cboJenis.requestFocus();
				}else if(result ==0){
					// Customer must not be null here, since equals is called on it.
					if(Customer.equals("000")){
						MsgBox.OK(Sales_Payment.this, "NON MEMBER\nTidak Diizinkan Untuk Berhutang", 2);
					}else if(Print){
						PrintSave();
					}else
						SAVE();
				}
			});
		} else {
			
			if(Print){
				PrintSave();
			}
			else
				SAVE();
		}
	}
	
	/**
	 * Writes the invoice header, replaces its detail lines, lowers stock and logs the movement,
	 * stores the card payment and adds loyalty points, all in one database transaction. A fully
	 * paid sale records the grand total as paid and no remainder. An underpaid one records the
	 * shortfall as Sisa and Sisa_Faktur with Lunas 0, and zero paid, discount and charge; change
	 * of -35,500 stores 35,500.
	 */
	private void SAVE(){
		Integer Lunas;
		Double FakTotal, TTLBayar, Nominal, Charge, KembaliNominal, DiscAkhir, SisaFaktur;
		Lunas = 0;
		FakTotal = 0.0;
		TTLBayar = 0.0;
		KembaliNominal = 0.0;
		try {
			KembaliNominal = f.parse(txtKembali.getText().toString()).doubleValue();
		} catch (Exception e) {
			KembaliNominal = 0.0;
		}
		if (KembaliNominal >= 0) {
			Lunas = 1;
			try {
				FakTotal = f.parse(txtGrandTotal.getText().toString()).doubleValue();
			} catch (Exception e) {
				FakTotal = GrandTotal;
			}
			try {
				DiscAkhir = f.parse(txtDiscIDR.getText().toString()).doubleValue();
			} catch (Exception e) {
				DiscAkhir = 0.00;
			}
			try {
				Charge = f.parse(txtChargeIDR.getText().toString()).doubleValue();
			} catch (Exception e) {
				Charge = 0.00;
			}
			SisaFaktur = 0.00;
			
		} else {
			SisaFaktur = KembaliNominal * -1;
			FakTotal = 0.00;
			DiscAkhir = 0.00;
			Charge = 0.00;
		}

		// Cash, card amount and change are read from the fields whichever branch ran, so they are
		// stored as shown on screen.
		try {
			TTLBayar = f.parse(txtBayar.getText().toString()).doubleValue();
		} catch (Exception e) {
			TTLBayar = 0.00;
		}
		
		try {
			Nominal = f.parse(txtNominal.getText().toString()).doubleValue();
		} catch (Exception e) {
			Nominal = 0.00;
		}
		
		try {
			KembaliNominal = f.parse(txtKembali.getText().toString()).doubleValue();
		} catch (Exception e) {
			KembaliNominal = 0.00;
		}

		db.beginTransaction();
		try {
			// A new header gets today's value from Global as both its invoice date and its due
			// date.
			if (Baru) {
			db.execSQL("INSERT INTO JualHead (NoFaktur,TglFaktur,JTempo) VALUES(?,?,?)",
					new Object[]{String.valueOf(No_Faktur),
							String.valueOf(Global.Today_Long),
							String.valueOf(Global.Today_Long)});
			}
			// Numbers are joined into the SQL text while the text values are bound as parameters;
			// Uploaded is reset to 0 on every save.
			db.execSQL("Update JualHead SET Customer=?"
					+ ",NamaCustomer=?"
					+ ",Total="
					+ Subtotal
					+ ",Discount="
					+ SubDiscount
					+ ",Bayar="
					+ FakTotal
					+ ",Sisa="
					+ SisaFaktur
					+ ",Jurnal_ID='Auto',SalesType='POS',Lunas="
					+ Lunas
					+ ",Sisa_Faktur="
					+ SisaFaktur
					+ ",Salesman=?"
					+ ",Kas_ID=?"
					+ ",Disc_Akhir="
					+ DiscAkhir
					+ ",Charge="
					+ Charge
					+ ",Cash="
					+ TTLBayar
					+ ",Card="
					+ Nominal
					+ ",Change="
					+ KembaliNominal
					+ ",Uploaded=0 WHERE NoFaktur=?",
					new Object[]{String.valueOf(Customer),
							String.valueOf(NamaCustomer),
							String.valueOf(Global.Salesman),
							String.valueOf(Global.Kas),
							String.valueOf(No_Faktur)});
			// Deleting the lines first lets a re-save replace them instead of adding copies;
			// DISTINCT drops rows that are identical in every column.
			db.execSQL("DELETE FROM JualDetail WHERE NoFak=?", new Object[]{String.valueOf(No_Faktur)});
			db.execSQL("INSERT INTO JualDetail SELECT Distinct * FROM JualDetailTemp WHERE NoFak=?", new Object[]{String.valueOf(No_Faktur)});
			//STOCK
			Cursor cur;
			// Each saved line lowers the item's stock by its Qty and logs the same quantity as a
			// negative entry in StockAdded, e.g. Qty 3 writes -3.0.
			cur = db.rawQuery("Select * FROM JualDetail WHERE NoFak=?", new String[]{String.valueOf(No_Faktur)});
			if(cur.moveToFirst()){
				do{
					db.execSQL("Update Barang SET Stock=Stock-"+cur.getDouble(cur.getColumnIndex("Qty"))+" WHERE Kode=?",
							new Object[]{String.valueOf(cur.getString(cur.getColumnIndex("KodeBrg")))});
					String StockAdded;
					StockAdded = "Insert Into StockAdded VALUES (?,?,?,"+-cur.getDouble(cur.getColumnIndex("Qty"))+",0)";
					db.execSQL(StockAdded, new Object[]{
							String.valueOf(cur.getString(cur.getColumnIndex("NoFak"))),
							String.valueOf(cur.getString(cur.getColumnIndex("KodeBrg"))),
							String.valueOf(cur.getString(cur.getColumnIndex("Lokasi")))});
				}while(cur.moveToNext());
			}
			//SAVE CARD DETAIL
			if(!txtNominal.getText().toString().equals("0")){
				String Jenis, Bank, NoKartu, Penerbit, Nama, Approval, KodeAkun_Temp;
				Jenis = cboJenis.getText().toString();
				Bank = cboBank.getText().toString();
				NoKartu = txtNoKartu.getText().toString();
				try {
					Nominal = f.parse(txtNominal.getText().toString()).doubleValue();
				} catch (Exception e) {
				}
				Penerbit = txtPenerbit.getText().toString();
				Nama = txtNama.getText().toString();
				Approval = txtApproval.getText().toString();
				KodeAkun_Temp = KodeAkun;
				
				// The old card row is deleted first, so each invoice keeps at most one CardDetail
				// row.
				db.execSQL("DELETE FROM CardDetail WHERE NoFaktur=?",
						new Object[]{String.valueOf(No_Faktur)});
				String SQLCardDetail =
						"INSERT INTO CardDetail VALUES(?,?,?,?,?,?,?,?,?,?,?,0)";
				db.execSQL(SQLCardDetail, new Object[]{
						String.valueOf(No_Faktur),
						Jenis,
						Bank,
						NoKartu,
						Nominal,
						String.valueOf(Global.Today_Long),
						String.valueOf(Global.User_ID),
						Penerbit,
						Nama,
						Approval,
						String.valueOf(KodeAkun_Temp)});
				Fungsi.DataSync(db, "CardDetail", "NoFaktur", No_Faktur, "", "");
				
				}
			//HITUNG POINT
			if(Grosir == 0){
				if(PointAdded>0){
					db.execSQL("INSERT INTO Customer_PointAdded VALUES(?,?,?,0)",
							new Object[]{String.valueOf(No_Faktur), String.valueOf(Customer), String.valueOf(PointAdded)});
					db.execSQL("Update Customer SET Point=Point+"+PointAdded+" WHERE Kode=?",
							new Object[]{String.valueOf(Customer)});
				}
			}
			//SYNC DATA
			Fungsi.DataSync(db, "JualHead", "NoFaktur", No_Faktur, "", "");
			Fungsi.DataSync(db, "JualDetail", "NoFak", No_Faktur, "", "");
			// The screen closes only after every statement above succeeds. On an exception every
			// statement is rolled back, and it stays open and shows the error.
			db.setTransactionSuccessful();
			finish();
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(Sales_Payment.this,"ERROR" + "\n" + e,
					Toast.LENGTH_LONG).show();
		} finally {
			db.endTransaction();
		}
	}
	
	private void PrintSave(){
		// Needs a saved printer name and address; without either, it only tells the user to set up
		// the printer and does not save.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());

		String PrinterNames = prefs.getString("PrinterName", "");
		String PrinterAddress = prefs.getString("PrinterAddress", "");
		if (PrinterNames.equals("")|| PrinterAddress.equals("")) {
			MsgBox.OK(this,
					"Printer belum diatur.\nSilahkan atur printer di Tools-->Printer Setting",
					1);
		} else {
			try {
				BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				// From Android 12 the Bluetooth connect permission must be granted at runtime; if
				// it is denied, this asks for it and returns without printing or saving.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
						ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
					ActivityCompat.requestPermissions(this,
							new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1001);
					return;
				}
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

				BluetoothDevice mDeviceFound = null;

				// Matches the paired device by name only; the saved address is used only in the
				// failure message.
				if (pairedDevices.size() > 0) {
				    for (BluetoothDevice mDevice : pairedDevices) {
						if (mDevice.getName().equals(PrinterNames)) {
							mDeviceFound = mDevice;
							break;
						}
					}
				}
				if (mDeviceFound != null) {

					final BluetoothPrinter mPrinter = new BluetoothPrinter(
							mDeviceFound);

					final String DeviceName = mDeviceFound.getName() + " @" + mDeviceFound.getAddress(); 
					// Printing and the call to SAVE both happen in onConnected, so on the Print
					// path the sale is saved only after a successful connection; onFailed shows a
					// message and saves nothing.
					mPrinter.connectPrinter(new BluetoothPrinter.PrinterConnectListener() {
						@Override
						public void onConnected() {
							mPrinter.setBold(true);
							mPrinter.setAlign(100);
							mPrinter.printText(Global.Naper + "\n");
							mPrinter.setBold(false);
							mPrinter.printText(Global.Alamat + "\n");
							mPrinter.printText(Global.Telp + "\n");
							mPrinter.printLine();
							try {
								Cursor curHeader;
								// Qty2 and Harga2 express quantity and price in the second unit:
								// Qty divided by Konversi and Harga times Konversi, so 12 pieces
								// at 1,000 with Konversi 12 print as 1 at 12,000.
								curHeader = db.rawQuery("SELECT NoFak,Idx, KodeBrg,NamaBrg,Qty, Qty / Konversi AS Qty2,Satuan,Satuan2,Harga,Harga * Konversi AS Harga2,SubTotal,HPP,Discount,SubDiscount,Konversi FROM JualDetailTemp Where NoFak = ? order by Idx DESC", new String[]{String.valueOf(No_Faktur)});
								while (curHeader.moveToNext()) {
									Double NilaiDisc, SubTTL;
									String NamaBrg;
									String SatuanH, Harga2H;
									String Qty2H, SubTTL2_H;
					
									SubTTL = curHeader.getDouble(curHeader.getColumnIndex("SubTotal"));
									NilaiDisc = curHeader.getDouble(curHeader.getColumnIndex("SubDiscount"));
									SubTTL = SubTTL - NilaiDisc;
					
									NamaBrg = curHeader.getString(curHeader.getColumnIndex("NamaBrg"));
									Harga2H = f.format(curHeader.getDouble(curHeader.getColumnIndex("Harga2")));
									Qty2H = f.format(curHeader.getDouble(curHeader.getColumnIndex("Qty2")));
									SatuanH = curHeader.getString(curHeader.getColumnIndex("Satuan2"));
									SubTTL2_H = f.format(SubTTL);
					
									// Item names longer than this are cut to 32 characters to fit
									// on one line.
									Integer JmlhUangH = 32;
									Integer JmlhQty = Qty2H.length();
									Integer JmlhHarga = Harga2H.length();
									Integer JmlhTTL = SubTTL2_H.length();
									Integer JmlhSatuan = SatuanH.length();
									Integer JmlhNamaBrg = NamaBrg.length();
									
									// Pads each column to a fixed width: quantity 4, unit 5, price
									// 9 and line total 10. With the space and " =" this gives a
									// 31-character line when the values fit, e.g. "2" becomes "
									// 2".
									if (JmlhQty <= 4) {
										Qty2H = addspace(4 - JmlhQty, Qty2H);
									}
									if (JmlhSatuan <= 5) {
										SatuanH = addspace(5 - JmlhSatuan, SatuanH);
									}else{
										// A unit name longer than five characters is cut to its
										// first five.
										SatuanH = SatuanH.substring(0, 5);
									}
									if (JmlhHarga <= 9) {
										Harga2H = addspace(9 - JmlhHarga, Harga2H);
									}
									if (JmlhTTL <= 10) {
										SubTTL2_H = addspace(10 - JmlhTTL, SubTTL2_H);
									}
									if (JmlhNamaBrg > JmlhUangH) {
										NamaBrg = NamaBrg.substring(0, JmlhUangH);
									}
									mPrinter.setAlign(102);
									mPrinter.printText(NamaBrg + "\n");
									mPrinter.setAlign(101);
									mPrinter.printText(Qty2H + " " + SatuanH
											+ Harga2H + " =" + SubTTL2_H
											+ "\n");
								}
							} catch (Exception ex) {
								Toast.makeText(Sales_Payment.this,
										ex.toString(), Toast.LENGTH_LONG).show();
							}

							mPrinter.printLine();
							mPrinter.addNewLine();
							String TotalHabis;
							// The label takes 10 characters and "%1$10s" right-aligns the amount
							// in 10 more, so the totals line up in one column.
							TotalHabis = "TOTAL     "
									+ String.format("%1$10s",
											txtGrandTotal.getText().toString());
							mPrinter.setBold(true);
							mPrinter.printText(TotalHabis + "\n");
							mPrinter.setBold(false);
							
							String Tunai;
							String Charge = txtChargeIDR.getText().toString();
							if (!Charge.equals("0") && !Charge.equals("")) {
								Tunai = "CHARGE    "
										+ String.format("%1$10s",
												Charge);
								mPrinter.printText(Tunai + "\n");
							}
							
							String Diskon = txtDiscIDR.getText().toString();
							if (!Diskon.equals("0") && !Diskon.equals("")) {
								Tunai = "DISC      "
										+ String.format("%1$10s",
												Diskon);
								mPrinter.printText(Tunai + "\n");
							} 
							String KasDinilai = txtBayar.getText()
									.toString();
							if (!KasDinilai.equals("0") && !KasDinilai.equals("")) {
								Tunai = "CASH      "
										+ String.format("%1$10s",
												KasDinilai);
								mPrinter.printText(Tunai + "\n");
							}
							String KartuCetak = txtNominal.getText().toString();
							if(!KartuCetak.equals("0") && !KartuCetak.equals("")){
								Tunai = "CARD      "
										+ String.format("%1$10s",
												KartuCetak);
								mPrinter.printText(Tunai + "\n");
							}
							String KembaliCetak = txtKembali.getText()
									.toString();
							if (!KembaliCetak.equals("0") && !KembaliCetak.equals("")){
								// A negative change is printed as SISA (the amount still owed)
								// with the minus sign removed; a positive one is printed as
								// KEMBALI.
								if (KembaliCetak.contains("-")) {
								    String TxtSisa;
									TxtSisa = "SISA      "
											+ String.format("%1$10s",
											txtKembali.getText()
											.toString().replace("-", ""));
									mPrinter.printText(TxtSisa + "\n");
								} else {
									String KembaliText = txtKembali.getText().toString();
									Integer KembaliLen = KembaliText
											.length();
									String TxtKembali;
									TxtKembali = "KEMBALI   "
											+ String.format("%1$10s",
													KembaliText);
									mPrinter.printText(TxtKembali
											+ "\n");
								}
							}
							mPrinter.printLine();
							mPrinter.setAlign(100);
							mPrinter.printText(Global.Promo);
							mPrinter.addNewLine();
							mPrinter.feedPaper();
							mPrinter.finish();
							Toast.makeText(
									Sales_Payment.this,
									"Print Sukses",
									Toast.LENGTH_SHORT).show();
							// Saving after printing makes SAVE close the screen once the receipt
							// is done; if SAVE fails, the receipt is already printed.
							SAVE();
						}

						@Override
						public void onFailed() {
							MsgBox.OK(
									Sales_Payment.this,
									"Print Gagal\nMake Sure "
											+ DeviceName
											+ " is "
											+ "connected and the device type is printer",
									3);

						}

					});
				} else {
					MsgBox.OK(this,
							"Gagal Terhubung Ke " + PrinterNames
									+ "\n" + PrinterAddress,
							3);
				}

			} catch (Exception ex) {
				MsgBox.OK(this, "Gagal Terhubung Ke Bluetooth Printer",
						3);
			}

		}
	
	}
	
	/**
	 * Left-pads text by prepending the given number of spaces; zero or a negative count returns it
	 * unchanged, e.g. addspace(3, "12") returns "   12".
	 */
	String addspace(int nilai, String Tanda) {
		String TandaBaru = "";
		for (int i = 0; i < nilai; i++) {
			TandaBaru = TandaBaru + " ";
		}
		TandaBaru = TandaBaru + Tanda;
		return TandaBaru;
	}
	
}
