/*
 * Binds the login layout, whose root is a RelativeLayout, to typed references for a ProgressBar,
 * three Buttons, a CheckBox, a nested RelativeLayout and two EditTexts. The inflate overloads
 * create the tree from R.layout.login and pass its root to bind. bind resolves the eight child
 * views in declaration order and gives them to the private constructor. getRoot here returns a
 * RelativeLayout, and bind casts the root to that type.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class LoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar PBar;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnServerSetting;

    @NonNull
    public final Button btnSyncron;

    @NonNull
    public final CheckBox chkRemember;

    /**
     * A RelativeLayout inside the root, bound like any other child and distinct from rootView.
     */
    @NonNull
    public final RelativeLayout topArea;

    @NonNull
    public final EditText txtPassword;

    @NonNull
    public final EditText txtUserID;

    /**
     * Reached only through bind, once all eight lookups have returned views, so every field is
     * non-null.
     */
    private LoginBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar PBar,
            @NonNull Button btnLogin, @NonNull Button btnServerSetting, @NonNull Button btnSyncron,
            @NonNull CheckBox chkRemember, @NonNull RelativeLayout topArea,
            @NonNull EditText txtPassword, @NonNull EditText txtUserID) {
        this.rootView = rootView;
        this.PBar = PBar;
        this.btnLogin = btnLogin;
        this.btnServerSetting = btnServerSetting;
        this.btnSyncron = btnSyncron;
        this.chkRemember = chkRemember;
        this.topArea = topArea;
        this.txtPassword = txtPassword;
        this.txtUserID = txtUserID;
    }

    /**
     * Covariant override: callers get a RelativeLayout without casting the ViewBinding result.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; addView does it when requested, so parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // A break carries id out of the block unchanged, so the throw below names the view that
        // failed. With PBar present and btnLogin missing, the message names R.id.btnLogin, and no
        // later lookup runs.
        missingId: {
            id = R.id.PBar;
            ProgressBar PBar = ViewBindings.findChildViewById(rootView, id);
            if (PBar == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnServerSetting;
            Button btnServerSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnServerSetting == null) {
                break missingId;
            }

            id = R.id.btnSyncron;
            Button btnSyncron = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncron == null) {
                break missingId;
            }

            id = R.id.chkRemember;
            CheckBox chkRemember = ViewBindings.findChildViewById(rootView, id);
            if (chkRemember == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root view itself, so topArea must sit below the root rather than be the
            // root.
            id = R.id.topArea;
            RelativeLayout topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            id = R.id.txtPassword;
            EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtPassword == null) {
                break missingId;
            }

            id = R.id.txtUserID;
            EditText txtUserID = ViewBindings.findChildViewById(rootView, id);
            if (txtUserID == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new LoginBinding((RelativeLayout) rootView, PBar, btnLogin, btnServerSetting,
                    btnSyncron, chkRemember, topArea, txtPassword, txtUserID);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
