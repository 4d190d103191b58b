/*
 * Turns a tap on a WebView into a download flow. ACTION_DOWN stores the start point on the
 * activity. ACTION_UP measures how far the finger moved and hit-tests the tapped element. For an
 * .mp4 link it derives a file name and a download URL into MainActivity statics, then opens the
 * video activity through videoIntent. YouTube or Vimeo links open in the external WebView instead.
 */
package fenvarel.savefromfacebook;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;

class VideoTouchListener
    implements android.view.View.OnTouchListener
{
    final MainActivity activity;

    VideoTouchListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // handled becomes true only in the YouTube/Vimeo branch; returning false lets the WebView
        // process the touch as well.
        boolean handled = false;
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The start point lives on the activity because DOWN and UP arrive in separate calls,
            // and both points are made non-negative the same way.
            activity.touchStartX = motionevent.getX();
            activity.touchStartY = motionevent.getY();
            if(activity.touchStartX < 0.0F)
                activity.touchStartX = -1F * activity.touchStartX;
            if(activity.touchStartY < 0.0F)
                activity.touchStartY = -1F * activity.touchStartY;
            Log.i("fastface", "ACTION_DOWN");
        }
        try
        {
            if(motionevent.getAction() == MotionEvent.ACTION_UP)
            {
                float x = motionevent.getX();
                float y = motionevent.getY();
                if(x < 0.0F)
                    x = -1F * x;
                if(y < 0.0F)
                    y *= -1F;
                // Example: down at (100, 200) and up at (130, 280) give xDiff 30 and yDiff 80, so
                // the gesture is cancelled.
                float xDiff = activity.touchStartX - x;
                float yDiff = activity.touchStartY - y;
                if(xDiff < 0.0F)
                    xDiff = -1F * xDiff;
                if(yDiff < 0.0F)
                    yDiff = -1F * yDiff;
                Log.i("fastface", "Difference Xdiff = " + xDiff + "   Ydiff = " + yDiff);
                // a finger that moved too far is a scroll, not a tap
                if(xDiff > 60F || yDiff > 60F)
                {
                    Log.i("fastface", "Canceled");
                    return handled;
                }
                // getExtra holds the URL of the element under the touch. A null value makes the
                // contains call below throw, and the outer catch logs it before false is returned.
                WebView.HitTestResult hitTestResult = ((WebView)view).getHitTestResult();
                try
                {
                    activity.lastVideoUrl = hitTestResult.getExtra();
                    hitTestResult.getType();
                }
                catch(Exception exception)
                {
                    Log.e("fastface", "Exception in getExtra");
                    return handled;
                }
                Log.i("fastface", "faceVideoUrl is " + activity.lastVideoUrl);
                if(activity.lastVideoUrl.contains(".mp4"))
                {
                    try
                    {
                        // The cookie for homeUrl is read before decoding, so if decoding throws,
                        // the raw URL is kept and the cookie is already set.
                        activity.lastCookie = MainActivity.getCookieFromAppCookieManager(activity.homeUrl);
                        activity.lastVideoUrl = URLDecoder.decode(activity.lastVideoUrl, "UTF-8");
                    }
                    catch(Exception exception)
                    {
                        Log.e("fastface", "Exception " + exception.toString());
                    }
                    Log.i("fastface", "faceVideoUrl is " + activity.lastVideoUrl);
                    // split takes a regular expression, so the dot matches any character, and
                    // parts[0] is everything before the first match. Example:
                    // .../video/clip1.mp4?x=1 gives .../video/clip1, which then yields clip1 as
                    // the file name.
                    String parts[] = activity.lastVideoUrl.split(".mp4");
                    // After a successful decode, %2F remains only where the text was encoded twice
                    // or decoding failed; then the path pieces are split on the encoded slash.
                    if(parts[0].contains("%2F"))
                        parts = parts[0].split("%2F");
                    else
                        parts = parts[0].split("/");
                    MainActivity.videoFileName = parts[parts.length - 1];
                    Log.i("fastface", "fileName is " + MainActivity.videoFileName);
                    // A fresh task is stored up front so CancelDownloadListener has one to cancel;
                    // StartDownloadListener replaces it when the download begins.
                    MainActivity.downloadTask = new DownloadTask(activity);
                    // Example: player?src=X.mp4&source=feed gives X.mp4&source=feed, and the
                    // &source cut below leaves X.mp4. Only the text between the first and any
                    // second src= is kept.
                    if(activity.lastVideoUrl.contains("src="))
                        MainActivity.videoUrl = activity.lastVideoUrl.split("src=")[1];
                    else
                        MainActivity.videoUrl = activity.lastVideoUrl;
                    if(activity.lastVideoUrl.contains("&source"))
                    {
                        MainActivity.videoUrl = MainActivity.videoUrl.split("&source")[0];
                        Log.i("fastface", "new faceVideoUrl is " + MainActivity.videoUrl);
                    }
                    // videoIntent starts only after videoUrl and videoFileName are set, because
                    // ShowRenameListener and StartDownloadListener read them.
                    activity.startActivity(activity.videoIntent);
                }
                else if(activity.lastVideoUrl.contains("youtube.com") || activity.lastVideoUrl.contains("vimeo.com"))
                {
                    // Shows the external WebView dialog and loads the link in it;
                    // HideExternalWebViewListener hides the dialog again.
                    MainActivity.externalWebView.show();
                    activity.externalBrowser.loadUrl(activity.lastVideoUrl);
                    handled = true;
                }
            }
        }
        catch(Exception exception1)
        {
            Log.e("fastface", "Exception is " + exception1.toString());
        }
        return handled;
    }
}
