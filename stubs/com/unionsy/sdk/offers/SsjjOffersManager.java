// Stand-in for the offer-wall SDK com.unionsy.sdk (an ad service, not served): keeps the points
// balance in memory, from 0; the wall itself can't be had here, so show() only answers onShow().
package com.unionsy.sdk.offers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unionsy.sdk.OnSsjjAdsListener;

public class SsjjOffersManager {
    private static final int ERROR_POINTS_NOT_ENOUGH = 1;

    private static int sPointsBalance;
    private static OnSsjjAdsListener sOnSsjjAdsListener;

    /** Applies the change and answers on the main thread, after this call has returned. */
    public static void changePoints(final int pointsChange, final OnPointsChangeListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int pointsBalance = changePointsSync(pointsChange);
                if (pointsBalance == -1) {
                    listener.onFail(ERROR_POINTS_NOT_ENOUGH);
                } else {
                    listener.onPointsChange(pointsChange, pointsBalance);
                }
            }
        });
    }

    /** Returns the new balance, or -1 when the change would take it below 0. */
    public static int changePointsSync(int pointsChange) {
        if (sPointsBalance + pointsChange < 0) {
            return -1;
        }
        sPointsBalance += pointsChange;
        return sPointsBalance;
    }

    public static String getErrorString(int errorCode) {
        return errorCode == ERROR_POINTS_NOT_ENOUGH ? "积分不足" : "未知错误";
    }

    public static void show(Activity activity, OnPointsChangeListener onPointsChangeListener,
            OnSsjjAdsListener onSsjjAdsListener, boolean flag, int number) {
        show(activity, onPointsChangeListener, onSsjjAdsListener);
    }

    public static void show(Activity activity, OnPointsChangeListener onPointsChangeListener,
            OnSsjjAdsListener onSsjjAdsListener) {
        sOnSsjjAdsListener = onSsjjAdsListener;
        onSsjjAdsListener.onShow();
    }

    public static void hide() {
        if (sOnSsjjAdsListener != null) {
            sOnSsjjAdsListener.onDismiss();
        }
    }
}
