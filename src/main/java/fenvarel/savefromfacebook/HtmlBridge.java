/*
 * Exposes processHTML to the page's JavaScript and forwards the HTML it receives to the activity's
 * parseVideoLink. Calls through such a bridge arrive on a WebView background thread, not the UI
 * thread.
 */
package fenvarel.savefromfacebook;

import android.util.Log;
import android.webkit.JavascriptInterface;

class HtmlBridge
{

    HtmlBridge(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @JavascriptInterface
    public void processHTML(String html)
    {
        Log.i("fastface", "content received");
        activity.parseVideoLink(html);
        Log.i("fastface", "java 5 ");
    }

     final MainActivity activity;
}
