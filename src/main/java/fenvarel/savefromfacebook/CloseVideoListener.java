/*
 * Stops and tears down the player's video view, then marks the video activity as finished so
 * DownloadCompleteReceiver shows MainActivity's dialog instead of the player's, and closes the
 * player.
 */
package fenvarel.savefromfacebook;

import android.view.View;

class CloseVideoListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;

    CloseVideoListener(VideoPlayerActivity videoplayeractivity) {
        activity = videoplayeractivity;
    }

    public void onClick(View view) {
        activity.videoView.stopPlayback();
        activity.videoView.destroyDrawingCache();
        MainActivity.isVidActFinished = true;
        activity.finish();
    }
}
