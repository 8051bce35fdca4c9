/*
 * Drives the splash screen under Robolectric through its privacy-consent paths, and reads and
 * resets the consent flag through the preferences held by ValueHolder3. On a first run the screen
 * shows a dialog. Its positive button stores the flag and starts MainActivity, and its negative
 * button finishes the screen without starting anything. Once the flag is stored, a new splash
 * shows no dialog and starts MainActivity within the 600 ms the test advances the main looper.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ValueHolder3;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Before
    public void clearPreferences() {
        // the preferences holder is a process-wide singleton, so each test starts from a first run
        ((SharedPreferences) ValueHolder3.getInstance(RuntimeEnvironment.getApplication()).value).edit().clear().commit();
    }

    @Test
    public void firstRunAsksForPrivacyConsentAndAgreeOpensMain() {
        // setup() takes the activity through create, start and resume, so the consent dialog
        // already exists when privacyDialog is read.
        SplashScreenActivity a = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog dialog = a.privacyDialog;
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted to the main thread before the stored flag and the
        // started activity are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(((SharedPreferences) ValueHolder3.getInstance(a).value).getBoolean("privacy_policy_accepted", false));
        // The shadow records the intents this activity started, and getNextStartedActivity takes
        // the oldest of them.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void acceptedConsentSkipsDialogAndDeclineClosesApp() {
        SplashScreenActivity first = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        first.privacyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(first.isFinishing());
        // Declining finishes the splash without recording any intent, so getNextStartedActivity
        // returns null.
        assertNull(shadowOf(first).getNextStartedActivity());

        ((SharedPreferences) ValueHolder3.getInstance(first).value).edit().putBoolean("privacy_policy_accepted", true).commit();
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With the flag already true, no dialog is built and privacyDialog stays null.
        assertNull(again.privacyDialog);
        // Advancing the main-looper clock by 600 ms lets a start that the splash schedules within
        // that time run before the check.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
