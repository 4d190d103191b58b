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
    public void processHTML(String s)
    {
        Log.i("fastface", "content received");
        activity.parseVideoLink(s);
        Log.i("fastface", "java 5 ");
    }

     final MainActivity activity;
}
