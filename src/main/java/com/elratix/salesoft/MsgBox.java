/*
 * Builds modal message dialogs from one layout. Make sets up the window and the text. OK and YNC
 * then hide the buttons they do not use and wire the rest. YNC closes the dialog before handing
 * the choice to the Answer callback.
 */
package com.elratix.salesoft;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Message dialogs on the msg_box layout. OK shows a message with an icon by kind (1 info,
 * 2 warning, 3 error); YNC asks Yes / No / Cancel and answers 1, 0 or 2 on the UI thread.
 */
public class MsgBox {

    public interface Answer {
        void Result(int answer);
    }

    public static void OK(Context context, String text, int kind) {
        final Dialog dialog = Make(context, text);
        ImageView imageView = dialog.findViewById(R.id.imageView);
        // Any kind other than 1 or 2, including 0 or a negative value, shows the error icon.
        if (kind == 1) {
            imageView.setImageResource(R.drawable.msg_info);
        } else if (kind == 2) {
            imageView.setImageResource(R.drawable.msg_warning);
        } else {
            imageView.setImageResource(R.drawable.msg_error);
        }
        // Hides the Yes/No/Cancel row, leaving only OK.
        dialog.findViewById(R.id.lnrButton).setVisibility(View.GONE);
        dialog.findViewById(R.id.btnOK).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void YNC(Context context, String text, final Answer answer) {
        final Dialog dialog = Make(context, text);
        // Back and outside taps cannot close it. The dialog only closes through one of the three
        // buttons, so Answer always gets exactly one of 1, 0 or 2.
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.imageView)).setImageResource(R.drawable.msg_question);
        dialog.findViewById(R.id.btnOK).setVisibility(View.GONE);
        dialog.findViewById(R.id.btnYes).setOnClickListener(v -> {
            dialog.dismiss();
            answer.Result(1);
        });
        dialog.findViewById(R.id.btnNo).setOnClickListener(v -> {
            dialog.dismiss();
            answer.Result(0);
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            dialog.dismiss();
            answer.Result(2);
        });
        dialog.show();
    }

    private static Dialog Make(Context context, String text) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.msg_box);
        // getWindow() is used after setContentView. The dialog spans the screen width and is as
        // tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.txtMsg)).setText(text);
        return dialog;
    }
}
