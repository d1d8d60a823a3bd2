/*
 * Tests the MDIParent home screen. It shows the shop header from the local System row, and its
 * buttons, drawer items and options menu each start a screen. TestSupport.next returns the class
 * name of the next started activity, or null when nothing was started. Barang and Stock are
 * refused unless Global.Administrator is 1. Back asks for confirmation before the activity
 * finishes.
 */
package com.elratix.salesoft;

import static com.elratix.salesoft.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MDIParentTest {

    /**
     * Administrator must be set before the activity is built.
     */
    private MDIParent open(int administrator) {
        Global.Administrator = administrator;
        TestSupport.localDb();
        return Robolectric.buildActivity(MDIParent.class).setup().get();
    }

    private static void pick(MDIParent home, int item) {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction returns false when no item with that id exists in the drawer
        // menu.
        assertTrue(menu.performIdentifierAction(item, 0));
    }

    @Test
    public void showsTheShopAndOpensEachScreen() {
        // The System columns used in the header are name (Head1), the second value (Head2),
        // address (Head4) and phone (Head5).
        TestSupport.localDb().execSQL("INSERT INTO System VALUES('TOKO MAJU','01.234','Grosir','Jl. Mawar 5','0812','Promo','Harian')");
        MDIParent home = open(1);
        assertEquals("TOKO MAJU", ((TextView) home.findViewById(R.id.Head1)).getText().toString());
        assertEquals("01.234", ((TextView) home.findViewById(R.id.Head2)).getText().toString());
        assertEquals("Jl. Mawar 5", ((TextView) home.findViewById(R.id.Head4)).getText().toString());
        assertEquals("0812", ((TextView) home.findViewById(R.id.Head5)).getText().toString());

        Object[][] buttons = {{R.id.btnSO, SO.class}, {R.id.btnSales, Sales.class}, {R.id.btnR_SO, SO_List.class},
                {R.id.btnR_Sales, Sales_List.class}, {R.id.btnCustomer, Add_Customer.class}, {R.id.btnSyncron, Syncron.class}};
        for (Object[] b : buttons) {
            home.findViewById((Integer) b[0]).performClick();
            assertEquals(((Class<?>) b[1]).getName(), next(home));
        }
        // The SO and Sales buttons both mark their next document as new.
        assertTrue(SO.Baru && Sales.Baru);

        Object[][] items = {{R.id.SO, SO.class}, {R.id.Sales, Sales.class}, {R.id.R_SO, SO_List.class},
                {R.id.R_Sales, Sales_List.class}, {R.id.Customer, Add_Customer.class}, {R.id.Barang, Barang.class},
                {R.id.Stock, Daftar_Stock.class}, {R.id.Stock_Opname, Stock_Opname.class},
                {R.id.Barcode_Pending, Barcode_Pending.class}, {R.id.Jurnal_Umum, Jurnal_Umum.class},
                {R.id.Syncron, Syncron.class}, {R.id.Subscription, Subscription.class}, {R.id.Logout, Login.class}};
        for (Object[] i : items) {
            pick(home, (Integer) i[0]);
            assertEquals(((Class<?>) i[1]).getName(), next(home));
        }

        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertEquals(Preference.class.getName(), next(home));
    }

    @Test
    public void nonAdministratorIsRefusedBarangAndStockAndBackAsksBeforeClosing() {
        MDIParent home = open(0);
        pick(home, R.id.Barang);
        // A non-administrator gets a toast instead of a started screen.
        assertNull(next(home));
        assertEquals("Hak Akses Tidak Cukup", ShadowToast.getTextOfLatestToast());
        pick(home, R.id.Stock);
        assertNull(next(home));

        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tutup Aplikasi ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative answer only closes the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
