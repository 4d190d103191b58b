/*
 * Asks the update server in the background whether a newer package exists. If so, it stores the
 * package name on the activity and shows dialog 1 on the UI thread through ShowDialogRunnable.
 * isMarketInstall records whether the marker was found, and a network failure leaves it unchanged.
 */
package fenvarel.savefromfacebook;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class CheckUpdateTask extends AsyncTask
{
    final MainActivity activity;

    CheckUpdateTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    protected Boolean checkForUpdate(String params[])
    {
        try
        {
            // The host comes from the update.server system property, with a built-in default.
            String response = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(System.getProperty("update.server", "https://app-server.example") + "/application.php?i=APP_ID_PLACEHOLDER")).getEntity());
            if(response.contains("NEED_UP_SAVE_FROM_FACE"))
            {
                try
                {
                    // Example: a reply of NEED_UP_SAVE_FROM_FACE000savefromfb000pkg.name yields
                    // packageName pkg.name.
                    params = response.split("000savefromfb000");
                    activity.packageName = params[1];
                    Log.i("MyLogs", "newPackName " + activity.packageName);
                    MainActivity.runOnUI(new ShowDialogRunnable(this));
                }
                catch(Exception exception)
                {
                    Log.e("fastface", "error in MainActivity.runOnUI  \n" + exception.toString());
                }
                // This is set even when the split or the dialog step fails, because it sits
                // outside the inner try.
                activity.isMarketInstall = true;
            } else
            {
                activity.isMarketInstall = false;
            }
        }
        catch(Exception exception1)
        {
            Log.e("fastface", "error in CheckUpdateTask \n" + exception1.toString());
        }
        return null;
    }

    protected Object doInBackground(Object params[])
    {
        return checkForUpdate(null);
    }
}
