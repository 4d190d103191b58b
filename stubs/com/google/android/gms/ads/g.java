// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

/** The interstitial ad. */
public class g {
    private AdListener listener;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    /** Loads an ad: the listener hears that none came. */
    public void a(d_2 request) {
        if (listener != null) {
            listener.onAdFailedToLoad(3); // no fill
        }
    }

    /** Is an ad loaded? Never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void b() {
    }
}
