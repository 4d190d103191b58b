/*
 * Adds no overrides, so pages keep the default WebViewClient handling and load inside the WebView.
 */
package fenvarel.savefromfacebook;

import android.webkit.WebViewClient;

class MainWebViewClient
extends WebViewClient
{
	final MainActivity activity;


	MainWebViewClient(MainActivity mainactivity)
	{
	    activity = mainactivity;
	}
}
