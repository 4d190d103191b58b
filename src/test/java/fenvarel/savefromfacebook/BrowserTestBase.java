/*
 * Shared setup for tests that begin inside the browser view, with helpers for the shadow
 * DownloadManager's recorded requests and for paths in the public Downloads folder.
 */
package fenvarel.savefromfacebook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import java.io.File;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Launches the app with its browser open; AsyncTasks run at once. */
abstract class BrowserTestBase {
    MainActivity activity;
    WebView browser;

    @Before
    public void openBrowser() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = activity.findViewById(R.id.webView1);
        activity.findViewById(R.id.open_fbrowser).performClick();
        // This is set after setup, so only AsyncTasks started later run inline on the calling
        // thread. Tasks started during the launch use the default executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    ShadowDownloadManager downloads() {
        // MainActivity.mgr is static, so it holds the manager of the most recently launched
        // activity.
        return shadowOf(MainActivity.mgr);
    }

    String firstDestination() {
        // This needs at least one enqueued request, because getRequest(0) on an empty manager
        // fails.
        return shadowOf(downloads().getRequest(0)).getDestination().getPath();
    }

    static File inDownloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }
}
