/*
 * Walks the chain of screens in a loop. It builds the activity named by the current intent and
 * answers its latest permission request. It then runs the main-looper tasks already due and
 * follows whatever intent that screen started next. The walk ends when a screen starts nothing,
 * and the last screen built must be MainActivity.
 */
package com.valtebex.xsrdsczz.vivo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * The start: runs the app as Android would (mvn test -Dtest=AppStart). Robolectric creates
 * MyApplication from the manifest; the launcher activity is found through the launch intent, each
 * permission request is granted, and each screen runs to its end until the game screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            // The class named by the intent's component is loaded and narrowed to Activity;
            // asSubclass throws ClassCastException for a class that is not one.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, post-create, resume and visible, so the screen's own
            // start-up logic has run before it is inspected.
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("Screen reached: " + cls.getSimpleName());
            // Only the most recent request is read, so a screen that asks twice gets only its last
            // request answered here.
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request != null) {
                System.out.println("  granted: " + Arrays.toString(request.requestedPermissions));
                // Without this, getNextStartedActivity below would return the dialog's intent
                // rather than the screen the activity moves on to.
                shadowOf(screen).clearNextStartedActivities(); // the permission dialog
                // Granting in the shadow application first keeps later checkSelfPermission calls
                // in line with the all-granted result array handed to the screen.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // Runs the main-looper tasks that are due now, such as posted ad callbacks, so the
            // screen can start its successor before it is queried.
            shadowOf(Looper.getMainLooper()).idle();
            // Null when the screen started nothing, which ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        ViewGroup content = screen.findViewById(android.R.id.content);
        System.out.println("Game screen shows: " + content.getChildAt(0).getClass().getName());
        assertTrue(screen instanceof MainActivity);
    }
}
