/*
 * Sends a web page's file-upload request to MainActivity: the page's callback is stored on the
 * activity, and a picker for any content type is started for a result that the activity hands back
 * to that callback.
 */
package fenvarel.savefromfacebook;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

class BrowserChromeClient extends WebChromeClient
{
    final MainActivity activity;

    BrowserChromeClient(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
    {
        activity.filePathCallback = uploadMsg;
        // Request code 1 is the code the activity's result handling must match; the picker accepts
        // any MIME type.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 1);
    }
}
