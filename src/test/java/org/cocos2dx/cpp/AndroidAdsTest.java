/*
 * Checks that showing the banner writes exactly one log entry under the fixed tag, at error level
 * and with the fixed text, as captured by Robolectric's ShadowLog in place of logcat.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidAdsTest {

    @Test
    public void bannerLogsMarkerAtErrorLevel() {
        AndroidAds.showbannerWanpu();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("&&&&&&&&&&&&&&");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("&&&&&&^^^^^^^%$$$$#@", logs.get(0).msg);
    }
}
