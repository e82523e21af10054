package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;

/**
 * Stand-in for the vivo splash ad, which is not rebuilt here (no ad network is reached). Creating
 * it requests an ad; the answer comes on the main thread: "no ad", unless a test's own call to
 * serveAd has given it one, which is then presented and dismissed SHOW_MILLIS later.
 */
public class VivoSplashAd {

    public static final long SHOW_MILLIS = 3000;

    private static boolean adToServe = false;

    /**
     * Makes the next request present an ad.
     */
    public static void serveAd() {
        adToServe = true;
    }

    public VivoSplashAd(Activity activity, String posId, final SplashADListener listener, SplashAdParams params) {
        final boolean hasAd = adToServe;
        adToServe = false;
        Handler handler = new Handler(Looper.getMainLooper());
        if (!hasAd) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(new AdError("no splash ad for position " + posId));
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, SHOW_MILLIS);
    }
}
