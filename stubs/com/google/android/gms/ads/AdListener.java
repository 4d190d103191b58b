// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

/**
 * Only three callbacks are declared, unlike the SDK's listener, which also has others such as
 * onAdOpened.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
