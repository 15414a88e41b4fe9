/*
 * Robolectric test that the how-to-play screen fills its description view with the rules text.
 */
package com.sylabex.tebaklagu.Feature.howplay;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sylabex.app.tebaklagu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowplayActivityTest {
    @Test
    public void showsTheRules() {
        HowplayActivity activity = Robolectric.buildActivity(HowplayActivity.class).setup().get();
        String rules = ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString();
        // Only the opening words of the Indonesian rules text are checked, so the rest of the text
        // can change.
        assertTrue(rules.startsWith("Kamu akan diperdengarkan"));
    }
}
