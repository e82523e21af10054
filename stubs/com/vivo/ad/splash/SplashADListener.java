package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the vivo ad SDK's splash callbacks.
 */
public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();
}
