// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

/** An ad request; it carries nothing here. */
public class AdRequest {
    /**
     * This builder offers no options, unlike the SDK's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
