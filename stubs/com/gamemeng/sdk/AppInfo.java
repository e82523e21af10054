package com.gamemeng.sdk;

/**
 * Replacement for the ad-switch SDK's request data: the device and build that the query describes.
 */
public class AppInfo {

    private String imei;
    private String channel;
    private String apkName;
    private String phoneType;
    private String osVersion;
    private int versionCode;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
