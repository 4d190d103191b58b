/*
 * Tests the page-save path. The download button makes the browser run a script that passes the
 * page HTML to the HTMLOUT bridge; the tests call that bridge themselves with PAGE. The bridge
 * extracts the video URL from the data-store attribute and offers a file name in the rename
 * dialog. OK then enqueues a DownloadManager request into the public Downloads folder, refusing
 * names that contain path parts and numbering names that are already taken.
 */
package fenvarel.savefromfacebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageDownloadTest extends BrowserTestBase {
    /**
     * The src value is HTML-entity and JSON escaped. The asserts expect quotes, slashes and &amp;
     * restored, giving the path /v/abc_123.mp4?efg=1&oh=2. They also expect the name abc_123, cut
     * from the last path segment before .mp4.
     */
    static final String PAGE = "<head><div data-store=\"{&quot;src&quot;:&quot;https:\\/\\/video.example\\/v\\/abc_123.mp4?efg=1&amp;oh=2&quot;}\"></div></head>";

    private void savePage(String name) {
        activity.findViewById(R.id.start_download).performClick();
        // The shadow does not run javascript: URLs, so this only checks that the call was made,
        // and the bridge is fed by hand below.
        assertTrue(shadowOf(browser).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        ((HtmlBridge) shadowOf(browser).getJavascriptInterface("HTMLOUT")).processHTML(PAGE);
        assertTrue(MainActivity.renameDialog.isShowing());
        assertEquals("abc_123", MainActivity.rename.getText().toString());
        MainActivity.rename.setText(name);
        MainActivity.renameDialog.findViewById(R.id.rOk).performClick();
        // This runs whatever the OK click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveFromPageEnqueuesAndShowsMainFinishedDialog() {
        ((HtmlBridge) shadowOf(browser).getJavascriptInterface("HTMLOUT")).processHTML("<head><p>no video</p></head>");
        // A page without a data-store src opens no rename dialog.
        assertFalse(MainActivity.renameDialog.isShowing());

        savePage("abc_123");
        assertFalse(MainActivity.renameDialog.isShowing());
        assertEquals(1, downloads().getRequestCount());
        assertEquals("https://video.example/v/abc_123.mp4?efg=1&oh=2", shadowOf(downloads().getRequest(0)).getUri().toString());
        assertEquals(inDownloads("abc_123.mp4").getPath(), firstDestination());

        // A download-complete broadcast makes the activity show downDialog.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivity.downDialog.isShowing());
        MainActivity.downDialog.findViewById(R.id.play_vid).performClick();
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().getType());
        MainActivity.downDialog.findViewById(R.id.close_downl).performClick();
        assertFalse(MainActivity.downDialog.isShowing());

        activity.findViewById(R.id.start_download).performClick();
        ((HtmlBridge) shadowOf(browser).getJavascriptInterface("HTMLOUT")).processHTML(PAGE);
        // Cancel dismisses the dialog without enqueueing, so the request count stays at 1.
        MainActivity.renameDialog.findViewById(R.id.rCancel).performClick();
        assertFalse(MainActivity.renameDialog.isShowing());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void refusedNameEnqueuesNothingAndTakenNameGetsNextNumber() throws Exception {
        // A name containing path parts is refused: nothing is enqueued and the activity keeps
        // running.
        savePage("../../escape");
        assertEquals(0, downloads().getRequestCount());
        assertFalse(activity.isFinishing());

        // The Downloads folder may not exist yet in the test file system, so it is created before
        // taken.mp4 is placed there.
        inDownloads("").mkdirs();
        inDownloads("taken.mp4").createNewFile();
        savePage("taken");
        // The refused save enqueued nothing, so request 0 is this one. The taken name gets 2
        // before the extension, giving taken2.mp4.
        assertEquals(inDownloads("taken2.mp4").getPath(), firstDestination());
    }
}
