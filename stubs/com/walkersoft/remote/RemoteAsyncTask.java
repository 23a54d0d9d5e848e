// Stand-in for the walkersoft remote library: work on a background thread whose result is handed to the main thread.
package com.walkersoft.remote;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class RemoteAsyncTask<T> {
    private volatile boolean cancelled;
    private Thread thread;

    /** Runs work off the main thread, then onDone(result) or onError(exception) on the main thread. */
    public RemoteAsyncTask<T> execute(Callable<T> work, Consumer<T> onDone, Consumer<Exception> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        thread = new Thread(() -> {
            try {
                T result = work.call();
                main.post(() -> {
                    if (!cancelled) onDone.accept(result);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (!cancelled) onError.accept(e);
                });
            }
        });
        thread.start();
        return this;
    }

    public void cancel(boolean interrupt) {
        cancelled = true;
        if (interrupt && thread != null) {
            thread.interrupt();
        }
    }
}
