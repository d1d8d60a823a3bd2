/*
 * Gives subclasses a three-step task: setup on the caller's thread, the work on a shared worker,
 * and the finish back on the main looper. The executor has one thread, so queued tasks finish in
 * the order they were submitted.
 */
package com.elratix.salesoft;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the app's background tasks. execute() runs onPreExecute on the calling (UI) thread, then
 * doInBackground on one shared worker thread (tasks run one after another), then onPostExecute on
 * the UI thread.
 */
public abstract class AsyncTasks {
    /**
     * The thread is a daemon, so a task still queued or running never keeps the process alive.
     */
    private static final ExecutorService Worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AsyncTasks");
        t.setDaemon(true);
        return t;
    });

    public abstract void onPreExecute();

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        // The handler is bound to the main looper whatever thread calls execute, so onPostExecute
        // always runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        onPreExecute();
        Worker.execute(() -> {
            doInBackground();
            handler.post(this::onPostExecute);
        });
    }
}
