/*
 * Shows an error screen with one floating button. The button opens a WhatsApp chat link built from
 * the number in Global.WA, sending it as an ACTION_VIEW intent to whichever app the system picks
 * to handle it.
 */
package com.elratix.salesoft;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class WebError extends AppCompatActivity {
    ExtendedFloatingActionButton fabWA;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_error);
        fabWA=findViewById(R.id.fabWA);
        fabWA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://wa.me/"+Global.WA;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }
}
