package com.valtebex.xsrdsczz.vivo;

/**
 * Ad settings shared by the app. isShowAd holds the ad-switch answer that MyApplication asks the
 * server for at start-up.
 */
public class AdIDs {

    public static volatile boolean isShowAd = false;
}
