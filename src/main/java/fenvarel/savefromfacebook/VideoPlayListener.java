/*
 * Play button of VideoPlayerActivity: it starts the same Downloads intent that
 * PlayVideoListener.playIntent builds, so both screens open the same file.
 */
package fenvarel.savefromfacebook;

import android.view.View;

class VideoPlayListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPlayListener(VideoPlayerActivity videoplayeractivity) {
        activity = videoplayeractivity;
    }

    public void onClick(View view) {
        activity.startActivity(PlayVideoListener.playIntent());
    }
}
