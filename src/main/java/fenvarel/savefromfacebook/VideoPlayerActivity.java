/*
 * Plays MainActivity.videoUrl in a VideoView with standard media controls, and offers its own
 * rename-then-download and download-finished dialogs. onCreate clears
 * MainActivity.isVidActFinished and onPause sets it again, so the flag tracks whether this screen
 * is in front. onDestroy dismisses both dialogs so they do not outlive the activity window.
 */
package fenvarel.savefromfacebook;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 
 * Video player activity
 *
 */
public class VideoPlayerActivity extends Activity {

	VideoView videoView;
	Button downloadVideoButton, closeActivityButton;
	MediaController mediaController;
    /**
     * Static and replaced on every onCreate, so other classes always reach the newest instance.
     */
    public static Dialog downDialog = null, renameDialog;

    private Button renameCancelButton, renameOkButton;

	EditText renameField;

    private Button playVideoButton, openDownloadsButton, closeDownloadsButton;
		
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.video_dialog);

        // downloadDialog window
        downDialog = new Dialog(VideoPlayerActivity.this);

        downDialog.setContentView(R.layout.download_dialog);

        downDialog.setTitle("Download finished!");

        playVideoButton = (Button) downDialog.findViewById(R.id.play_vid);
        openDownloadsButton = (Button) downDialog
                .findViewById(R.id.open_downl);
        closeDownloadsButton = (Button) downDialog
                .findViewById(R.id.close_downl);

        // Cleared right away; onPause restores it when the screen leaves the foreground.
        MainActivity.isVidActFinished = false;

        playVideoButton.setOnClickListener(new VideoPlayListener(VideoPlayerActivity.this));
        openDownloadsButton.setOnClickListener(new OpenDownloadsListener(VideoPlayerActivity.this));
        closeDownloadsButton.setOnClickListener(new HideDownloadDialogListener(VideoPlayerActivity.this));

        renameDialog = new Dialog(this);

        renameDialog.setContentView(R.layout.rename);

        renameDialog.setTitle("File name");

        // Not cancelable, so only its OK and Cancel buttons close it.
        renameDialog.setCancelable(false);

        renameField = (EditText) renameDialog.findViewById(R.id.rename);

        renameField.setOnFocusChangeListener(new RenameFocusListener(VideoPlayerActivity.this));

        renameOkButton = (Button) renameDialog.findViewById(R.id.rOk);

        renameCancelButton = (Button) renameDialog
                .findViewById(R.id.rCancel);

        renameOkButton.setOnClickListener(new StartDownloadListener(VideoPlayerActivity.this));

        renameCancelButton.setOnClickListener(new HideRenameDialogListener(VideoPlayerActivity.this));
		
		videoView = (VideoView)findViewById(R.id.video_player_view);
		downloadVideoButton = (Button)findViewById(R.id.down_video);
		closeActivityButton = (Button)findViewById(R.id.close_act);
		
		closeActivityButton.setOnClickListener(new CloseVideoListener(VideoPlayerActivity.this));
		
		downloadVideoButton.setOnClickListener(new ShowRenameListener(VideoPlayerActivity.this));
		
		//Set the media controller
        mediaController = new MediaController(this);
       videoView.setMediaController(mediaController);
		
		//Set the videoView
		videoView.setVideoPath(MainActivity.videoUrl);
		
	    // VideoView defers actual playback until the source is prepared, so calling start right
	    // after setting the path is allowed.
	    videoView.start();
		
	}

	@Override	 
	protected void onPause() {
		MainActivity.isVidActFinished=true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so neither dialog stays attached to a destroyed window.
		downDialog.dismiss();
		renameDialog.dismiss();
		super.onDestroy();
	}
		
}
