/*
 * Checks MyApplication's start-up: analytics is configured before the test body runs, and a second
 * onCreate with the ad switch answering true must store true in AdIDs.isShowAd.
 */
package com.valtebex.xsrdsczz.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gamemeng.sdk.GGSdk;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void setsUpAnalyticsAndStoresTheAdSwitchAnswer() throws InterruptedException {
        // Robolectric has already run MyApplication.onCreate, as Android would.
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.sAppkey);

        GGSdk.setShowAd(true);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        // The flag is polled every 10 ms for up to 5 seconds, since the answer may be stored after
        // onCreate returns; the field's volatile modifier lets this thread see that write.
        long deadline = System.currentTimeMillis() + 5000;
        while (!AdIDs.isShowAd && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(AdIDs.isShowAd);
    }
}
