// Stand-in for the offer-wall SDK com.unionsy.sdk (an ad service, not served): the points callbacks.
package com.unionsy.sdk.offers;

public interface OnPointsChangeListener {
    void onPointsChange(int pointsChange, int pointsBalance);

    void onFail(int errorCode);
}
