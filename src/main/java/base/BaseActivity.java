package base;

import android.app.Activity;
import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base screen; wrapping the context lets the font interceptor registered in MainApplication reach
 * every view the screen inflates.
 */
public class BaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping must happen here, before the base context is attached, so the wrapper is in
        // place before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public void handleBack() {
        finish();
    }
}
