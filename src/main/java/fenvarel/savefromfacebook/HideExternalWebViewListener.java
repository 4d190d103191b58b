/*
 * Hides the external WebView dialog that VideoTouchListener shows for YouTube or Vimeo links,
 * keeping it for the next link.
 */
package fenvarel.savefromfacebook;

import android.view.View;

class HideExternalWebViewListener
    implements android.view.View.OnClickListener
{
	 final MainActivity activity;

    HideExternalWebViewListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        MainActivity.externalWebView.hide();
    }
}
