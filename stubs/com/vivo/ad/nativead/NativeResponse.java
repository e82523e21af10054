package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for one native ad of the vivo ad SDK: it holds what its maker gives it and counts the
 * exposures and clicks that the screen reports.
 */
public class NativeResponse {

    private final int adType;
    private final String title;
    private final String desc;
    private final String imgUrl;
    private final String iconUrl;
    private final Bitmap adLogo;
    private final int appStatus;
    private int exposures;
    private int clicks;

    public NativeResponse(int adType, String title, String desc, String imgUrl, String iconUrl,
                          Bitmap adLogo, int appStatus) {
        this.adType = adType;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.iconUrl = iconUrl;
        this.adLogo = adLogo;
        this.appStatus = appStatus;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    /**
     * In the vivo SDK this reports the exposure to its ad service; this stub only counts it, as
     * onClicked does with clicks.
     */
    public void onExposured(View view) {
        exposures++;
    }

    public void onClicked(View view) {
        clicks++;
    }

    public int getExposures() {
        return exposures;
    }

    public int getClicks() {
        return clicks;
    }
}
