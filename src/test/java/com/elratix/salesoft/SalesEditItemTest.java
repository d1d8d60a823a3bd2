/*
 * Seeds two sale lines in JualDetailTemp and shows them through Sales_Listview_Adapter. Pressing
 * one line's edit button must set Sales.EditItem and start Sales_Edit_Item, and the editor is then
 * built from that intent. One test switches the unit to a multi-price unit, changes quantity and
 * discount, and checks the rewritten row. The other checks that delete removes a line only after a
 * yes.
 */
package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sales_Edit_Item, opened by the edit button of a Sales_Listview_Adapter line. */
@RunWith(RobolectricTestRunner.class)
public class SalesEditItemTest {
    /**
     * The invoice number shared by both seeded lines, also used to read them back in order.
     */
    private static final String N = "F01250101001";
    private SQLiteDatabase db;
    private Sales_Edit_Item edit;

    @Before
    public void setUp() {
        db = TestSupport.localDb();
        // Positional insert filling every JualDetailTemp column; the bound values are number,
        // index, item code, name, per-piece cost, price, quantity and subtotal, with Satuan2 PCS
        // and Konversi 1 fixed.
        String line = "INSERT INTO JualDetailTemp VALUES (?,?,'2025-01-01',1,?,?,?,?,0,?,'PCS',0,?,0,'U1','L1',0,0,'PCS',1,0)";
        db.execSQL(line, new Object[]{N, 1, "B01", "Sabun Mandi", 4000, 5000, 3, 15000});
        db.execSQL(line, new Object[]{N, 2, "B02", "Teh Botol", 2000, 3000, 6, 18000});
        // Gives B01 two extra units, PAK for 6 and BOX for 12, so its unit list in the editor has
        // three entries.
        db.execSQL("INSERT INTO Barang_Multi_Harga (Kode,Qty_Min,Keterangan) VALUES ('B01',6,'PAK'),('B01',12,'BOX')");
    }

    /** The sale's lines in a Sales_Listview_Adapter; presses the edit button of one line and opens the editor. */
    private void editLine(int position) {
        // The adapter takes pre-formatted strings, so numbers go through the default-locale
        // NumberFormat and appear grouped, as in "5,000".
        NumberFormat f = NumberFormat.getInstance();
        List<Map<String, String>> rows = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT * FROM JualDetailTemp WHERE NoFak=? ORDER BY Idx", new String[]{N});
        while (c.moveToNext()) {
            Map<String, String> m = new HashMap<>();
            for (String k : new String[]{"NoFak", "Idx", "KodeBrg", "NamaBrg", "Satuan", "Satuan2"}) m.put(k, c.getString(c.getColumnIndex(k)));
            for (String k : new String[]{"Qty", "HPP", "Discount", "Konversi"}) m.put(k, f.format(c.getDouble(c.getColumnIndex(k))));
            double konversi = c.getDouble(c.getColumnIndex("Konversi"));
            // Qty2 and Harga2 are quantity and price in the second unit; with Konversi 1 they
            // equal Qty and Harga, e.g. 3 and @5,000 for B01.
            m.put("Qty2", f.format(c.getDouble(c.getColumnIndex("Qty")) / konversi));
            m.put("Harga", f.format(c.getDouble(c.getColumnIndex("Harga"))));
            m.put("Harga2", "@" + f.format(c.getDouble(c.getColumnIndex("Harga")) * konversi));
            m.put("SubTotal", f.format(c.getDouble(c.getColumnIndex("SubTotal"))));
            rows.add(m);
        }
        c.close();
        Activity sales = Robolectric.buildActivity(Activity.class).setup().get();
        // The same plain Activity is passed for both constructor arguments, so the editor intent
        // can be read from its shadow.
        Sales_Listview_Adapter adapter = new Sales_Listview_Adapter(sales, sales, rows);
        assertEquals(2, adapter.getCount());
        adapter.getView(position, null, null).findViewById(R.id.btnEditItem).performClick();
        assertTrue(Sales.EditItem);
        Intent next = shadowOf(sales).getNextStartedActivity();
        assertEquals(Sales_Edit_Item.class.getName(), next.getComponent().getClassName());
        edit = Robolectric.buildActivity(Sales_Edit_Item.class, next).setup().get();
    }

    private String text(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    @Test
    public void unitQuantityAndDiscountAreWrittenBackToTheLine() {
        editLine(0);
        assertEquals("B01", text(R.id.txtKodeBrg));
        assertEquals("3", text(R.id.txtQty));
        assertEquals("5,000", text(R.id.txtHarga));
        AutoCompleteTextView unit = edit.findViewById(R.id.txtSatuan);
        assertEquals(3, unit.getAdapter().getCount());
        unit.setText("BOX", false);
        // Position 2 is BOX, so the shown price becomes 5,000 × 12 = 60,000 per box.
        unit.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals("60,000", text(R.id.txtHarga));
        ((EditText) edit.findViewById(R.id.txtQty)).setText("2");
        ((EditText) edit.findViewById(R.id.txtDisc)).setText("1000");
        // Two boxes at 60,000 less 1,000 each: 120,000 − 2,000 = 118,000.
        assertEquals("118,000", text(R.id.txtSubTotalItem));
        edit.findViewById(R.id.btnSave).performClick();

        assertTrue(edit.isFinishing());
        // The row is saved in pieces: Qty 2 × 12 = 24 with the per-piece Harga 5000 kept. SubTotal
        // is the gross 120,000, Discount the per-unit 1,000 and SubDiscount 2 × 1,000. SubHPP is
        // 24 × 4,000 = 96,000.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualDetailTemp WHERE Idx=1 AND Qty=24 AND Harga=5000"
                + " AND Konversi=12 AND Satuan2='BOX' AND SubTotal=120000 AND Discount=1000 AND SubDiscount=2000 AND SubHPP=96000", null));
        // The other line keeps its values, so the save touches only the edited index.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualDetailTemp WHERE Idx=2 AND Qty=6 AND SubTotal=18000", null));
    }

    @Test
    public void aLineIsDeletedOnlyAfterYes() {
        editLine(1);
        assertEquals("Teh Botol", text(R.id.txtNamaBrg));
        edit.findViewById(R.id.btnDelete).performClick();
        // No closes the question without deleting and leaves the editor open with both rows
        // intact.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertFalse(edit.isFinishing());
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualDetailTemp", null));

        edit.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(edit.isFinishing());
        // Yes removes only the edited Teh Botol line and finishes the editor, leaving B01.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM JualDetailTemp", null));
        assertEquals("B01", DatabaseUtils.stringForQuery(db, "SELECT KodeBrg FROM JualDetailTemp", null));
    }
}
