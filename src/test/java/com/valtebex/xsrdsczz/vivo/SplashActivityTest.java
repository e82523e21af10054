/*
 * Checks the routes out of SplashActivity: with and without a served splash ad, after a partial
 * grant with one denial, while paused, and with a blank jump value. VivoSplashAd.serveAd makes the
 * next request present an ad that is dismissed SHOW_MILLIS later, and without that call the
 * request answers with no ad. Each route must start the expected screen and finish the splash.
 */
package com.valtebex.xsrdsczz.vivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.vivo.mobilead.splash.VivoSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Grants all four permissions the splash checks, so it has nothing to request and goes
     * straight on to the ad.
     */
    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * getNextStartedActivity returns null when nothing was started, and reading its component then
     * throws, so a missing jump fails the test just as a wrong target does.
     */
    private static void assertWentTo(Class<?> target, SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void servedAdIsDismissedThenGoesToJumpTarget() {
        grantAll();
        VivoSplashAd.serveAd();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // idle runs only the tasks due now, so the ad is presented while its dismissal is still
        // SHOW_MILLIS away, and no screen may have started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the clock on by SHOW_MILLIS fires the delayed onADDismissed, which must lead to
        // the jump target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.SHOW_MILLIS));
        assertWentTo(SplashNativeActivity.class, activity);
    }

    @Test
    public void noAdGoesToJumpTarget() {
        grantAll();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // With no ad served, onNoAD is posted for now, so idle alone is enough to reach the jump.
        shadowOf(Looper.getMainLooper()).idle();
        assertWentTo(SplashNativeActivity.class, activity);
    }

    @Test
    public void asksOnlyForMissingPermissionsAndADenialToastsAndGoesOn() {
        // With only READ_PHONE_STATE held, the request must list the other three, in the order the
        // splash checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_EXTERNAL_STORAGE}, asked);

        // Only GET_ACCOUNTS is denied, and that single denial is enough for the toast. The jump is
        // asserted without idling the looper, so it has to happen within the callback itself.
        activity.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        assertWentTo(SplashNativeActivity.class, activity);
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        grantAll();
        VivoSplashAd.serveAd();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause();
        // The dismissal fires while the activity is paused, and the splash must hold the jump
        // rather than start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.SHOW_MILLIS));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The held jump is carried out once the activity resumes.
        controller.resume();
        assertWentTo(SplashNativeActivity.class, controller.get());
    }

    @Test
    public void blankJumpGoesToMainActivity() throws Exception {
        grantAll();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The activity's meta-data is read back, its jump entry is set to a single space, and the
        // changed info is registered with the shadow package manager before the splash is built,
        // so the splash sees that value.
        ActivityInfo info = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(),
                SplashActivity.class), PackageManager.GET_META_DATA);
        info.metaData.putString("jump", " ");
        shadowOf(pm).addOrUpdateActivity(info);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // A whitespace-only jump value falls back to MainActivity instead of SplashNativeActivity.
        assertWentTo(MainActivity.class, activity);
    }

    @Test
    public void backAndHomeKeysAreSwallowed() {
        grantAll();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // A true return means the splash reports the key as handled, for both back and home.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
    }
}
