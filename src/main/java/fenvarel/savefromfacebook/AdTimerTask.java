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
        activity.retryCount = 1 + activity.retryCount;
        Log.i("timerr", (new StringBuilder("Time elapsed   _fullscreenAdIndex = ")).append(activity.retryCount).toString());
        activity.runOnUiThread(new AdCheckRunnable(this));
    }
}
