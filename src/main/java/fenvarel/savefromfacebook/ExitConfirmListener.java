/*
 * On confirmation, saves the activity's preferences before finishing it, then cancels the dialog
 * that was clicked.
 */
package fenvarel.savefromfacebook;

import android.content.DialogInterface;

class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.savePreferences();
        activity.finish();
        dialoginterface.cancel();
    }
}
