package fenvarel.savefromfacebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

class PlayVideoListener
    implements android.view.View.OnClickListener
{
	 final MainActivity activity;

    PlayVideoListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    // the downloaded video, in Downloads
    static Intent playIntent()
    {
        // Both name parts are static on MainActivity, so the path follows whatever values were set
        // last. For example, videoFileName clip_42 gives clip_42.mp4.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                MainActivity.downloadFileName + MainActivity.videoExtension);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/*");
    }

    public void onClick(View view)
    {
        activity.startActivity(playIntent());
    }
}
