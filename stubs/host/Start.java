/*
 * Host launcher: stands in for Android's launcher and device. It starts the SQL Server stand-in
 * (stubs/sqlserver) on 127.0.0.1, points the app's server preferences at it, launches the launcher
 * activity (Splash) under Robolectric the way Android would, lets its start-up run, and prints the
 * screen: each visible view's id, class, text and enabled state.
 * Run: mvn -B -q test-compile exec:exec@start
 */
package host;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elratix.salesoft.Splash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import sqlserver.TdsServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        TdsServer server = TdsServer.start(0, "SHOPDB", "sa", "sa");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("ip", "127.0.0.1:" + server.getPort()).putString("db", "SHOPDB")
                .putString("un", "sa").putString("password", "sa").putString("instance", "").commit();
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Android runs the main looper by itself; here each round advances Robolectric's paused
        // looper 100 ms and sleeps 50 ms of real time so background threads can post back, 6 s of
        // looper time in all.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Unlike Android, the started activity is never created: only its class name is printed,
        // and the screen printed is the launcher's own.
        Activity shown = splash;
        android.content.Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (next != null) System.out.println("started: " + next.getComponent().getClassName());
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        print(shown.getWindow().getDecorView(), "");
        server.close();
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = String.valueOf(v.getId());
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + (v.isEnabled() ? "" : " [disabled]"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
