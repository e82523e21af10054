/*
 * Initialises the analytics, payment and ad SDKs in turn on the main thread when the process
 * starts. It then asks a server, on a background thread, whether ads should be shown. The answer
 * is written to the static AdIDs.isShowAd flag, so any code that reads the flag before that thread
 * finishes sees its earlier value. The request carries device and app details gathered through
 * Utils.
 */
package com.valtebex.xsrdsczz.vivo;

import android.app.Application;

import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        initUmengSDK();
        initVivoPaySdk();
        initVivoAdSdk();
        configShowAd();
    }

    private void initVivoPaySdk() {
        VivoUnionSDK.initSdk(this, PayConfig.APP_ID, false);
    }

    private void initUmengSDK() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // SDK logging follows the shared debug switch, so it is off whenever DebugUtil.IS_DEBUG is
        // false.
        UMConfigure.setLogEnabled(DebugUtil.IS_DEBUG);
        UMConfigure.setEncryptEnabled(true);
        // Tags analytics sessions with the game scenario type.
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
    }

    private void initVivoAdSdk() {
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_AD_APP_ID");
    }

    /**
     * 初始化广告控制
     */
    private void configShowAd() {
        // The server query runs on a plain background thread so onCreate returns without waiting
        // for it; nothing joins the thread or waits for its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdIDs.isShowAd = getShowAdToServer();
                DebugUtil.e(TAG, "初始化广告控制：" + AdIDs.isShowAd);
            }
        }).start();
    }

    /**
     * Builds an AppInfo from the IMEI, the fixed channel tag "cq", the package name, device brand,
     * OS version and version code, and returns GGSdk.adShow's boolean verdict for it.
     */
    private boolean getShowAdToServer() {
        AppInfo appInfo = new AppInfo();
        appInfo.setImei(Utils.getIMEI(this));
        appInfo.setChannel("cq");
        appInfo.setApkName(getApplicationInfo().packageName);
        appInfo.setPhoneType(Utils.getDeviceBrand());
        appInfo.setOsVersion(Utils.getSystemVersion());
        appInfo.setVersionCode(Utils.getVersionCode(this));
        return GGSdk.adShow(appInfo);
    }
}
