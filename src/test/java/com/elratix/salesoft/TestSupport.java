/*
 * Shared helpers for the Robolectric tests: a local SQLite database with the app's tables, and a
 * TdsServer wired into both the default preferences and Global. They also include readers that
 * flatten server or local query results into strings, view helpers, looper-driving waits, and a
 * Bluetooth printer that records its bytes. waitUntil is the core wait, alternating between
 * running the main looper and sleeping in real time until a condition holds, and onWorker and
 * settle are built on it. The printer pieces share the static printed buffer: pairPrinter resets
 * it and bonds a device, the Printer shadow's socket appends to it, and printedText reads it under
 * the same lock.
 */
package com.elratix.salesoft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import sqlserver.TdsServer;

/** Shared set-up for the job tests: the local tables, the SQL Server stand-in, the printer, the looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The app's local database with CreateSQLiteTable's tables, as Splash leaves it. */
    public static SQLiteDatabase localDb() {
        // Opens the app's Salesoft database, and Create_Table runs on every call, including each
        // local() query.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Salesoft", 0, null);
        new CreateSQLiteTable().Create_Table(db);
        return db;
    }

    /** Starts the SQL Server stand-in and points the server preferences and Global at it. */
    public static TdsServer server() throws Exception {
        // The port is read back with getPort, so whatever port the server listens on is what both
        // the preferences and Global receive.
        TdsServer server = TdsServer.start(0, "SHOPDB", "sa", "secret");
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // The preferences and Global get the same values, so code reading either one reaches this
        // server; instance is stored as an empty string rather than left unset.
        prefs.putString("ip", "127.0.0.1:" + server.getPort()).putString("db", "SHOPDB").putString("un", "sa")
                .putString("password", "secret").putString("instance", "").commit();
        Global.ip = "127.0.0.1:" + server.getPort();
        Global.db = "SHOPDB";
        Global.un = "sa";
        Global.password = "secret";
        Global.instance = "";
        return server;
    }

    /** The server's rows for a query, columns joined by '|', each row ended by ';'. */
    public static String rows(String sql) throws Exception {
        StringBuilder b = new StringBuilder();
        // Connects through the app's SQL_Conn with the settings server() stored, and getString
        // renders each value, so null prints as null.
        try (Connection con = new SQL_Conn().Open(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) b.append(i == 1 ? "" : "|").append(rs.getString(i));
                b.append(";");
            }
        }
        return b.toString();
    }

    /** The local database's rows for a query, columns joined by ',', each row ended by ';'. */
    public static String local(String sql) {
        StringBuilder b = new StringBuilder();
        // Goes through localDb, so it reads the same database file the app writes.
        try (Cursor c = localDb().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : ",").append(c.getString(i));
                b.append(";");
            }
        }
        return b.toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        // Searches from the decor view, which contains every view in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The class of the activity that the given one started last, or null if it started none. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // started activity is reported once.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper (and so the app's background tasks' results) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 15-second limit is measured in real time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round advances the main looper by 10 ms, running posted and delayed work, and
            // the real-time sleep then gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Queues the step on the app's background worker, behind the tasks queued before it, and waits until it has run. */
    public static void onWorker(Runnable step) {
        // A one-element array lets the anonymous class set a flag that the lambda below can read.
        boolean[] done = {false};
        new AsyncTasks() {
            public void onPreExecute() {
            }

            public void doInBackground() {
                step.run();
            }

            public void onPostExecute() {
                done[0] = true;
            }
        }.execute();
        // done flips only in onPostExecute, so this returns only after the step and its
        // post-execute phase have both run.
        waitUntil(() -> done[0]);
    }

    /** Runs the main looper for a while, letting background work finish. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // The condition ignores app state; the main looper simply keeps running for 1.5 seconds of
        // real time.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The bytes written to the paired printer; use with @Config(shadows = TestSupport.Printer.class). */
    public static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Pairs one Bluetooth printer with the device. */
    public static BluetoothDevice pairPrinter() {
        // Resetting first means printedText shows only what was written after pairing.
        printed.reset();
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // The printer becomes the only bonded device the adapter reports.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        // The permission is granted so code checking BLUETOOTH_CONNECT finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        return printer;
    }

    public static String printedText() {
        synchronized (printed) {
            // ISO-8859-1 maps each byte to exactly one character, so control and non-ASCII bytes
            // come through one-for-one.
            return new String(printed.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    /** A paired device whose RFCOMM socket records what is written to it. */
    @Implements(BluetoothDevice.class)
    public static class Printer extends ShadowBluetoothDevice {
        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            // The socket is a Robolectric-made instance, not an actual connection.
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            // The stream subclasses PipedOutputStream but overrides both write forms and flush, so
            // bytes go only to printed and the pipe itself is never connected or used.
            shadowOf(socket).setOutputStream(new PipedOutputStream() {
                @Override
                public void write(int b) {
                    // Each write locks printed, as printedText does, so writes from another thread
                    // never interleave with a read.
                    synchronized (printed) {
                        printed.write(b);
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    synchronized (printed) {
                        printed.write(b, off, len);
                    }
                }

                @Override
                public void flush() {
                }
            });
            return socket;
        }
    }
}
