/*
 * Keeps page navigation inside the WebView, and restores the saved scroll offset once a reload
 * started by UserAgentToggleListener finishes.
 */
package fenvarel.savefromfacebook;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FaceWebViewClient extends WebViewClient{	
	 final MainActivity activity;

	    FaceWebViewClient(MainActivity mainactivity)
	    {
	        activity = mainactivity;
	    }
	
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		Log.i("fastfaced","shouldOverrideUrlLoading");
		
		
		// Links containing .mp4 are consumed without loading anything; any other link loads in
		// this view and sets isLoading.
		if (url.contains(".mp4")) { 
		    Log.i("fastfaced","FALSE");

		 return true;
		   
		  } else {
		   Log.i("fastfaced","TRUE");
			  view.loadUrl(url);
			  activity.isLoading = true;
		   return true;
		  }
		 
	}
	
	
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	      activity.isLoading = false;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
// The scroll is restored only when isLoading is false and isFirstLoad is still set. Clearing
// isFirstLoad limits this to one restore per toggle, and the restore runs 500 ms after the page
// finishes.
if(!activity.isLoading && activity.isFirstLoad){
	Log.i("fastfaced","!isRedirected   scrollHeight = " + activity.savedScrollY);				
	 MainActivity.face_browser.postDelayed(new ScrollRestoreRunnable(this), 500);
	activity.isFirstLoad = false;
}
}


}
