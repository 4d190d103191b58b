/*
 * Counts ad timer ticks on the activity and hands each tick to the UI thread as an
 * AdCheckRunnable, which decides whether to show an ad.
 */
package fenvarel.savefromfacebook;

import android.util.Log;

class AdTimerTask
    implements Runnable
{
     final MainActivity activity;

    AdTimerTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void run()
    {
        activity.adTimerTicks++;
        Log.i("timerr", "Time elapsed   _fullscreenAdIndex = " + activity.adTimerTicks);
        activity.runOnUiThread(new AdCheckRunnable(this));
    }
}
