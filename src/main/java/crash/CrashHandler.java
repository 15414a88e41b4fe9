package crash;

import android.util.Log;

/**
 * Logs an uncaught exception, then hands it to the handler that was the default before this one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Captured at construction, so it is whatever default was set when this object was created.
     */
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        // With no earlier default, the crash is only logged.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
