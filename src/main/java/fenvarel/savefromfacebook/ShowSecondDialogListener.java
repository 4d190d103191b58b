/*
 * Swaps the clicked dialog for MainActivity.rateDialog: the rate dialog is shown first, then the
 * current one is cancelled.
 */
package fenvarel.savefromfacebook;

import android.content.DialogInterface;

class ShowSecondDialogListener
    implements android.content.DialogInterface.OnClickListener
{
	 final MainActivity activity;

    ShowSecondDialogListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        MainActivity.rateDialog.show();
        dialoginterface.cancel();
    }
}
