/*
 * Opens the system list of downloads from the video player, where files queued by DownloadTask
 * appear once DownloadManager has them.
 */
package fenvarel.savefromfacebook;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

class OpenDownloadsListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;

    OpenDownloadsListener(VideoPlayerActivity videoplayeractivity) {
        activity = videoplayeractivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }
}
