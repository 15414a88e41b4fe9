/*
 * At process start, stores the application object and its context in static fields, registers a
 * ViewPump interceptor that applies the Calligraphy default font from the fontPath attribute, and
 * installs a CrashHandler for uncaught exceptions on every thread.
 */
package com.sylabex.tebaklagu;

import android.app.Application;
import android.content.Context;

import com.sylabex.app.tebaklagu.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import crash.CrashHandler;

import io.github.inflationx.viewpump.ViewPump;

public class MainApplication extends Application {

    // Singleton instance
    public static MainApplication instance;

    // Application context
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // These statics are only assigned here, so reading them before Application.onCreate gives
        // null.
        instance = this;
        appContext = getApplicationContext();

        // Build our font interceptor
        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/sniglet.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );

        // Register it with ViewPump
        ViewPump.init(ViewPump.builder().addInterceptor(interceptor).build());

        // Send uncaught exceptions to the crash handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
