package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view; the engine is not rebuilt here. It shows a plain
 * dark placeholder and keeps the state that the host activity hands it.
 */
public class UnityPlayer extends FrameLayout {

    private boolean running = false;
    private boolean quit = false;

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(32, 40, 48));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    public void quit() {
        running = false;
        quit = true;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isQuit() {
        return quit;
    }
}
