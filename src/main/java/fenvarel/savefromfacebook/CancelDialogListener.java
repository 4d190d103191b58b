/*
 * Closes the clicked dialog with cancel rather than dismiss, so any OnCancelListener set on that
 * dialog also runs.
 */
package fenvarel.savefromfacebook;

import android.content.DialogInterface;

class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{
	final MainActivity activity;
    
    CancelDialogListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
