package com.elratix.salesoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateSQLiteTableTest {

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) names.add(c.getString(1));
        }
        return names;
    }

    @Test
    public void createsTheLocalTablesAndRunsAgainWithoutChange() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Salesoft", 0, null);
        assertTrue(new CreateSQLiteTable().Create_Table(db));
        // The second run must return true on tables that already exist. The checks below then show
        // it added no columns.
        assertTrue(new CreateSQLiteTable().Create_Table(db));

        List<String> barang = columns(db, "Barang");
        assertEquals(17, barang.size());
        assertEquals("Kode", barang.get(0));
        assertEquals("Baru", barang.get(16));
        assertEquals(21, columns(db, "JualDetail").size());
        // The list comparison requires the same names in the same order.
        assertEquals(columns(db, "JualDetail"), columns(db, "JualDetailTemp"));
        assertTrue(columns(db, "Users").size() > 0);
        assertTrue(columns(db, "Customer").size() > 0);
    }
}
