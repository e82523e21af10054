/*
 * Splash screen that shows a full-screen vivo splash ad and then moves on to the next activity. On
 * Android 6.0 and later it first requests any missing phone, storage and account permissions. It
 * loads the ad only if every requested permission is granted; otherwise it shows a toast and skips
 * straight on. The SDK reports back through the SplashADListener callbacks, and the canJump flag,
 * toggled by onPause, onResume and next, holds the jump back while the activity is in the
 * background. The destination comes from a "jump" meta-data entry and falls back to MainActivity.
 */
package com.valtebex.xsrdsczz.vivo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.gamesdk.common.utils.StringUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SplashADListener {

    private static final String APP_TITLE = "吃鸡英雄";
    private static final String APP_DESC = "求生大作战";

    private static final String LOG_TAG = SplashActivity.class.getSimpleName();

    // 控制当前开屏页面是否可以跳转到主页
    public boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runtime permission checks exist only from API 23 (M); older devices grant permissions at
        // install, so the ad is fetched at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            checkAndRequestPermission();
        } else {
            fetchSplashAD(this, "YOUR_VIVO_SPLASH_POSITION_ID", this);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects every permission not yet granted so they can all be requested in a single call.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 应用写sd卡权限
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.GET_ACCOUNTS);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // 如果需要的权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, "YOUR_VIVO_SPLASH_POSITION_ID", this);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code matched in onRequestPermissionsResult; changing one means
            // changing the other.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied result; an empty array yields true.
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
        // Any other request code, or even a single denial, skips the ad and goes straight on to
        // the next activity.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, "YOUR_VIVO_SPLASH_POSITION_ID", this);
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            goToMainActivity();
        }
    }

    private void fetchSplashAD(Activity activity, String posId, SplashADListener listener) {
        try {
            // A 5000 ms fetch timeout limits how long the SDK waits for an ad; the title and
            // description constants are passed along with the request.
            SplashAdParams.Builder builder = new SplashAdParams.Builder();
            builder.setFetchTimeout(5000);
            builder.setTitle(APP_TITLE);
            builder.setDesc(APP_DESC);
            // The constructor alone starts the load; the object is not kept, and results arrive
            // only through the listener callbacks below.
            new VivoSplashAd(activity, posId, listener, builder.build());
        } catch (Exception e) {
            Log.e(LOG_TAG, String.valueOf(e.getMessage()));
            goToMainActivity();
        }
    }

    @Override
    public void onADDismissed() {
        Log.e(LOG_TAG, "onADDismissed");
        // Dismissal goes through next instead of jumping directly. If it happens while the
        // activity is paused, it only sets canJump, and the jump completes in onResume.
        next();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e(LOG_TAG, "onNoAD:" + adError.getErrorMsg());
        //广告加载失败
        goToMainActivity();
    }

    @Override
    public void onADPresent() {
        Log.e(LOG_TAG, "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.e(LOG_TAG, "onADClicked");
    }

    /**
     * Jumps when the activity is resumed (canJump true); otherwise it records a pending jump for
     * onResume to complete.
     */
    private void next() {
        if (canJump) {
            goToMainActivity();
        } else {
            canJump = true;
        }
    }

    private void goToMainActivity() {
        try {
            // Reads this activity's own manifest meta-data; a "jump" value names the activity
            // class to open by reflection.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            String jump = activityInfo.metaData.getString("jump");
            Log.e(LOG_TAG, "  yy " + jump);
            // A missing or blank value falls back to MainActivity.
            if (!StringUtils.isBlank(jump)) {
                Log.e(LOG_TAG, "  yy22222 ");
                Class<?> cls = Class.forName(jump);
                Intent it = new Intent(this, cls);
                startActivity(it);
                finish();
            } else {
                Log.e(LOG_TAG, "  yy333333 ");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        } catch (ClassNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag while paused defers a dismissal-triggered jump until the next
        // onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means next ran while the activity was paused, so the pending jump
        // completes now. The first resume after onCreate sees false and only sets the flag, so a
        // later dismissal jumps immediately.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    /**
     * Returning true consumes Back and Home key events; every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏页屏蔽返回键和Home键
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }
}
