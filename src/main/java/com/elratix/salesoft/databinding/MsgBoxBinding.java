/*
 * Binds the msg_box layout to typed references: a LinearLayout root, four Buttons, an ImageView, a
 * nested LinearLayout and a TextView. The inflate overloads build the tree from R.layout.msg_box
 * and pass the root to bind. bind looks up the seven children in declaration order and builds the
 * binding, or throws naming the first ID it could not find.
 */
package com.elratix.salesoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratix.salesoft.R;

public final class MsgBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final ImageView imageView;

    /**
     * A LinearLayout nested under the root, separate from rootView though of the same type.
     */
    @NonNull
    public final LinearLayout lnrButton;

    @NonNull
    public final TextView txtMsg;

    /**
     * Private; bind invokes it only after all seven views were found, so no field is null.
     */
    private MsgBoxBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnNo, @NonNull Button btnOK, @NonNull Button btnYes,
            @NonNull ImageView imageView, @NonNull LinearLayout lnrButton,
            @NonNull TextView txtMsg) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNo = btnNo;
        this.btnOK = btnOK;
        this.btnYes = btnYes;
        this.imageView = imageView;
        this.lnrButton = lnrButton;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied as LayoutParams, and
        // the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.msg_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgBoxBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // On a break, id still holds the failed lookup. If the four buttons resolve but imageView
        // does not, the message names R.id.imageView, and lnrButton and txtMsg are not looked up.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNo;
            Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.btnYes;
            Button btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.lnrButton;
            LinearLayout lnrButton = ViewBindings.findChildViewById(rootView, id);
            if (lnrButton == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless rootView is a LinearLayout.
            return new MsgBoxBinding((LinearLayout) rootView, btnCancel, btnNo, btnOK, btnYes,
                    imageView, lnrButton, txtMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
