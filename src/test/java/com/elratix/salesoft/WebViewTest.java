/*
 * Robolectric checks of the page screen and its error screen: WebView must load Global.WebURL into
 * R.id.webView and, once its WebViewClient reports a load error, start WebError and finish;
 * WebError's fabWA button must open an ACTION_VIEW intent for wa.me plus Global.WA. Each test sets
 * the static Global field itself before building the activity.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void loadsThePageAndSendsALoadErrorToWebError() {
        Global.WebURL = "https://backend.example/salesoft/App/Master/Barang?DB=SHOPDB&UserName=KASIR";
        WebView page = Robolectric.buildActivity(WebView.class).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertEquals(Global.WebURL, shadowOf(web).getLastLoadedUrl());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP, matching the message; the test calls the client
        // the activity installed, as the web view would on a failed load.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", Global.WebURL);
        assertEquals(WebError.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void webErrorButtonOpensWhatsApp() {
        // Nothing in the app assigns Global.WA; here it holds a number as if something had.
        Global.WA = "6281234567890";
        WebError error = Robolectric.buildActivity(WebError.class).setup().get();
        error.findViewById(R.id.fabWA).performClick();
        Intent chat = shadowOf(error).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://wa.me/6281234567890", chat.getDataString());
    }
}
