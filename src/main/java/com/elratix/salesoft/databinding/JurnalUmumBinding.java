/*
 * Binds the jurnal_umum layout to typed view references. Either inflate overload builds the view
 * tree from R.layout.jurnal_umum, optionally adds it to a parent, and hands the root to bind. bind
 * resolves thirteen child views by ID and passes them, with the LinearLayout root, to the private
 * constructor. The returned object keeps those references in final fields for the caller to read.
 * bind fails as soon as any ID is absent, so renaming or removing one of these views in the layout
 * shows up at bind time rather than at first use.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class JurnalUmumBinding implements ViewBinding {
    /**
     * Top of the tree handed to bind; getRoot returns it, and bind requires it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnCari;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final AutoCompleteTextView cboPosisi;

    @NonNull
    public final ListView listView;

    @NonNull
    public final EditText txtKeterangan;

    @NonNull
    public final EditText txtKodeAkun;

    @NonNull
    public final EditText txtNamaAkun;

    /**
     * Bound to R.id.txtNo_Trx, not to an ID spelled the same as the field.
     */
    @NonNull
    public final TextView txtNoTrx;

    @NonNull
    public final EditText txtNominal;

    @NonNull
    public final EditText txtsubDebet;

    @NonNull
    public final EditText txtsubKredit;

    /**
     * Private, so an instance comes only from bind, which calls it after every lookup has returned
     * a view; each field is therefore non-null for the object's whole life.
     */
    private JurnalUmumBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnCari, @NonNull Button btnSave, @NonNull Button btnSubmit,
            @NonNull AutoCompleteTextView cboPosisi, @NonNull ListView listView,
            @NonNull EditText txtKeterangan, @NonNull EditText txtKodeAkun,
            @NonNull EditText txtNamaAkun, @NonNull TextView txtNoTrx,
            @NonNull EditText txtNominal, @NonNull EditText txtsubDebet,
            @NonNull EditText txtsubKredit) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCari = btnCari;
        this.btnSave = btnSave;
        this.btnSubmit = btnSubmit;
        this.cboPosisi = cboPosisi;
        this.listView = listView;
        this.txtKeterangan = txtKeterangan;
        this.txtKodeAkun = txtKodeAkun;
        this.txtNamaAkun = txtNamaAkun;
        this.txtNoTrx = txtNoTrx;
        this.txtNominal = txtNominal;
        this.txtsubDebet = txtsubDebet;
        this.txtsubKredit = txtsubKredit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout's root-level layout_ attributes are not turned into
     * LayoutParams, and the caller must attach the view itself.
     */
    @NonNull
    public static JurnalUmumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JurnalUmumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build matching LayoutParams;
        // attaching is done below with addView instead. When attachToParent is true, parent must
        // be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.jurnal_umum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JurnalUmumBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // A break from this labeled block skips the return and lands on the throw, with id still
        // holding the ID whose lookup failed. For example, if btnCancel and btnCari exist but
        // btnSave does not, id is R.id.btnSave, the message names that view, and no later lookup
        // runs.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCari;
            Button btnCari = ViewBindings.findChildViewById(rootView, id);
            if (btnCari == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cboPosisi;
            AutoCompleteTextView cboPosisi = ViewBindings.findChildViewById(rootView, id);
            if (cboPosisi == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.txtKeterangan;
            EditText txtKeterangan = ViewBindings.findChildViewById(rootView, id);
            if (txtKeterangan == null) {
                break missingId;
            }

            id = R.id.txtKodeAkun;
            EditText txtKodeAkun = ViewBindings.findChildViewById(rootView, id);
            if (txtKodeAkun == null) {
                break missingId;
            }

            id = R.id.txtNamaAkun;
            EditText txtNamaAkun = ViewBindings.findChildViewById(rootView, id);
            if (txtNamaAkun == null) {
                break missingId;
            }

            id = R.id.txtNo_Trx;
            TextView txtNoTrx = ViewBindings.findChildViewById(rootView, id);
            if (txtNoTrx == null) {
                break missingId;
            }

            id = R.id.txtNominal;
            EditText txtNominal = ViewBindings.findChildViewById(rootView, id);
            if (txtNominal == null) {
                break missingId;
            }

            id = R.id.txtsubDebet;
            EditText txtsubDebet = ViewBindings.findChildViewById(rootView, id);
            if (txtsubDebet == null) {
                break missingId;
            }

            id = R.id.txtsubKredit;
            EditText txtsubKredit = ViewBindings.findChildViewById(rootView, id);
            if (txtsubKredit == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new JurnalUmumBinding((LinearLayout) rootView, btnCancel, btnCari, btnSave,
                    btnSubmit, cboPosisi, listView, txtKeterangan, txtKodeAkun, txtNamaAkun,
                    txtNoTrx, txtNominal, txtsubDebet, txtsubKredit);
        }
        // getResourceName gives a package:type/entry string such as
        // com.elratix.salesoft:id/btnSave, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
