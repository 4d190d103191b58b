/*
 * Shows a full-screen interstitial from the UI thread when AdTimerTask posts it, on every third
 * tick while the activity is in the foreground; any exception from the ad calls is swallowed.
 */
package fenvarel.savefromfacebook;

import android.util.Log;

class AdCheckRunnable
    implements Runnable
{
     final AdTimerTask timerTask;

    AdCheckRunnable(AdTimerTask adtimertask)
    {
        timerTask = adtimertask;
    }

    public void run()
    {
        try
        {
            // Example: ticks 3, 6 and 9 pass this test, while ticks 1, 2 and 4 do nothing.
            if(0 == timerTask.activity.adTimerTicks % 3 && timerTask.activity.isInForeground())
            {
                Log.i("timerr", "Show full screen ad");
                timerTask.activity.interstitialAd.loadAd(timerTask.activity.adRequestBuilder.build());
                timerTask.activity.interstitialAd.show();
            }
        }
        catch(Exception exception) { }
    }
}
