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
        activity.adTimerTicks = 1 + activity.adTimerTicks;
        Log.i("timerr", (new StringBuilder("Time elapsed   _fullscreenAdIndex = ")).append(activity.adTimerTicks).toString());
        activity.runOnUiThread(new AdCheckRunnable(this));
    }
}
