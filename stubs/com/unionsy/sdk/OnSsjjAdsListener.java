// Stand-in for the offer-wall SDK com.unionsy.sdk (an ad service, not served): the wall's open and close callbacks.
package com.unionsy.sdk;

public interface OnSsjjAdsListener {
    void onShow();

    void onShowFailed();

    void onDismiss();
}
