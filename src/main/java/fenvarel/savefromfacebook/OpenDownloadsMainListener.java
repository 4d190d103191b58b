/*
 * Opens the system downloads list from MainActivity, the same screen that the player's
 * OpenDownloadsListener opens.
 */
package fenvarel.savefromfacebook;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

class OpenDownloadsMainListener
    implements android.view.View.OnClickListener
{
	 final MainActivity activity;

    OpenDownloadsMainListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }
}
