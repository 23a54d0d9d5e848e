// Stand-in for the walkersoft remote library: work on a background thread whose result is handed to the main thread.
package com.walkersoft.remote;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class RemoteAsyncTask<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private Thread thread;

    /** Runs work off the main thread, then onDone(result) or onError(exception) on the main thread. */
    public RemoteAsyncTask<T> execute(Callable<T> work, Consumer<T> onDone, Consumer<Exception> onError) {
        thread = new Thread(() -> {
            try {
                T result = work.call();
                MAIN.post(() -> {
                    if (!cancelled) onDone.accept(result);
                });
            } catch (Exception e) {
                MAIN.post(() -> {
                    if (!cancelled) onError.accept(e);
                });
            }
        });
        thread.start();
        return this;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel(boolean interrupt) {
        cancelled = true;
        if (interrupt && thread != null) {
            thread.interrupt();
        }
    }
}
