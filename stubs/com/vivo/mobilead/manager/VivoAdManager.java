package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vivo ad SDK's manager, which is not rebuilt here: set-up only logs the app id.
 */
public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        Log.i("VivoAdManager", "stand-in set up for app " + appId);
    }
}
