/*
 * Calls the activity's showLoadedAd once the ad this listener is attached to finishes loading, so
 * showing waits for a loaded ad.
 */
package fenvarel.savefromfacebook;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener
{
    final MainActivity activity;

    AdLoadedListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onAdLoaded()
    {
        activity.showLoadedAd();
    }
}
