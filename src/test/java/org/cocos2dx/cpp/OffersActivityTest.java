/*
 * Drives the launcher activity's points screen against the in-memory SDK stub. Each test first
 * sets the stub's static balance, launches through OffersStart.launch, clicks buttons and reads
 * the status text view. Answers that the stub posts to the main looper only appear after idle(),
 * so several tests check the status both before and after draining.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.soltanix.crazy.R;
import com.unionsy.sdk.offers.OnPointsChangeListener;
import com.unionsy.sdk.offers.SsjjOffersManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OffersActivityTest {

    /** The SDK keeps its balance for the whole run: bring it to the given number. */
    private static void setBalance(int points) {
        // changePointsSync(0) leaves the balance as it is and returns it, so the outer call adds
        // the difference: with 12 held, setBalance(7) adds -5 and leaves 7.
        SsjjOffersManager.changePointsSync(points - SsjjOffersManager.changePointsSync(0));
    }

    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString();
    }

    private static String spend(Activity activity, String points) {
        ((EditText) activity.findViewById(R.id.edt_point_spend)).setText(points);
        activity.findViewById(R.id.btn_point_spend).performClick();
        // The status is read before the looper is drained, so it holds whatever the click set at
        // once, not the SDK's later answer.
        return status(activity);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as the callback that changePoints posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsBalance() throws Exception {
        setBalance(7);
        // launch already drains the looper, so the balance shown at start is final here.
        assertEquals("您剩余 7积分", status(OffersStart.launch()));
    }

    @Test
    public void queryShowsNewBalance() throws Exception {
        setBalance(0);
        Activity activity = OffersStart.launch();
        // Changes the balance behind the activity's back, so only the query can show the new 12.
        SsjjOffersManager.changePointsSync(12);
        activity.findViewById(R.id.btn_query).performClick();
        assertEquals("正在查询...", status(activity));
        idle();
        assertEquals("您剩余 12积分", status(activity));
    }

    @Test
    public void spendLowersBalance() throws Exception {
        setBalance(50);
        Activity activity = OffersStart.launch();
        assertEquals("正在消费...", spend(activity, "30"));
        idle();
        assertEquals("您已消费 30积分，剩余 20积分", status(activity));
    }

    @Test
    public void spendFailures() throws Exception {
        setBalance(50);
        Activity activity = OffersStart.launch();
        // Empty and non-numeric input fail at once, and draining the looper must not replace that
        // text.
        for (String text : new String[] {"", "abc"}) {
            assertEquals("操作失败！", spend(activity, text));
            idle();
            assertEquals("操作失败！", status(activity));
        }
        // 51 exceeds the balance of 50, so the stub's changePointsSync returns -1 and the listener
        // gets onFail with the not-enough code. The regex splits out that code and its text, which
        // must match getErrorString.
        spend(activity, "51");
        idle();
        Matcher failure = Pattern.compile("操作失败。code = (-?\\d+), (.*)").matcher(status(activity));
        assertTrue(status(activity), failure.matches());
        assertEquals(SsjjOffersManager.getErrorString(Integer.parseInt(failure.group(1))), failure.group(2));
        // A failed spend leaves the balance unchanged.
        assertEquals(50, SsjjOffersManager.changePointsSync(0));
    }

    @Test
    public void rewardShowsPointsGiven() throws Exception {
        setBalance(5);
        Activity activity = OffersStart.launch();
        // The activity's private listener is read by reflection so the test can feed it a reward
        // as the SDK would: 5 + 10 gives 15.
        Field field = OffersActivity.class.getDeclaredField("onPointsChangeListener");
        field.setAccessible(true);
        SsjjOffersManager.changePoints(10, (OnPointsChangeListener) field.get(activity));
        idle();
        assertEquals("您已奖励 10积分，剩余 15积分", status(activity));
    }

    @Test
    public void offerWallOpensAndCloses() throws Exception {
        Activity activity = OffersStart.launch();
        activity.findViewById(R.id.btn_show1).performClick();
        // The stub's show kept the activity's ads listener, so hide calls its onDismiss, and the
        // last two log entries must be the show message then the dismiss message.
        SsjjOffersManager.hide();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OffersActivity");
        assertEquals("打开积分墙", logs.get(logs.size() - 2).msg);
        assertEquals("关闭积分墙", logs.get(logs.size() - 1).msg);
    }
}
