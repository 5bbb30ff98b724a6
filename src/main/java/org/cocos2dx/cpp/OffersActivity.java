/*
 * Screen for a points offer wall run through SsjjOffersManager. onCreate binds six buttons to one
 * shared click listener, caches the message view and spend field, then queries the balance. Points
 * are read or changed by sending a signed delta to changePoints: zero queries, a negative value
 * spends. The result comes back through onPointsChangeListener, which writes the text into tvMsg,
 * so tvMsg must be assigned before any request is sent. The synchronous helpers call
 * changePointsSync instead and treat a returned -1 as failure.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltanix.crazy.R;
import com.unionsy.sdk.OnSsjjAdsListener;
import com.unionsy.sdk.offers.OnPointsChangeListener;
import com.unionsy.sdk.offers.SsjjOffersManager;

public class OffersActivity extends Activity {
    private static final String TAG = OffersActivity.class.getSimpleName();
    private TextView tvMsg;
    private EditText edtSpend;

    /** 积分墙打开与关闭的回调 */
    private OnSsjjAdsListener mOnSsjjAdsListener = new OnSsjjAdsListener() {

        @Override
        public void onShow() {
            Log.i(TAG, "打开积分墙");
        }

        @Override
        public void onShowFailed() {
            Log.i(TAG, "积分墙已打开，但加载失败");
        }

        @Override
        public void onDismiss() {
            Log.i(TAG, "关闭积分墙");
        }

    };

    /**
     * 积分改变回调
     */
    private OnPointsChangeListener onPointsChangeListener = new OnPointsChangeListener() {

        @Override
        public void onPointsChange(int pointsChange, int pointsBalance) {
            // Builds the message from the delta's sign: change 5 with balance 20 gives "您已奖励
            // 5积分，剩余 20积分", while a zero change from a query gives "您剩余 20积分".
            String msg = "";
            if (pointsChange > 0) {
                msg += "您已奖励 " + pointsChange + "积分，";
            } else if (pointsChange < 0) {
                // The delta is negated for display, so a change of -3 shows as 3 points spent.
                msg += "您已消费 " + (-pointsChange) + "积分，";
            } else {
                msg += "您";
            }
            msg += "剩余 " + pointsBalance + "积分";
            tvMsg.setText(msg);
            Log.i(TAG, "onPointsChange, " + msg);
        }

        @Override
        public void onFail(int errorCode) {
            Log.i(TAG, "onPointsChange, onFail, " + errorCode + ", "
                    + SsjjOffersManager.getErrorString(errorCode));
            tvMsg.setText("操作失败。code = " + errorCode + ", "
                    + SsjjOffersManager.getErrorString(errorCode));
        }
    };

    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each id handled here must have been given this listener in onCreate, or its case
            // never runs.
            switch (v.getId()) {
            case R.id.btn_query:
                tvMsg.setText("正在查询...");
                queryPoints();
                break;

            case R.id.btn_point_spend:
                tvMsg.setText("正在消费...");
                int pointSpend;
                try {
                    // Empty or non-numeric input throws NumberFormatException; the catch shows the
                    // failure text and leaves the switch before any points are spent.
                    pointSpend = Integer.valueOf(edtSpend.getText().toString());
                } catch (NumberFormatException e) {
                    tvMsg.setText("操作失败！");
                    break;
                }
                spendPoints(pointSpend);
                break;
            case R.id.btn_show1:
                // The four show buttons pass every pairing of the flag (true/false) and the number
                // (1/2) to the SDK's show call.
                SsjjOffersManager.show(OffersActivity.this,
                        onPointsChangeListener, mOnSsjjAdsListener, true, 1);
                break;
            case R.id.btn_show2:
                SsjjOffersManager.show(OffersActivity.this,
                        onPointsChangeListener, mOnSsjjAdsListener, false, 1);
                break;
            case R.id.btn_show3:
                SsjjOffersManager.show(OffersActivity.this,
                        onPointsChangeListener, mOnSsjjAdsListener, true, 2);
                break;
            case R.id.btn_show4:
                SsjjOffersManager.show(OffersActivity.this,
                        onPointsChangeListener, mOnSsjjAdsListener, false, 2);
                break;
            default:
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        findViewById(R.id.btn_show1).setOnClickListener(onClick);
        findViewById(R.id.btn_show2).setOnClickListener(onClick);
        findViewById(R.id.btn_show3).setOnClickListener(onClick);
        findViewById(R.id.btn_show4).setOnClickListener(onClick);
        findViewById(R.id.btn_point_spend).setOnClickListener(onClick);
        findViewById(R.id.btn_query).setOnClickListener(onClick);
        // The view lookups come before queryPoints below, so tvMsg is set by the time its callback
        // arrives.
        tvMsg = findViewById(R.id.tv_msg);
        edtSpend = findViewById(R.id.edt_point_spend);

        // Fills in the balance as soon as the screen opens.
        queryPoints();
    }

    /**
     * 显示积分墙
     */
    private void showOffers() {
        SsjjOffersManager
                .show(this, onPointsChangeListener, mOnSsjjAdsListener);
    }

    /**
     * 隐藏积分墙
     */
    private void hideOffers() {
        SsjjOffersManager.hide();
    }

    /**
     * 异步查询积分
     */
    private void queryPoints() {
        // A zero delta leaves the balance unchanged and only reports it through the callback.
        int pointsChange = 0;
        SsjjOffersManager.changePoints(pointsChange, onPointsChangeListener);
    }

    /**
     * 同步查询积分
     */
    private void queryPointsSync() {
        int pointsChange = 0;
        changePointsSync(pointsChange);
    }

    /**
     * 异步消耗积分
     */
    private void spendPoints(int pointsSpend) {
        // Spending is a negative delta, so spending 10 sends -10.
        int pointsChange = -pointsSpend;
        SsjjOffersManager.changePoints(pointsChange, onPointsChangeListener);
    }

    /**
     * 同步消耗积分
     */
    private void spendPointsSync(int pointsSpend) {
        int pointsChange = -pointsSpend;
        changePointsSync(pointsChange);
    }

    /**
     * 同步修改并查询积分
     */
    private void changePointsSync(int pointsChange) {
        String msg = "";
        // Blocks until the SDK answers and returns the new balance; -1 is read as failure.
        int pointsBalance = SsjjOffersManager.changePointsSync(pointsChange);
        if (pointsBalance == -1) {
            msg = "操作失败！";
        } else {
            // Only negative deltas get the spent wording; zero or positive deltas show just the
            // remaining balance, unlike the async callback, which also reports rewards.
            if (pointsChange < 0) {
                msg += "您已消费 " + (-pointsChange) + "积分，";
            } else {
                msg += "您";
            }
            msg += "剩余 " + pointsBalance + "积分";
        }

        tvMsg.setText(msg);
        Log.i(TAG, "changePointsSync, " + msg);
    }

}
