/*
 * Shows the custom_pbar layout in a dialog centred horizontally, over a transparent and undimmed
 * window. Because setCancelable(false) stops the back key and outside touches from cancelling it,
 * the caller must dismiss it explicitly.
 */
package com.elratix.salesoft;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

public class CustomPBar extends Dialog{
    public CustomPBar(Context context){
        super(context);

        WindowManager.LayoutParams WMLP = getWindow().getAttributes();
        WMLP.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
        getWindow().setAttributes(WMLP);
        setTitle(null);

        setCancelable(false);
        setOnCancelListener(null);

        setContentView(LayoutInflater.from(context).inflate(R.layout.custom_pbar, null));
    }
}
