/*
 * Robolectric tests of MainActivity's home screen, browser and dialogs. The launch method builds
 * and sets up a fresh activity before every test. Tests then drive it by clicking views, by
 * calling the WebView's clients directly, and by reading what the shadows recorded: the last
 * loaded URL, started intents, history and goBack calls. The dialogs are static fields on
 * MainActivity, so tests reach them through the class. The ad test uses a private scheduler field
 * through reflection and waits for that scheduler's real background tick.
 */
package fenvarel.savefromfacebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the user agent the browser gets at launch. The downloads box test expects it to
     * change and then come back.
     */
    static final String TABLET = "Mozilla/5.0 (Android; HTC One X Build/JRO03C; Tablet; rv:20.0) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31";

    /**
     * The controller is kept so that the ad test can pause, stop and destroy this same activity.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    WebView browser;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        browser = activity.findViewById(R.id.webView1);
    }

    @Test
    public void launchShowsHomeAndLoadsFacebook() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayoutFag).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logo).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.googlead)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertNotNull(MainActivity.rateDialog);
        assertNotNull(MainActivity.partnersDialog);
        assertNotNull(MainActivity.renameDialog);
        assertEquals("https://m.facebook.com/", shadowOf(browser).getLastLoadedUrl());
        assertEquals(TABLET, browser.getSettings().getUserAgentString());
        // A receiver for the download-complete broadcast must already exist after launch. Both
        // download tests rely on it to show the finished dialog.
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void openAndCloseBrowser() {
        // These four views appear and disappear together as the browser mode, and the home layout
        // is always in the opposite state.
        int[] browserViews = {R.id.webView1, R.id.closeBrowser, R.id.refresh_image, R.id.downoadsOn};
        activity.findViewById(R.id.open_fbrowser).performClick();
        for (int id : browserViews) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.linearlayoutFag).getVisibility());

        activity.findViewById(R.id.closeBrowser).performClick();
        for (int id : browserViews) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayoutFag).getVisibility());
    }

    @Test
    public void linkLoadsAndMp4IsKeptOut() {
        FaceWebViewClient client = (FaceWebViewClient) shadowOf(browser).getWebViewClient();
        // A return of true means the client handled the URL itself. For an ordinary link it loads
        // the URL into the same view.
        assertTrue(client.shouldOverrideUrlLoading(browser, "https://m.facebook.com/groups"));
        assertEquals("https://m.facebook.com/groups", shadowOf(browser).getLastLoadedUrl());
        // An .mp4 link is also consumed but is not loaded, so the last URL stays at the groups
        // page.
        assertTrue(client.shouldOverrideUrlLoading(browser, "https://video.example/clip.mp4"));
        assertEquals("https://m.facebook.com/groups", shadowOf(browser).getLastLoadedUrl());
    }

    @Test
    public void refreshSavesPreferencesReadAtLaunchAndReloads() {
        // The preferences file named MainActivity is the one Activity.getPreferences uses for this
        // class, so relaunching with launch() makes the new activity read face_image false at
        // start.
        activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString("face_image", "false").commit();
        launch();
        browser.loadUrl("https://m.facebook.com/groups");
        // Refresh loads the home page, not the current one, and writes face_ver as 0 and
        // face_image with the value read at launch.
        activity.findViewById(R.id.refresh_image).performClick();
        assertEquals("https://m.facebook.com/", shadowOf(browser).getLastLoadedUrl());
        assertEquals("0", activity.getPreferences(Context.MODE_PRIVATE).getString("face_ver", null));
        assertEquals("false", activity.getPreferences(Context.MODE_PRIVATE).getString("face_image", null));
    }

    @Test
    public void downloadsBoxSwitchesUserAgentReloadsAndRestoresScroll() {
        activity.findViewById(R.id.open_fbrowser).performClick();
        CheckBox box = activity.findViewById(R.id.downoadsOn);
        box.performClick();
        box.performClick();
        // After two clicks the agent is no longer TABLET, and the third click below brings it
        // back. Which agent is set depends on the state the clicks reach, not on each click alone.
        assertNotEquals(TABLET, browser.getSettings().getUserAgentString());
        // Scroll position 300 is recorded when the third click reloads. It is then reset to 0 so
        // that the restore can be seen.
        browser.scrollTo(0, 300);
        box.performClick();
        assertEquals(TABLET, browser.getSettings().getUserAgentString());
        assertEquals("https://m.facebook.com/", shadowOf(browser).getLastLoadedUrl());

        browser.scrollTo(0, 0);
        FaceWebViewClient client = (FaceWebViewClient) shadowOf(browser).getWebViewClient();
        // The shadow WebView does not fire page callbacks by itself, so the test calls
        // onPageStarted and onPageFinished directly.
        client.onPageStarted(browser, "https://m.facebook.com/", null);
        client.onPageFinished(browser, "https://m.facebook.com/");
        // This advances the main looper's clock, so that a scroll posted with a delay at page
        // finish runs. 500 ms must cover that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(300, browser.getScrollY());
    }

    @Test
    public void openDownloadsAndHowToVideo() {
        activity.findViewById(R.id.open_download).performClick();
        // The downloads button opens the system download list. The video button opens a fixed
        // tutorial video.
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.open_video).performClick();
        assertEquals("https://www.youtube.com/watch?v=WBxHbg8bOBY", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void partnersOpenTheirStoreLinks() {
        activity.findViewById(R.id.other_from_menu).performClick();
        assertTrue(MainActivity.partnersDialog.isShowing());
        List<String> links = new ArrayList<>();
        // The image and the text of each partner entry must open the same store link. The first
        // pair names this app's package and the second pair another package.
        for (int id : new int[] {R.id.imgOther, R.id.txtOther, R.id.imgInsta, R.id.txtInsta}) {
            MainActivity.partnersDialog.findViewById(id).performClick();
            links.add(shadowOf(activity).getNextStartedActivity().getDataString());
        }
        assertEquals("market://details?id=fenvarel.savefromfacebook", links.get(0));
        assertEquals(links.get(0), links.get(1));
        assertTrue(links.get(2).startsWith("market://details?id="));
        assertNotEquals(links.get(0), links.get(2));
        assertEquals(links.get(2), links.get(3));
    }

    @Test
    public void rateOpensStoreAndEmailOpensMail() {
        activity.findViewById(R.id.rate_from_menu).performClick();
        assertTrue(MainActivity.rateDialog.isShowing());
        // Rating opens this app's store page and dismisses the dialog. The dialog object stays, so
        // its email view can still be clicked afterwards.
        MainActivity.rateDialog.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=fenvarel.savefromfacebook", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(MainActivity.rateDialog.isShowing());

        MainActivity.rateDialog.findViewById(R.id.email_us).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // With activity checks off, which is Robolectric's default, the first email intent goes
        // through, and it names one mail app's package explicitly.
        assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void emailFallsBackToAnyMailAppWithoutGmail() {
        // With activity checks on, an intent that no activity resolves fails. The explicit
        // mail-app intent therefore fails, and the activity falls back to an ACTION_SEND intent of
        // type plain/text, which the registered mail.app resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent send = new Intent(Intent.ACTION_SEND).setType("plain/text");
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, mailApp);

        MainActivity.rateDialog.findViewById(R.id.email_us).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void backGoesBackInBrowserAndLeavesAtHome() {
        activity.findViewById(R.id.open_fbrowser).performClick();
        // Two history entries let the browser go back, so the back press calls goBack once instead
        // of finishing.
        shadowOf(browser).pushEntryToHistory("https://m.facebook.com/");
        shadowOf(browser).pushEntryToHistory("https://m.facebook.com/groups");
        activity.onBackPressed();
        assertEquals(1, shadowOf(browser).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With the browser closed, back finishes the activity even though the WebView still has
        // history.
        activity.findViewById(R.id.closeBrowser).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserResultReachesPage() {
        List<Uri> received = new ArrayList<>();
        // This list-backed callback records what the page would receive.
        ValueCallback<Uri> pageCallback = received::add;
        ((BrowserChromeClient) shadowOf(browser).getWebChromeClient()).openFileChooser(pageCallback, "", "");
        // Request code 1 and ACTION_GET_CONTENT come from BrowserChromeClient.openFileChooser.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        Uri file = Uri.parse("content://files/photo.jpg");
        // receiveResult goes through onActivityResult, which must pass the returned data URI to
        // the stored page callback.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(List.of(file), received);
    }

    @Test
    public void interstitialIsAskedForEveryThirdTickInFrontAndStopsAtDestroy() throws Exception {
        // The activity's own scheduler ticks on a background thread. Waiting for its first tick
        // keeps that tick from landing among the counts below.
        while (activity.adTimerTicks == 0) {
            Thread.sleep(10); // the launch's own first tick
        }
        // This runs whatever the first tick posted to the main thread, so its ad request happens
        // before the counting listener is set.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> asked = new ArrayList<>();
        // The InterstitialAd class here reports a failure synchronously on every loadAd, so each
        // recorded code counts one ad request.
        activity.interstitialAd.setAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
                asked.add(errorCode);
            }
        });
        AdTimerTask tick = new AdTimerTask(activity);
        tick.run();
        tick.run();
        // With the launch tick as tick 1, these two runs are ticks 2 and 3. Exactly one request
        // means a load is asked on every third tick.
        assertEquals(1, asked.size());

        // Once paused, the activity is no longer in front, so three more ticks, reaching tick 6,
        // ask for nothing.
        controller.pause();
        tick.run();
        tick.run();
        tick.run();
        assertEquals(1, asked.size());

        // scheduler is private, so it is read through reflection. Destroying the activity must
        // shut the scheduler down, so that no ticks run after the activity is gone.
        Field scheduler = MainActivity.class.getDeclaredField("scheduler");
        scheduler.setAccessible(true);
        controller.stop().destroy();
        assertTrue(((ExecutorService) scheduler.get(activity)).isShutdown());
    }
}
