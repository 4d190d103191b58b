/*
 * Starts downloading the tapped video under the name typed into the rename dialog, storing the
 * name, extension and task in MainActivity statics.
 */
package fenvarel.savefromfacebook;

import android.util.Log;
import android.view.View;

class StartDownloadListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;

    StartDownloadListener(VideoPlayerActivity videoplayeractivity) {
        activity = videoplayeractivity;
    }

    public void onClick(View view) {
        try {
            MainActivity._videoName = activity.renameField.getText().toString();
            // A new task is created each time, since an AsyncTask instance can be executed only
            // once.
            MainActivity.downloadTask = new DownloadTask(activity);
            Log.i("fastface", "f3");
            VideoPlayerActivity.renameDialog.hide();
            MainActivity.videoExtension = ".mp4";
            // The argument order matches what DownloadTask expects: URL, name, extension.
            MainActivity.downloadTask.execute(MainActivity.videoUrl, MainActivity._videoName, MainActivity.videoExtension);
        } catch (Exception exception) {
            Log.i("fastface", "Exception: " + exception.toString());
        }
    }
}
