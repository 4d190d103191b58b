/*
 * A plain WebChromeClient that only keeps the MainActivity passed to it.
 */
package fenvarel.savefromfacebook;

import android.webkit.WebChromeClient;

class ExternalChromeClient
extends WebChromeClient
{
	final MainActivity activity;


	ExternalChromeClient(MainActivity mainactivity)
	{
	    activity = mainactivity;
	}
}
