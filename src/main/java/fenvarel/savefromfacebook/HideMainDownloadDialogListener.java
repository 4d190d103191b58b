/*
 * Hides MainActivity's download dialog while keeping the instance, so DownloadCompleteReceiver can
 * show it again after the next download.
 */
package fenvarel.savefromfacebook;

import android.view.View;

class HideMainDownloadDialogListener
    implements android.view.View.OnClickListener
{
	 final MainActivity activity;

    HideMainDownloadDialogListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        MainActivity.downDialog.hide();
    }
}
