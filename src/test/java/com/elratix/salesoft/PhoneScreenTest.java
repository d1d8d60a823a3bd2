/*
 * Runs the screens at a 360×640 dp configuration, set through the Config qualifiers. It checks
 * which action bar each screen uses and its title, that the MsgBox.YNC dialog fills the display
 * width, and that list rows leave each value column room.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The screens drawn on a phone-sized display: titles, the message dialog, list rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PhoneScreenTest {

    @Test
    public void screenTitlesShowInAnActionBarAndMDIParentKeepsItsToolbar() {
        Find_Customer find = Robolectric.buildActivity(Find_Customer.class).setup().get();
        assertTrue(find.getSupportActionBar().isShowing());
        // Find_Customer uses the support action bar while Settings uses the framework one, so each
        // is read through its own getter.
        assertEquals("Cari Customer", find.getSupportActionBar().getTitle());
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(settings.getActionBar().isShowing());
        assertEquals("Settings", settings.getActionBar().getTitle());
        // MDIParent reads the local database when it starts, so one is prepared first.
        TestSupport.localDb();
        MDIParent parent = Robolectric.buildActivity(MDIParent.class).setup().get();
        assertEquals("Home", parent.getSupportActionBar().getTitle());
        assertNull(((TextView) Robolectric.buildActivity(Sales_List.class).setup().get().findViewById(R.id.Title)).getHint());
    }

    @Test
    public void messageDialogIsAsWideAsTheScreen() {
        Activity activity = Robolectric.buildActivity(Find_Customer.class).setup().get();
        // A no-op answer callback. Idling shows the dialog and applies its window size.
        MsgBox.YNC(activity, "Hapus Item?", answer -> { });
        shadowOf(Looper.getMainLooper()).idle();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, decor.getWidth());
    }

    /** Each value's column gets at least a sixth of the row, so none is squeezed out at phone width. */
    private static void assertEveryValueHasRoom(View row, int... ids) {
        // Measuring at exactly 360 pixels wide with unconstrained height, then laying out, makes
        // getWidth and getRight hold real values.
        row.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 360, row.getMeasuredHeight());
        for (int id : ids) {
            View value = row.findViewById(id);
            // 60 is a sixth of 360. The resource entry name is the failure message, which names
            // the squeezed column.
            assertTrue(row.getResources().getResourceEntryName(id), value.getWidth() >= 60 && value.getRight() <= 360);
        }
    }

    @Test
    public void listRowsGiveEveryValueRoomAtPhoneWidth() {
        Global.GET_DATE();
        // One invoice numbered for today; both date columns are bound as parameters to Today_Long.
        TestSupport.localDb().execSQL("INSERT INTO JualHead VALUES ('F01" + Global.Today + "001',?,?,'C01','Budi Santoso',"
                + "1150000,5000,1135000,0,'Auto','POS',1,0,'S1','K1',10000,0,150000,0,15000,1)", new Object[]{Global.Today_Long, Global.Today_Long});
        // SalesList is started with an empty intent and shows the invoice in lstDG.
        ListView invoices = Robolectric.buildActivity(SalesList.class, new Intent()).setup().get().findViewById(R.id.lstDG);
        assertEveryValueHasRoom(invoices.getAdapter().getView(0, null, invoices), R.id.NoFaktur, R.id.TglFaktur, R.id.Customer,
                R.id.NamaCustomer, R.id.Subtotal, R.id.Bayar, R.id.Sisa, R.id.Charge, R.id.Uploaded);

        Sales sales = Robolectric.buildActivity(Sales.class).setup().get();
        Map<String, String> line = new HashMap<>();
        // A single empty map is enough, since only the row layout is measured, not its values.
        Sales_Listview_Adapter lines = new Sales_Listview_Adapter(sales, sales, Collections.singletonList(line));
        assertEveryValueHasRoom(lines.getView(0, null, null), R.id.NoFak, R.id.Idx, R.id.KodeBrg, R.id.NamaBrg, R.id.Qty2, R.id.Satuan2,
                R.id.Harga2, R.id.SubTotal, R.id.Qty, R.id.Satuan, R.id.Harga, R.id.HPP, R.id.Discount, R.id.Konversi);
    }
}
