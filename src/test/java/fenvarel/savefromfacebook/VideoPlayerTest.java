/*
 * Covers the tap-to-play path. tap fakes an anchor hit test and a down/up touch pair on the
 * browser. From the link and the finger's travel, the activity opens VideoPlayerActivity, opens
 * the external dialog, or does nothing. The video URL and name reach the player through static
 * fields on MainActivity. The second test builds the player from the intent that MainActivity
 * started, then follows it through saving, the download-complete broadcast and the finished
 * dialog.
 */
package fenvarel.savefromfacebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends BrowserTestBase {
    /**
     * The down event is at x 10, so upX 12 makes a 2-pixel tap and upX 200 a 190-pixel drag.
     */
    private void tap(String link, float upX) {
        shadowOf(browser).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        browser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        browser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, upX, 10, 0));
    }

    @Test
    public void tapOnVideoStartsPlayerAndYoutubeShowsExternalDialog() {
        // For a src= link, the percent-encoded value is decoded once to give the video URL. The
        // name is the last path segment without .mp4.
        tap("https://lm.facebook.com/l.php?src=https%3A%2F%2Fvideo.example%2Fv%2Fclip_42.mp4%3Fefg%3D1&source=feed", 12);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://video.example/v/clip_42.mp4?efg=1", MainActivity.videoUrl);
        assertEquals("clip_42", MainActivity.videoFileName);

        // This u= link is encoded twice (%253A), and the name clip_7 shows it is still decoded to
        // the video.
        tap("https://lm.facebook.com/l.php?u=https%253A%252F%252Fvideo.example%252Fv%252Fclip_7.mp4", 12);
        assertEquals("clip_7", MainActivity.videoFileName);
        // This takes the started intent out of the queue, so that the drag check below starts
        // empty.
        shadowOf(activity).getNextStartedActivity();

        tap("https://video.example/v/drag.mp4", 200);
        // A 190-pixel move counts as a drag, so no player is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A YouTube link opens externalWebView and loads there instead of in the player.
        tap("https://www.youtube.com/watch?v=abc", 12);
        assertTrue(MainActivity.externalWebView.isShowing());
        assertEquals("https://www.youtube.com/watch?v=abc", shadowOf(activity.externalBrowser).getLastLoadedUrl());
        MainActivity.externalWebView.findViewById(R.id._back).performClick();
        assertFalse(MainActivity.externalWebView.isShowing());
    }

    @Test
    public void playerPlaysSavesAndShowsFinishedDialog() {
        tap("https://lm.facebook.com/l.php?src=https%3A%2F%2Fvideo.example%2Fv%2Fclip_42.mp4&source=feed", 12);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The player plays the remote URL directly; nothing is saved at this point.
        assertEquals("https://video.example/v/clip_42.mp4", shadowOf(player.videoView).getVideoPath());

        player.findViewById(R.id.down_video).performClick();
        assertTrue(VideoPlayerActivity.renameDialog.isShowing());
        // The rename field is prefilled with the name taken from the tapped link.
        assertEquals("clip_42", player.renameField.getText().toString());
        VideoPlayerActivity.renameDialog.findViewById(R.id.rCancel).performClick();
        assertFalse(VideoPlayerActivity.renameDialog.isShowing());
        player.findViewById(R.id.down_video).performClick();
        VideoPlayerActivity.renameDialog.findViewById(R.id.rOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloads().getRequestCount());
        assertEquals(inDownloads("clip_42.mp4").getPath(), firstDestination());

        player.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        // On completion, the player shows a toast and its own downDialog.
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast());
        assertTrue(VideoPlayerActivity.downDialog.isShowing());
        VideoPlayerActivity.downDialog.findViewById(R.id.play_vid).performClick();
        Intent play = shadowOf(player).getNextStartedActivity();
        assertEquals("file://" + inDownloads("clip_42.mp4").getPath(), play.getDataString());
        assertEquals("video/*", play.getType());
        VideoPlayerActivity.downDialog.findViewById(R.id.open_downl).performClick();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(player).getNextStartedActivity().getAction());
        VideoPlayerActivity.downDialog.findViewById(R.id.close_downl).performClick();
        assertFalse(VideoPlayerActivity.downDialog.isShowing());

        player.findViewById(R.id.close_act).performClick();
        assertTrue(player.isFinishing());
    }
}
