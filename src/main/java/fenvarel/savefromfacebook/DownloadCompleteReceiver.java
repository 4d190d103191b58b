/*
 * Reacts to a finished-download broadcast with a toast and a follow-up dialog, chosen by whether
 * the video player has been closed.
 */
package fenvarel.savefromfacebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class DownloadCompleteReceiver extends BroadcastReceiver {
	 final MainActivity activity;

	    public DownloadCompleteReceiver(MainActivity mainactivity)
	    {
	        activity = mainactivity;
	    }
    @Override
    public void onReceive(Context context, Intent intent) {
    	try
    	{
    		Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
    	
// isVidActFinished is set by CloseVideoListener; while the player is still open, its own static
// dialog is shown instead.
if(MainActivity.isVidActFinished)
{
	MainActivity.downDialog.show();
}
else
{
	VideoPlayerActivity.downDialog.show();
}



}

		catch (Exception e) {
			Log.i("fastface" , "Exception2 : "  + e.toString());
		}
    	
    	
    }
}
