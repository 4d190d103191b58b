/*
 * Runs the launch update check against a local HTTP server. launchAgainst starts the server with a
 * table from app ids to new packages, points update.server at it, makes AsyncTasks run inline, and
 * idles the main looper, so that the check's result is on screen before the test looks. When the
 * table holds the id the app sends, an alert offers the update. Its Yes button and the rate
 * dialog's store link then both use the new package.
 */
package fenvarel.savefromfacebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    HttpServer server;
    MainActivity activity;

    private void launchAgainst(Map<String, String> newPackages) throws IOException {
        server = UpdateServer.start(0, newPackages);
        System.setProperty("update.server", "http://localhost:" + server.getAddress().getPort());
        // The executor is set before the build, so the check started during the launch runs on the
        // calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rate() {
        MainActivity.rateDialog.findViewById(R.id.rate_us).performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The property is cleared so that later launches in the same JVM do not reach a stopped
        // server.
        System.clearProperty("update.server");
    }

    @Test
    public void updateAnswerShowsDialogAndStoreLinksTakeNewPackage() throws IOException {
        launchAgainst(Map.of("APP_ID_PLACEHOLDER", "new.package"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=new.package", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("market://details?id=new.package", rate());

        // showDialog(1) brings back the dialog created for id 1, so the same object receives the
        // negative click, which dismisses it.
        activity.showDialog(1);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unknownIdShowsNoDialogAndRateKeepsOwnPackage() throws IOException {
        launchAgainst(Map.of("OTHER_APP_ID", "new.package"));
        // An id missing from the table gets a body without the update marker, so no alert dialog
        // is created at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("market://details?id=fenvarel.savefromfacebook", rate());
    }
}
