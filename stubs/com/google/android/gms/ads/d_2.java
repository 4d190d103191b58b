// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

/** The ad request builder; a request carries nothing here, so it is the builder itself. */
public class d_2 {
    public d_2 a() {
        return this;
    }
}
