/*
 * Yes button of the update dialog: it opens the store page for activity.packageName. UpdateTest
 * shows this field holding the new package that the update check received.
 */
package fenvarel.savefromfacebook;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateYesListener
    implements android.content.DialogInterface.OnClickListener
{
	 final MainActivity activity;

    UpdateYesListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=" + activity.packageName)));
    }
}
