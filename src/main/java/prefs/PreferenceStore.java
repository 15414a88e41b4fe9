package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer settings of the game, all in one preferences file.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // Every instance reads and writes this one file, so values put through one are visible to
        // the others.
        this.preferences = context.getSharedPreferences("tebaklagu", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when the key was never stored.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but later reads see the new value at once.
        preferences.edit().putInt(key, value).apply();
    }
}
