/*
 * Checks the native-ad splash screen. show hands VivoNativeAd a list for the next load, grants two
 * permissions, builds the screen and runs the due tasks, so the posted onADLoaded or onNoAD has
 * already run. The cases cover a type 1 ad shown in the web container with a countdown to
 * MainActivity, and type 2 app ads whose title, description and button art depend on icon, image
 * and status. They also cover the exits: close, empty list, no ad and a denied permission.
 * Exposures and clicks are read from NativeResponse counters.
 */
package com.valtebex.xsrdsczz.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashNativeActivityTest {

    /**
     * A loopback address; the tests only rely on whether a URL is null or set.
     */
    private static final String IMG = "http://127.0.0.1:9/ad.png";

    private static SplashNativeActivity show(List<NativeResponse> ads) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VivoNativeAd.serveAds(ads);
        SplashNativeActivity activity = Robolectric.setupActivity(SplashNativeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A type 2 app ad with IMG as its icon and no logo; only the image URL and the app status
     * change from case to case.
     */
    private static NativeResponse appAd(String imgUrl, int appStatus) {
        return new NativeResponse(2, "Ad title", "Ad desc", imgUrl, IMG, null, appStatus);
    }

    private static void assertWentToMain(SplashNativeActivity activity) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads which drawable resource the install button was given, by way of its shadow drawable.
     */
    private static int imageResId(SplashNativeActivity activity) {
        ImageView button = activity.findViewById(R.id.install_btn);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void webLinkAdIsShownReportedAndCountedDownToMain() {
        // Type 1 with an image and no icon or logo; this ad is expected in the web container, not
        // the app layout.
        NativeResponse ad = new NativeResponse(1, "Ad title", "Ad desc", IMG, null, null, 0);
        SplashNativeActivity activity = show(Collections.singletonList(ad));
        ViewGroup web = activity.findViewById(R.id.adwebViewContainer);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app_layout).getVisibility());
        // The screen is expected to append an ImageView as the web container's last child.
        assertTrue(web.getChildAt(web.getChildCount() - 1) instanceof ImageView);
        assertEquals(1, ad.getExposures());

        // One click on the container and one on its grandparent must each reach onClicked, which
        // gives the count of 2.
        web.performClick();
        ((View) web.getParent().getParent()).performClick();
        assertEquals(2, ad.getClicks());

        // After 2.5 s the countdown label must read 8. Eight more seconds must then be enough for
        // it to run out and open MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("8", ((TextView) activity.findViewById(R.id.timeTv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertWentToMain(activity);
    }

    @Test
    public void appAdWithoutImageShowsItsOwnIconTitleAndDescription() {
        NativeResponse ad = appAd(null, 0);
        SplashNativeActivity activity = show(Collections.singletonList(ad));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adwebViewContainer).getVisibility());
        assertEquals("Ad title", ((TextView) activity.findViewById(R.id.app_title_view)).getText().toString());
        assertEquals("Ad desc", ((TextView) activity.findViewById(R.id.app_desc_view)).getText().toString());
        // This button art is expected for an app ad with no image and status 0.
        assertEquals(R.mipmap.install_bn_normal_bg_img, imageResId(activity));
        assertEquals(1, ad.getExposures());

        // Clicks on the button, the app layout and the ad container each reach onClicked, which
        // gives the count of 3.
        activity.findViewById(R.id.install_btn).performClick();
        activity.findViewById(R.id.app_layout).performClick();
        activity.findViewById(R.id.native_ad_container).performClick();
        assertEquals(3, ad.getClicks());
    }

    @Test
    public void appAdWithImageKeepsItsTitleAndOneWithoutIconShowsTheAppsName() {
        // Of the two ads served, the expected title, visible description and button art are those
        // of an ad with an image and status 1, which differ from the no-image, status-0 case
        // above.
        SplashNativeActivity activity = show(Arrays.asList(appAd(IMG, 1), appAd(null, 0)));
        assertEquals("Ad title", ((TextView) activity.findViewById(R.id.app_title_view)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_desc_view).getVisibility());
        assertEquals(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal, imageResId(activity));

        // An app ad with an image but no icon: the title must show app_name instead of the ad's
        // own title, and the description must be hidden.
        SplashNativeActivity noIcon = show(Collections.singletonList(
                new NativeResponse(2, "Ad title", "Ad desc", IMG, null, null, 0)));
        assertEquals(noIcon.getString(R.string.app_name),
                ((TextView) noIcon.findViewById(R.id.app_title_view)).getText().toString());
        assertEquals(View.GONE, noIcon.findViewById(R.id.app_desc_view).getVisibility());
    }

    @Test
    public void closeEmptyListNoAdAndDenialGoToMain() {
        SplashNativeActivity closed = show(Collections.singletonList(appAd(null, 0)));
        // Close hides the ad container and opens MainActivity without any looper idling.
        closed.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, closed.findViewById(R.id.native_ad_container).getVisibility());
        assertWentToMain(closed);

        // An empty list leads to MainActivity just as no ad does.
        assertWentToMain(show(Collections.<NativeResponse>emptyList()));
        // With a null list the next load answers onNoAD. The click on the container's parent comes
        // before the idle, and the screen must still end at MainActivity.
        VivoNativeAd.serveAds(null);
        SplashNativeActivity noAd = Robolectric.setupActivity(SplashNativeActivity.class);
        ((View) noAd.findViewById(R.id.native_ad_container).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertWentToMain(noAd);

        // The earlier grant of this permission is withdrawn before the screen is built. The test
        // then answers code 1024 with a denial directly and expects the toast and still
        // MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashNativeActivity denied = Robolectric.setupActivity(SplashNativeActivity.class);
        denied.onRequestPermissionsResult(1024, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        assertWentToMain(denied);
    }
}
