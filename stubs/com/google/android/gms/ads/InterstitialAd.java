// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

/** The interstitial ad. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads an ad: the listener hears that none came. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            // This is called synchronously inside loadAd; the SDK reports the outcome later,
            // asynchronously.
            listener.onAdFailedToLoad(3); // no fill
        }
    }

    /** Is an ad loaded? Never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }
}
