/*
 * Robolectric tests of the app as launched. They check the application class taken from the
 * manifest, and the menu screen showing the stored best score in the bundled font. They also check
 * the crash handler found as the default, which must log and then pass the exception on.
 */
package com.sylabex.tebaklagu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.sylabex.app.tebaklagu.R;
import com.sylabex.tebaklagu.Feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import crash.CrashHandler;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import prefs.PreferenceStore;

/** Starts the app as Android does: the manifest's application, then the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void menuShowsTheBestScoreInTheAppFont() {
        assertSame(MainApplication.class, RuntimeEnvironment.getApplication().getClass());
        // Stored before the screen is built, so the menu reads 12 under the key "score" when it
        // starts.
        new PreferenceStore(RuntimeEnvironment.getApplication()).putInt("score", 12);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView score = activity.findViewById(R.id.tvScore);
        assertEquals("12", score.getText().toString());
        // The same object is expected, so the view must hold exactly the typeface the loader gives
        // for that asset path.
        assertSame(TypefaceUtils.load(activity.getAssets(), "fonts/sniglet.ttf"), score.getTypeface());
    }

    @Test
    public void crashesAreLoggedThenHandedToThePreviousHandler() {
        Thread.UncaughtExceptionHandler registered = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(registered instanceof CrashHandler);
        Throwable[] seen = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
        try {
            RuntimeException crash = new RuntimeException("boom");
            new CrashHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, seen[0]);
        } finally {
            // Puts the application's handler back so later tests still find it.
            Thread.setDefaultUncaughtExceptionHandler(registered);
        }
    }
}
