// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

/** An ad size. */
public class e {
    public static final e a = new e();
}
