package fenvarel.savefromfacebook;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes the activity when its interstitial is closed or fails to load, so leaving the app goes
 * ahead whether or not the ad appears.
 */
class ExitAdBackupListener extends AdListener {
    final MainActivity activity;

    ExitAdBackupListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onAdClosed() {
        Log.i("timerr", "Add closed");
        activity.finish();
    }

    public void onAdFailedToLoad(int i) {
        Log.i("timerr", "Add failed to load");
        activity.finish();
    }
}
