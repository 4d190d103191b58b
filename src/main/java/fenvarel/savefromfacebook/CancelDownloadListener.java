/*
 * Cancels the shared MainActivity.downloadTask when the dialog it is attached to is cancelled.
 */
package fenvarel.savefromfacebook;

import android.content.DialogInterface;

class CancelDownloadListener
    implements android.content.DialogInterface.OnCancelListener
{
	 final MainActivity activity;

    CancelDownloadListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onCancel(DialogInterface dialoginterface)
    {
        // Once cancelled, the AsyncTask skips onPostExecute, so DownloadTask never enqueues its
        // request.
        MainActivity.downloadTask.cancel(true);
    }
}
