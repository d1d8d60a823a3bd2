/*
 * Binds the jurnal_umum_dg layout, a LinearLayout holding six TextViews, to typed references. The
 * inflate overloads build the tree from R.layout.jurnal_umum_dg and pass its root to bind. bind
 * looks up Debet, Keterangan, KodeAkun, Kredit, NamaAkun and idx in that order and hands them to
 * the private constructor. All fields are final and set once, and bind throws instead of returning
 * a partial binding.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class JurnalUmumDgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView Debet;

    @NonNull
    public final TextView Keterangan;

    @NonNull
    public final TextView KodeAkun;

    @NonNull
    public final TextView Kredit;

    @NonNull
    public final TextView NamaAkun;

    @NonNull
    public final TextView idx;

    /**
     * Called only from bind once all six views were found, so none of the fields is null.
     */
    private JurnalUmumDgBinding(@NonNull LinearLayout rootView, @NonNull TextView Debet,
            @NonNull TextView Keterangan, @NonNull TextView KodeAkun, @NonNull TextView Kredit,
            @NonNull TextView NamaAkun, @NonNull TextView idx) {
        this.rootView = rootView;
        this.Debet = Debet;
        this.Keterangan = Keterangan;
        this.KodeAkun = KodeAkun;
        this.Kredit = Kredit;
        this.NamaAkun = NamaAkun;
        this.idx = idx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JurnalUmumDgBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no LayoutParams, and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JurnalUmumDgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: the inflater gets false and addView below does the
        // attaching. Because addView is called on parent, parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.jurnal_umum_dg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JurnalUmumDgBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // Breaking out leaves id at the failed lookup. If Debet, Keterangan and KodeAkun resolve
        // but Kredit does not, the exception names R.id.Kredit, and NamaAkun and idx are never
        // looked up.
        missingId: {
            id = R.id.Debet;
            TextView Debet = ViewBindings.findChildViewById(rootView, id);
            if (Debet == null) {
                break missingId;
            }

            id = R.id.Keterangan;
            TextView Keterangan = ViewBindings.findChildViewById(rootView, id);
            if (Keterangan == null) {
                break missingId;
            }

            id = R.id.KodeAkun;
            TextView KodeAkun = ViewBindings.findChildViewById(rootView, id);
            if (KodeAkun == null) {
                break missingId;
            }

            id = R.id.Kredit;
            TextView Kredit = ViewBindings.findChildViewById(rootView, id);
            if (Kredit == null) {
                break missingId;
            }

            id = R.id.NamaAkun;
            TextView NamaAkun = ViewBindings.findChildViewById(rootView, id);
            if (NamaAkun == null) {
                break missingId;
            }

            id = R.id.idx;
            TextView idx = ViewBindings.findChildViewById(rootView, id);
            if (idx == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout and throws ClassCastException otherwise.
            return new JurnalUmumDgBinding((LinearLayout) rootView, Debet, Keterangan, KodeAkun,
                    Kredit, NamaAkun, idx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
