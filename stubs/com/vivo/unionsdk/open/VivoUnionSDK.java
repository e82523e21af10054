package com.vivo.unionsdk.open;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the vivo pay (union) SDK, which is not rebuilt here: set-up only logs the app id.
 */
public class VivoUnionSDK {

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i("VivoUnionSDK", "stand-in set up for app " + appId);
    }
}
