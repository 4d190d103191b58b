package fenvarel.savefromfacebook;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ends the activity after the exit interstitial closes, and also when it fails to load, so a
 * missing ad never holds up the exit.
 */
class ExitAdListener extends AdListener
{
    final MainActivity activity;

    ExitAdListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onAdClosed()
    {
        Log.i("timerr", "Add closed");
        activity.finish();
    }

    public void onAdFailedToLoad(int i)
    {
        Log.i("timerr", "Add failed to load");
        activity.finish();
    }
}
