/*
 * Scrolls the main browser back to the vertical offset saved before a reload, always at horizontal
 * position zero.
 */
package fenvarel.savefromfacebook;

class ScrollRestoreRunnable
    implements Runnable
{
   final FaceWebViewClient webClient ;
    
    ScrollRestoreRunnable(FaceWebViewClient webViewClient)
    {
    	webClient = webViewClient;
    }

    public void run()
    {
        MainActivity.face_browser.scrollTo(0, webClient.activity.savedScrollY );
    }
}
