package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

/**
 * Stand-in for the vivo native-ad loader, which is not rebuilt here (no ad network is reached).
 * loadAd answers on the main thread: "no ad", unless a test's own call to serveAds has given it
 * a list (possibly empty) for the next load.
 */
public class VivoNativeAd {

    private static List<NativeResponse> adsToServe = null;

    public static void serveAds(List<NativeResponse> ads) {
        adsToServe = ads;
    }

    private final String posId;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        final List<NativeResponse> ads = adsToServe;
        adsToServe = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ads == null) {
                    listener.onNoAD(new AdError("no native ad for position " + posId));
                } else {
                    listener.onADLoaded(ads);
                }
            }
        });
    }
}
