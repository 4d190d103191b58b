// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

/** An ad size. */
public class AdSize {
    /**
     * BANNER carries no dimensions here, unlike the SDK's fixed-size banner.
     */
    public static final AdSize BANNER = new AdSize();
}
