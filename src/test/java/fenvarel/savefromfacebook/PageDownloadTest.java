package fenvarel.savefromfacebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PageDownloadTest {
    static final String PAGE = "<head><div data-store=\"{&quot;src&quot;:&quot;https:\\/\\/video.example\\/v\\/abc_123.mp4?efg=1&amp;oh=2&quot;}\"></div></head>";

    MainActivity activity;
    WebView browser;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = activity.findViewById(R.id.webView1);
        activity.findViewById(R.id.open_fbrowser).performClick();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void savePage(String name) {
        activity.findViewById(R.id.start_download).performClick();
        assertTrue(shadowOf(browser).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        ((HtmlBridge) shadowOf(browser).getJavascriptInterface("HTMLOUT")).processHTML(PAGE);
        assertTrue(MainActivity.renameDialog.isShowing());
        assertEquals("abc_123", MainActivity.rename.getText().toString());
        MainActivity.rename.setText(name);
        MainActivity.renameDialog.findViewById(R.id.rOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf(MainActivity.mgr);
    }

    private String destination(int index) {
        return shadowOf(downloads().getRequest(index)).getDestination().getPath();
    }

    private static File downloadsDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void saveFromPageEnqueuesAndShowsMainFinishedDialog() {
        ((HtmlBridge) shadowOf(browser).getJavascriptInterface("HTMLOUT")).processHTML("<head><p>no video</p></head>");
        assertFalse(MainActivity.renameDialog.isShowing());

        savePage("abc_123");
        assertFalse(MainActivity.renameDialog.isShowing());
        assertEquals(1, downloads().getRequestCount());
        assertEquals("http://video.example/v/abc_123.mp4?efg=1&oh=2", shadowOf(downloads().getRequest(0)).getUri().toString());
        assertEquals(new File(downloadsDir(), "abc_123.mp4").getPath(), destination(0));

        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivity.downDialog.isShowing());
        MainActivity.downDialog.findViewById(R.id.play_vid).performClick();
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().getType());
        MainActivity.downDialog.findViewById(R.id.close_downl).performClick();
        assertFalse(MainActivity.downDialog.isShowing());

        activity.findViewById(R.id.start_download).performClick();
        ((HtmlBridge) shadowOf(browser).getJavascriptInterface("HTMLOUT")).processHTML(PAGE);
        MainActivity.renameDialog.findViewById(R.id.rCancel).performClick();
        assertFalse(MainActivity.renameDialog.isShowing());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void refusedNameEnqueuesNothingAndTakenNameGetsNextNumber() throws Exception {
        savePage("../../escape");
        assertEquals(0, downloads().getRequestCount());
        assertFalse(activity.isFinishing());

        downloadsDir().mkdirs();
        new File(downloadsDir(), "taken.mp4").createNewFile();
        savePage("taken");
        assertEquals(new File(downloadsDir(), "taken2.mp4").getPath(), destination(0));
    }
}
