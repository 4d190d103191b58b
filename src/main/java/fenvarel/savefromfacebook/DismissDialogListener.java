/*
 * Cancels the clicked dialog, which also runs any OnCancelListener set on it before the dialog is
 * dismissed.
 */
package fenvarel.savefromfacebook;

import android.content.DialogInterface;

class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{
	 final MainActivity activity;

    DismissDialogListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
