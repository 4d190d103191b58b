/*
 * Opens the rename dialog prefilled with the file name that VideoTouchListener took from the video
 * URL, with all text selected so typing replaces it.
 */
package fenvarel.savefromfacebook;

import android.util.Log;
import android.view.View;

class ShowRenameListener implements android.view.View.OnClickListener
{
    final VideoPlayerActivity activity;
    
    ShowRenameListener(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
    }

    public void onClick(View view)
    {
        Log.i("fastface", "setOnClickListener");
        VideoPlayerActivity.renameDialog.show();
        // StartDownloadListener later reads the edited text from this field.
        activity.renameField.setText(MainActivity.videoFileName);
        activity.renameField.setSelectAllOnFocus(true);
        activity.renameField.selectAll();
    }
}
