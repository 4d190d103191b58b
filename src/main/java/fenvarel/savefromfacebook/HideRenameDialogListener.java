/*
 * Hides the rename dialog without dismissing it, so ShowRenameListener can reopen the same
 * instance with a new file name.
 */
package fenvarel.savefromfacebook;

import android.view.View;

class HideRenameDialogListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;

    HideRenameDialogListener(VideoPlayerActivity videoplayeractivity) {
        activity = videoplayeractivity;
    }

    public void onClick(View view) {
        VideoPlayerActivity.renameDialog.hide();
    }
}
