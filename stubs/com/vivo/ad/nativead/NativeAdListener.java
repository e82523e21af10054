package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native-ad callbacks.
 */
public interface NativeAdListener {

    void onADLoaded(List<NativeResponse> nativeResponses);

    void onNoAD(AdError adError);
}
