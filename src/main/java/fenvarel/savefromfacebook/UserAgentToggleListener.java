/*
 * Switches the main browser between two user agents and reloads the current page, arming
 * FaceWebViewClient to scroll back afterwards.
 */
package fenvarel.savefromfacebook;

import android.widget.CompoundButton;

class UserAgentToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final MainActivity activity;

    UserAgentToggleListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
    {
        activity.isFirstLoad = true;
        if(isChecked)
            MainActivity.face_browser.getSettings().setUserAgentString(activity.userAgent);
        else
            MainActivity.face_browser.getSettings().setUserAgentString(activity.defaultUserAgent);
        // This is read before loadUrl so the offset comes from the page still on screen;
        // ScrollRestoreRunnable applies it after the reload.
        activity.savedScrollY = MainActivity.face_browser.getScrollY();
        MainActivity.face_browser.loadUrl(MainActivity.face_browser.getUrl());
    }
}
