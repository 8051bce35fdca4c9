/*
 * Checks that a launch after the first one starts no download, then opens the main screen after
 * 500 ms and finishes the splash.
 */
package com.example.hxhcheckapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Before
    public void notFirstRun() {
        // the first run downloads a file, so the tests start from a later launch
        PrefsHolder.getPreferences(RuntimeEnvironment.getApplication()).edit().clear()
                .putBoolean("check_isFirstRun", false).commit();
    }

    @Test
    public void laterLaunchOpensMainScreenAfterHalfASecond() {
        SplashScreenActivity a = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // downloadExecutor stays null when no first-run download is started.
        assertNull(a.downloadExecutor);
        // At 400 ms nothing has started yet; another 100 ms reaches 500 ms, when the main screen
        // is started.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivityWithNav.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once the main screen has been started.
        assertEquals(true, a.isFinishing());
    }
}
