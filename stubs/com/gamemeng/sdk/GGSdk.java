package com.gamemeng.sdk;

/**
 * Stand-in for the ad-switch service, which is not rebuilt here. It answers "no ads" unless a
 * test's own call has set the answer.
 */
public class GGSdk {

    private static volatile boolean showAd = false;

    public static void setShowAd(boolean show) {
        showAd = show;
    }

    public static boolean adShow(AppInfo appInfo) {
        return showAd;
    }
}
