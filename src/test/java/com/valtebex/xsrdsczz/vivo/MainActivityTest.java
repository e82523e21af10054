/*
 * Drives MainActivity through its lifecycle with an ActivityController and reads the UnityPlayer
 * flags to check that each activity step reached the player.
 */
package com.valtebex.xsrdsczz.vivo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void hostsThePlayerAndHandsItTheLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first child of the content frame as the player that setContentView installed.
        UnityPlayer player = (UnityPlayer) content.getChildAt(0);
        assertTrue(player.isFocused());
        assertTrue(player.isRunning());

        controller.pause();
        assertFalse(player.isRunning());
        controller.resume();
        assertTrue(player.isRunning());

        // Destroy is reached through pause and stop, in Android's order, and quit is checked only
        // after it.
        controller.pause().stop().destroy();
        assertTrue(player.isQuit());
    }
}
