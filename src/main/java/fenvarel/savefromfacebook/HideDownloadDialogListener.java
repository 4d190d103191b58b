/*
 * Hides the player's download dialog instead of dismissing it, so DownloadCompleteReceiver can
 * show the same dialog again later.
 */
package fenvarel.savefromfacebook;

import android.view.View;

class HideDownloadDialogListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;

    HideDownloadDialogListener(VideoPlayerActivity videoplayeractivity) {
        activity = videoplayeractivity;
    }

    public void onClick(View view) {
        VideoPlayerActivity.downDialog.hide();
    }
}
