/*
 * Splash screen built from a vivo native ad that is drawn into this app's own layout. After a
 * permission check like the plain splash's, limited to phone state and storage, it loads one
 * native ad and keeps the first response. That ad fills either a web-style container (ad type 1)
 * or an app-download card (ad type 2), and the activity reports exposure and forwards taps as
 * clicks. A 10-second countdown, the close button, an empty or failed load, or a denied permission
 * each lead to MainActivity. The static instance field lets the timer callback reach the activity.
 */
package com.valtebex.xsrdsczz.vivo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.ArrayList;
import java.util.List;

public class SplashNativeActivity extends Activity implements NativeAdListener {

    private static final String LOG_TAG = SplashNativeActivity.class.getSimpleName();

    protected Context mContext;
    protected Activity mActivity;
    /**
     * Set in onCreate and used by the timer and goToMainActivity to finish the activity; a newer
     * instance overwrites it.
     */
    private static SplashNativeActivity instance = null;
    protected AQuery mAQuery;
    // 应用下载类广告的容器
    private ViewGroup mAppDownloadAdView;
    /**
     * Container for web-style ads (type 1); it stays hidden unless showAD picks the web layout.
     */
    private ViewGroup mWebSiteAdView;
    private VivoNativeAd mVivoNativeAd;
    /**
     * First ad from the latest load; it is null until onADLoaded, and onClickBg checks it before
     * use.
     */
    private NativeResponse adItem;

    private TextView mTimeTextView;  // 跳过和倒计时
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = SplashNativeActivity.this;
        this.mActivity = SplashNativeActivity.this;
        instance = this;

        setContentView(R.layout.activity_native_splash);

        mAppDownloadAdView = findViewById(R.id.app_layout);
        mWebSiteAdView = findViewById(R.id.adwebViewContainer);

        // The web container is hidden up front, before any ad has chosen a layout.
        mWebSiteAdView.setVisibility(View.GONE);
        mTimeTextView = findViewById(R.id.timeTv);
        mAQuery = new AQuery(this);

        // 检验权限并申请缺失权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchNativeSplashAD();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 应用写sd卡权限
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 如果需要的权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchNativeSplashAD();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Uses the same 1024 request code that onRequestPermissionsResult checks.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denial; an empty results array counts as granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Anything other than the 1024 request with every permission granted skips the ad and goes
        // to MainActivity.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchNativeSplashAD();
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            goToMainActivity();
        }
    }

    private void fetchNativeSplashAD() {
        // The native ad object is created once and reused, so repeat calls only trigger another
        // loadAd.
        if (mVivoNativeAd == null) {
            mVivoNativeAd = new VivoNativeAd(mActivity, "YOUR_VIVO_SPLASH_POSITION_ID", this);
        }
        mVivoNativeAd.loadAd();
    }

    private void showAD() {
        // Does nothing when no ad is held. Ad types other than 1 and 2 get neither a layout nor a
        // countdown, only the close handler at the end.
        if (adItem != null) {

            DebugUtil.e(LOG_TAG, "展示原生广告: AdType=" + adItem.getAdType() + ", Desc=" + adItem.getDesc());

            // 网址类广告
            if (adItem.getAdType() == 1) {
                mWebSiteAdView.setVisibility(View.VISIBLE);
                mAppDownloadAdView.setVisibility(View.GONE);
                // Each pass through this branch adds a full-size image view to the web container.
                // The image is loaded from the ad's image URL through AQuery, with memory caching
                // off and file caching on.
                ImageView largeImage = new ImageView(this);
                largeImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                largeImage.setBackgroundResource(R.drawable.native_bg_splash_feed_ad_container);
                // 拉伸图片填满布局
                largeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                mWebSiteAdView.addView(largeImage);

                mAQuery.id(largeImage).image(adItem.getImgUrl(), false, true);
                //上报广告曝光
                adItem.onExposured(mWebSiteAdView);
                // Both the web container and the outer native_ad_container forward taps to the ad
                // as clicks.
                mAQuery.id(R.id.adwebViewContainer).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //上报广告点击事件
                        adItem.onClicked(v);
                    }
                });
                mAQuery.id(R.id.web_ad_logo).image(adItem.getAdLogo());
                mAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //上报广告点击事件
                        adItem.onClicked(v);
                    }
                });
                // The countdown starts only after the ad is drawn and its exposure has been
                // reported.
                timeDown(mTimeTextView);
            } else if (adItem.getAdType() == 2) {
                // 应用下载类广告
                mAppDownloadAdView.setVisibility(View.VISIBLE);
                mWebSiteAdView.setVisibility(View.GONE);
                // icon和标题
                if (!TextUtils.isEmpty(adItem.getIconUrl())) {
                    mAQuery.id(R.id.app_icon_view).image(adItem.getIconUrl(), false, true).getView().setVisibility(View.VISIBLE);
                    mAQuery.id(R.id.app_title_view).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
                    //描述
                    mAQuery.id(R.id.app_desc_view).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
                } else {
                    mAQuery.id(R.id.app_icon_view).image(R.drawable.ic_launcher);
                    mAQuery.id(R.id.app_title_view).text(R.string.app_name);
                    mAQuery.id(R.id.app_desc_view).getView().setVisibility(View.GONE);
                }
                //上报广告曝光
                adItem.onExposured(mAppDownloadAdView);
                //appStatus：0未安装，1已安装
                switch (adItem.getAPPStatus()) {
                    case 0:
                        //未安装状态，设置为立即安装的按钮样式
                        mAQuery.id(R.id.install_btn).image(R.mipmap.install_bn_normal_bg_img);
                        break;
                    case 1:
                        //已安装状态，设置为打开按钮样式
                        mAQuery.id(R.id.install_btn).image(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal);
                        break;
                    default:
                        mAQuery.id(R.id.install_btn).image(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal);
                        break;
                }
                // 广告Logo
                mAQuery.id(R.id.app_ad_logo).image(adItem.getAdLogo());
                // The card, the outer container and the install button all report taps as ad
                // clicks.
                mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });
                mAQuery.id(R.id.native_ad_container).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });
                mAQuery.id(R.id.install_btn).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adItem.onClicked(v);
                    }
                });
                timeDown(mTimeTextView);
            }
            // Close is wired for every ad type. It goes to MainActivity and finishes this
            // activity, whose onDestroy then cancels any running countdown.
            mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 隐藏原生广告区域
                    findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                    goToMainActivity();
                }
            });
        }
    }

    /**
     * Forwards a background tap to the current ad as a click. Before an ad is loaded, a tap does
     * nothing.
     */
    public void onClickBg(View view){
        if (adItem != null) {
            adItem.onClicked(view);
        }
    }

    private void timeDown(final TextView textView) {
        // Counts down 10000 ms with a 10 ms tick. The label shows whole seconds rounded up: at
        // 9500 ms left, 9500/1000 + 1 = 10; at 999 ms left it shows 1.
        timer = new CountDownTimer(10000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(String.valueOf(millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // Reaches the activity through the static instance rather than an enclosing
                // reference and moves on to MainActivity when time runs out.
                instance.goToMainActivity();
                textView.setClickable(true);
            }
        };
        timer.start();
    }

    /**
     * Starts MainActivity and finishes the activity held in instance.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        instance.finish();
    }

    @Override
    public void onADLoaded(List<NativeResponse> nativeResponses) {
        // Only the first response is used; a null or empty list is handled like a failed load.
        if (nativeResponses != null && nativeResponses.size() > 0) {
            this.adItem = nativeResponses.get(0);
            showAD();
            DebugUtil.e(LOG_TAG, "原生广告加载成功");
        } else {
            goToMainActivity();
            DebugUtil.e(LOG_TAG, "返回广告列表为空");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        DebugUtil.e(LOG_TAG, "onNoAD:" + adError);
        //广告加载失败
        goToMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no countdown was ever started; cancelling stops a running one from
        // calling onFinish after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
