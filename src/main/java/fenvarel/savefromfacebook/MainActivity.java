/*
 * Hosts an in-app mobile Facebook WebView, pulls an .mp4 link out of the page markup, and hands it
 * to a DownloadTask once the user confirms a file name. onCreate builds every dialog, both ad
 * views, the download-complete receiver and both WebViews, and registers an HtmlBridge under the
 * JavaScript name HTMLOUT so that start_download can push the page's markup back into Java.
 * parseVideoLink stores the link in the static videoUrl and opens renameDialog; that dialog's OK
 * button, handled in onClick, starts the download with the chosen name. The link, file name and
 * most dialogs live in static fields, so other classes such as VideoPlayerActivity read them
 * directly. isResumed is toggled by onResume and onPause and gates every interstitial show.
 */
package fenvarel.savefromfacebook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * VideoPlayerActivity clears this in its onCreate and sets it back in its onPause, so it is
	 * false only while the player screen is in front.
	 */
	public static boolean isVidActFinished = true;
	public static String downloadFileName = "";

	boolean isLoading = false;
	
	// Main variables
	boolean isFirstLoad = false;
	/**
	 * Alias of the activity; onCreate copies it into context, which the exit AlertDialog.Builder
	 * is built from.
	 */
	final Context hostContext = this;
	Handler uiHandler = new Handler();
	ImageView refreshImage;
	private ImageView logoView;
	/**
	 * Pending WebView file-chooser callback; onActivityResult answers it once for request code 1
	 * and then nulls it, so a later result is ignored.
	 */
	ValueCallback filePathCallback;
	public static DownloadManager mgr = null;
	static IntentFilter intentFilter;
	static DownloadCompleteReceiver downloadReceiver;
	public static Dialog renameDialog, downDialog;
	public static Dialog externalWebView;
	static Dialog rateDialog;
	static Dialog partnersDialog;
	public static Dialog videoDialog;
	public static ProgressDialog _myProgressDialog;

	private final int idleMode = 0, activeMode = 1;
	private Activity mainActivity;
	private LinearLayout faqLayout;
	private boolean imagesEnabled = true;
	Intent videoIntent;
	private boolean isResumed;

	private Activity currentActivity;

	private ScheduledExecutorService scheduler;

	float touchStartX = 0.0F;
	float touchStartY = 0.0F;
	int savedScrollY = 0;

	String lastVideoUrl, lastCookie;
	boolean isDownloading;
	
	private Button playVideoButton, openDownloadsButton, closeDownloadButton;
	private Button rateUsButton, emailUsButton;
	private ImageView partnerOtherImage, partnerInstaImage;
	private TextView partnerOtherText, partnerInstaText;

	public static Handler UIHandler;
	static {
		// Bound to the main looper in the static initializer, so runOnUI can be called from any
		// thread, including background tasks, and still touch views.
		UIHandler = new Handler(Looper.getMainLooper());
	}

	public static void runOnUI(Runnable runnable) {
		// Only posts the runnable; it runs later on the main thread, not before this call returns.
		UIHandler.post(runnable);
	}

	private CheckBox downloadsCheckBox;

	// Webviews
	public static WebView face_browser;
	WebView externalBrowser;

	public static EditText rename;

	Button externalBackButton;

	InterstitialAd interstitialAd;

	private AdView bannerAd;

	public WebChromeClient.CustomViewCallback _myCustomViewCallback;

	AdRequest.Builder adRequestBuilder;

	public static String _videoName = "facebook_video";

	public void close_browser(View view) {
		// Switches back to the home screen; atHome = true makes onBackPressed show the exit ad
		// instead of walking WebView history. A failure, such as a view not yet set up by
		// onCreate, is only logged.
		try {
			downloadsCheckBox.setVisibility(View.GONE);
			face_browser.setVisibility(View.GONE);
			findViewById(R.id.closeBrowser).setVisibility(View.GONE);
			faqLayout.setVisibility(View.VISIBLE);
			refreshImage.setVisibility(View.GONE);
			atHome = true;
		} catch (Exception e1) {
			Log.i("fastface", "Exception10 : " + e1.toString());
		}
	}

	public void open_download(View view) {
		try {
			Intent myIntent = new Intent(
					DownloadManager.ACTION_VIEW_DOWNLOADS);
			startActivity(myIntent);
		} catch (Exception e1) {
			Log.i("fastface", "OpenDownload : " + e1.toString());
		}
	}

	/*
	 * Show the Facebook browser.
	 */
	public void open_fbrowser(View view) {
		// Mirror of close_browser; atHome = false makes the back key navigate face_browser's
		// history first.
		try {
			downloadsCheckBox.setVisibility(View.VISIBLE);
			atHome = false;
			
			face_browser.setVisibility(View.VISIBLE);
			findViewById(R.id.closeBrowser).setVisibility(View.VISIBLE);
			faqLayout.setVisibility(View.GONE);
			refreshImage.setVisibility(View.VISIBLE);
			face_browser.setFocusable(true);
			face_browser.setFocusableInTouchMode(true);
			face_browser.requestFocus();
		} catch (Exception e1) {
			Log.i("fastface", "Exception11 : " + e1.toString());
		}
	}

	public void open_video(View view) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("https://www.youtube.com/watch?v=WBxHbg8bOBY"));
		startActivity(i);
	}

	public void other_from_menu(View view) {
		try {
			partnersDialog.show();
		} catch (Exception e1) {
			Log.i("fastface", "Exception12 : " + e1.toString());
		}
	}

	public void rate_from_menu(View view) {
		rateDialog.show();
	}

	/*
	 * Start video downloading
	 */
	public void start_download(View view) {
		try {
			// Injects a javascript: URL that rebuilds the whole document's markup, wrapped in head
			// tags, and passes it to processHTML on the object registered as HTMLOUT in onCreate.
			// The catch covers only a synchronous failure of loadUrl, not errors inside the page
			// script.
			face_browser.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'"
					+ "+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
		} catch (Exception e) {
			Toast.makeText(
					MainActivity.this,
					"Error. Probably your device doesn't support our downloader app."
					+ " Please, contact us.",
					Toast.LENGTH_LONG).show();
		}
	}

	private boolean atHome = true;

	final void savePreferences() {
		// Both values are stored as strings; onCreate reads them back with Integer.parseInt and
		// Boolean.valueOf, so the formats must stay matched. commit writes synchronously.
		try {
			preferences = getPreferences(MODE_PRIVATE);
			final SharedPreferences.Editor WebEditor = preferences.edit();

			WebEditor.putString(versionKey, Integer.toString(savedVersion));
			WebEditor.putString(imageKey, Boolean.toString(imagesEnabled));

			WebEditor.commit();

		} catch (Exception exc) {
			Log.i("fastface", "Exception7 : " + exc.toString());
		}

	}

	static String videoUrl;
	String homeUrl = "https://m.facebook.com";

	/*
	 * Parse html content of a video page.
	 */
	final void parseVideoLink(final String pageSource) {
		try {
			Log.i("fastface", "java 1 ");
			// Nothing happens unless the page text contains .mp4; no dialog is shown and videoUrl
			// keeps its previous value.
			if (pageSource.contains(".mp4")) {
				Log.i("fastface", "there is a mp4 file");

				// Backslashes are removed first so JSON-escaped slashes become plain URLs. Index 1
				// is the text between the first and second "mp4", and part2 cuts it at the first
				// &quot. For example, "https:\/\/host\/dir\/clip.mp4?a=1&amp;b=2&quot;" gives
				// part2 "?a=1&amp;b=2".
				final String part1 = pageSource.replace("\\", "").split("mp4")[1];
				final String part2 = part1.split("&quot")[0];
				final String part01 = pageSource.replace("\\", "").split("mp4")[0];
				// part01 is the text before the first "mp4". Its last "://" piece is the host and
				// path up to the extension; in the example this is "host/dir/clip.".
				String part02 = part01.split("://")[part01.split("://").length-1];
				String finalURL = (part01.endsWith("https://" + part02) ? "https://" : "http://") + part02 + "mp4" + part2;

				finalURL = finalURL.replace("amp;", "");

				Log.i("fastface", "fullURL " + finalURL);

				// The suggested name is the last path segment before .mp4, which is "clip" in the
				// example.
				String onlyFileName = finalURL.split(".mp4")[0];
				final String[] arr = onlyFileName.split("/");
				onlyFileName = arr[arr.length-1];
				videoFileName = onlyFileName;

				Log.i("fastface", "fileName is " + onlyFileName);

				videoUrl = finalURL;

				downloadTask = new DownloadTask(
						MainActivity.this);

				// The dialog is shown prefilled with the whole name selected, so typing replaces
				// it; rOk in onClick reads the edited text.
				renameDialog.show();
				rename.setText(videoFileName);
				rename.setSelectAllOnFocus(true);
				rename.selectAll();
			}
		} catch (Exception e) {
			Log.i("fastface", "ExceptionScript : " + e.toString());
		}
	}

	int adTimerTicks = 0;

	public static String getCookieFromAppCookieManager(String url) {
		// Returns the WebView cookie string for url. It returns null when there is no
		// CookieManager, when there is no cookie, or when new URL rejects a malformed address by
		// throwing.
		String cookieVal = null;
		try {
			CookieManager cookieManager = CookieManager.getInstance();

			if (cookieManager == null)
				return null;

			URL url_ = new URL(url);
			cookieVal = cookieManager.getCookie(url);

			if (cookieVal == null)
				return null;

		} catch (Exception e) {
			Log.e("fastface", "Exception rawCookieHeader : " + e.toString());
			return null;
		}

		return cookieVal;
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	protected void onCreate(Bundle savedInstanceState) {
		// Everything after the scheduler sits in one try, so a failure midway leaves the later
		// fields null and is only logged. Dialogs, the receiver and the clients are all set up
		// before face_browser loads its first page.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		currentActivity = MainActivity.this;

		scheduler = Executors.newScheduledThreadPool(5);
		// AdTimerTask first runs immediately and then every 10 minutes on the pool; onDestroy
		// shuts the pool down.
		scheduler.scheduleAtFixedRate(new AdTimerTask(
				MainActivity.this), 0, 10, TimeUnit.MINUTES);

		try {

			videoIntent = new Intent(
					MainActivity.this,
					VideoPlayerActivity.class);

			// Check for an app update
			new CheckUpdateTask(MainActivity.this).execute();

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

			// Setup the regular ad requests
			adRequestBuilder = new AdRequest.Builder();

			interstitialAd.loadAd(adRequestBuilder.build());

			interstitialAd.setAdListener(new AdLoadedListener(MainActivity.this));

			bannerAd = new AdView(this);
			bannerAd.setAdSize(AdSize.BANNER);
			bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			LinearLayout layout = (LinearLayout) findViewById(R.id.googlead);
			layout.addView(bannerAd);

			bannerAd.loadAd(adRequestBuilder.build());

			renameDialog = new Dialog(MainActivity.this);
			renameDialog.setContentView(R.layout.rename);
			renameDialog.setTitle("File name");
			rename = (EditText) renameDialog.findViewById(R.id.rename);
			renameDialog.findViewById(R.id.rOk).setOnClickListener(this);
			renameDialog.findViewById(R.id.rCancel).setOnClickListener(this);

			externalWebView = new Dialog(MainActivity.this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);

			externalWebView.setContentView(R.layout.external_video_dialog);

			externalWebView.setTitle("EXTERNAL VIDEO");

			externalBackButton = (Button) externalWebView
					.findViewById(R.id._back);
			externalBackButton.setOnClickListener(new HideExternalWebViewListener(MainActivity.this));

			externalBrowser = (WebView) externalWebView
					.findViewById(R.id.ext_webview);
			externalBrowser
			.setWebViewClient(new MainWebViewClient(MainActivity.this));
			externalBrowser.setWebChromeClient(new ExternalChromeClient(MainActivity.this));
			externalBrowser.getSettings().setJavaScriptEnabled(true);
			// Uses the same HTMLOUT name as face_browser, so the script injected by start_download
			// works in either WebView.
			externalBrowser.addJavascriptInterface(new HtmlBridge(
					MainActivity.this), "HTMLOUT");
			externalBrowser.getSettings().setUseWideViewPort(true);
			externalBrowser.getSettings().setLoadWithOverviewMode(true);
			externalBrowser.getSettings().setSupportZoom(true);

			// downloadDialog window
			downDialog = new Dialog(MainActivity.this);

			downDialog.setContentView(R.layout.download_dialog);

			downDialog.setTitle("DOWNLOAD FINISHED");

			playVideoButton = (Button) downDialog.findViewById(R.id.play_vid);
			openDownloadsButton = (Button) downDialog
					.findViewById(R.id.open_downl);
			closeDownloadButton = (Button) downDialog
					.findViewById(R.id.close_downl);

			playVideoButton.setOnClickListener(new PlayVideoListener(MainActivity.this));
			openDownloadsButton.setOnClickListener(new OpenDownloadsMainListener(MainActivity.this));
			closeDownloadButton.setOnClickListener(new HideMainDownloadDialogListener(MainActivity.this));

			CookieManager.getInstance().setAcceptCookie(true);
			context = hostContext;

			faqLayout = (LinearLayout) findViewById(R.id.linearlayoutFag);

			logoView = (ImageView) findViewById(R.id.logo);

			mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

			intentFilter = new IntentFilter(
					DownloadManager.ACTION_DOWNLOAD_COMPLETE);

			// The second action lets a broadcast with this custom name reach the same receiver as
			// completed downloads.
			intentFilter.addAction("pl.example.CHECK_RECEIVER");

			downloadReceiver = new DownloadCompleteReceiver(
					MainActivity.this);

			// Registered here and unregistered in onDestroy.
			registerReceiver(downloadReceiver, intentFilter);

			_myProgressDialog = new ProgressDialog(MainActivity.this);
			_myProgressDialog.setMessage("Downloading a video...");

			_myProgressDialog.setIndeterminate(true);
			_myProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			_myProgressDialog.setCancelable(true);

			_myProgressDialog.setOnCancelListener(new CancelDownloadListener(MainActivity.this));

			mainActivity = MainActivity.this;

			alertBuilder = new AlertDialog.Builder(context);

			alertBuilder.setTitle("Exit");

			alertBuilder.setMessage("Are you sure to exit?");

			refreshImage = (ImageView) findViewById(R.id.refresh_image);
			refreshImage.setOnClickListener(this);

			// rate us dialog creation
			rateDialog = new Dialog(MainActivity.this);
			rateDialog.setContentView(R.layout.rate_us);

			rateDialog.setTitle("Rating");

			// partners dialog creation
			partnersDialog = new Dialog(MainActivity.this);

			partnersDialog.setContentView(R.layout.partner);

			partnersDialog
			.setTitle("Our partners' apps");

			partnerOtherImage = (ImageView) partnersDialog
					.findViewById(R.id.imgOther);

			partnerOtherText = (TextView) partnersDialog
					.findViewById(R.id.txtOther);

			partnerOtherImage.setOnClickListener(this);
			partnerOtherText.setOnClickListener(this);

			partnerInstaImage = (ImageView) partnersDialog
					.findViewById(R.id.imgInsta);

			partnerInstaText = (TextView) partnersDialog
					.findViewById(R.id.txtInsta);

			partnerInstaImage.setOnClickListener(this);
			partnerInstaText.setOnClickListener(this);

			rateUsButton = (Button) rateDialog.findViewById(R.id.rate_us);

			rateUsButton.setOnClickListener(this);

			emailUsButton = (Button) rateDialog.findViewById(R.id.email_us);

			emailUsButton.setOnClickListener(this);

			int loadedVersion = 0;

			preferences = getPreferences(MODE_PRIVATE);
			try {
				// A missing or non-numeric stored value throws, and the empty catch leaves
				// loadedVersion at 0.
				loadedVersion = Integer.parseInt(preferences.getString(
						versionKey, ""));
			} catch (Exception e) {
			}

			preferences = getPreferences(MODE_PRIVATE);

			try {
				// Boolean.valueOf yields true only for "true" in any letter case; any other stored
				// text turns images off.
				imagesEnabled = Boolean.valueOf(preferences.getString(imageKey,
						"true"));
			} catch (Exception exc) {
				Log.i("Easy_Facebook", "Exception in enable images \n"
						+ exc.toString());

				imagesEnabled = true;

			}

			Log.i("Easy_Facebook", "loaded version: " + loadedVersion
					+ "\n\n\n\n\n\n");
			Log.i("Easy_Facebook", "Are images enable: " + imagesEnabled
					+ "\n\n\n\n\n\n");

			loadFullscreenAd();

			face_browser = (WebView) findViewById(R.id.webView1);
			face_browser.getSettings().setJavaScriptEnabled(true);
			face_browser.addJavascriptInterface(new HtmlBridge(
					MainActivity.this), "HTMLOUT");
			face_browser.getSettings().setUseWideViewPort(true);
			face_browser.getSettings().setLoadWithOverviewMode(true);
			face_browser.getSettings().setSupportZoom(true);
			face_browser.getSettings().setPluginState(WebSettings.PluginState.ON);
			face_browser.getSettings().setDomStorageEnabled(true);

			face_browser.setOnTouchListener(new VideoTouchListener(MainActivity.this));

			defaultUserAgent = "";

			// A fixed mobile user agent, applied below before the first load so even the first
			// page is requested with it.
			userAgent = "Mozilla/5.0 (Android; HTC One X Build/JRO03C; Tablet; rv:20.0) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31";

			downloadsCheckBox = (CheckBox) findViewById(R.id.downoadsOn);

			downloadsCheckBox.setOnCheckedChangeListener(new UserAgentToggleListener(MainActivity.this));

			face_browser.getSettings().setUserAgentString(userAgent);

			face_browser.getSettings().setLoadsImagesAutomatically(true);
			// The app cache is turned off, cleared and capped at 0, so pages are fetched fresh
			// rather than served from disk.
			face_browser.getSettings().setAppCacheEnabled(false);
			face_browser.clearCache(true);
			face_browser.getSettings().setAppCacheMaxSize(0);
			downloadsCheckBox.setVisibility(View.GONE);
			// The clients are attached before loadUrl so the first navigation already goes through
			// them.
			face_browser.setWebViewClient(new FaceWebViewClient(MainActivity.this));
			face_browser.setWebChromeClient(new BrowserChromeClient(MainActivity.this));

			face_browser.loadUrl(facebookUrl);
			face_browser.setFocusable(true);
			face_browser.setFocusableInTouchMode(true);
			face_browser.requestFocus();

		} catch (Exception e1) {
			Log.i("fastface", "Exception occured 2: \n" + e1.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		// Delivers the picked file Uri, or null when the user cancels or no data comes back, to
		// the pending chooser callback. Only request code 1 is handled.
		try {

			Uri results = null;

			if(requestCode == 1){

				if (null == filePathCallback) {
					return;
				}

				if(intent != null && resultCode == RESULT_OK) {
					results = intent.getData();
				}

				filePathCallback.onReceiveValue(results);
				filePathCallback = null;
			}

		} catch (Exception excep1) {

			Log.i("fastface", "Exception5 : " + excep1.toString());

		}
	}

	AlertDialog.Builder alertBuilder;
	Context context;
	int idleCount = 0;
	int loadCount = 0;
	int errorCount = 0;

	@Override
	public void onBackPressed() {
		// At home, the exit ad is requested and its listener decides what follows. Inside the
		// browser, back walks WebView history first, and only with no history left does it use the
		// backup exit listener. Ads are shown only while resumed.
		try {
			if(atHome) {

			interstitialAd.setAdListener(new ExitAdListener(MainActivity.this));

			if (isInForeground()) {
				Log.i("timerr", "Show full screen ad");
				interstitialAd.loadAd(adRequestBuilder.build());
				interstitialAd.show();
			}

			}
			else {
				if(face_browser.canGoBack()) {
					face_browser.goBack();
				}
				else {

					interstitialAd.setAdListener(new ExitAdBackupListener(MainActivity.this));

					if (isInForeground()) {
						Log.i("timerr", "Show full screen ad");
						interstitialAd.loadAd(adRequestBuilder.build());
						interstitialAd.show();
					}

				}
			}
		} catch (Exception e) {
			Log.i("fastface", "Exception3 : " + e.toString());
		}
	}

	public boolean isInForeground() {

		// True only between onResume and onPause.
		return isResumed;

	}

	public void loadFullscreenAd() {
	}

	public void showLoadedAd() {

		// Shows nothing unless an ad is already loaded and the activity is in front, so no ad
		// appears over another screen.
		if (interstitialAd.isLoaded() && isInForeground()) {
			interstitialAd.show();
		}

	}

	static String videoFileName = "";
	static DownloadTask downloadTask;

	@Override
	public void onClick(View view) {
		// One dispatcher, keyed by view id, for refresh, the partner links, the rate and email
		// buttons and both rename-dialog buttons. Any uncaught failure is logged.
		try {
			switch (view.getId()) {

			case R.id.refresh_image:
				// Preferences are saved before the home feed is reloaded.
				savePreferences();
				face_browser.loadUrl(facebookUrl);

				break;
			case R.id.imgOther:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=fenvarel.savefromfacebook")));
				break;
			case R.id.txtOther:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=fenvarel.savefromfacebook")));
				break;
			case R.id.imgInsta:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=smartapps.easydownloader")));
				break;
			case R.id.txtInsta:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=smartapps.easydownloader")));
				break;
			case R.id.rate_us:
				// isMarketInstall is false by default, so the fixed package id is used unless it
				// is changed.
				if (isMarketInstall)
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + packageName)));
				else
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=fenvarel.savefromfacebook")));
				rateDialog.hide();
				break;
			case R.id.email_us:

				// Tries the Gmail compose screen by explicit class. If that activity is absent,
				// startActivity throws and the catch sends a generic ACTION_SEND intent instead.
				try {
					Intent gmailIntent = new Intent(Intent.ACTION_VIEW);
					gmailIntent.setClassName("com.google.android.gm",
							"com.google.android.gm.ComposeActivityGmail");
					gmailIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "support@example.com" });
					gmailIntent.setData(Uri.parse("support@example.com"));
					gmailIntent
					.putExtra(Intent.EXTRA_SUBJECT,
							"Needs changes! (Save Video From Facebook)");
					gmailIntent.setType("plain/text");
					gmailIntent.putExtra(Intent.EXTRA_TEXT,
							"Write your message here.");
					startActivity(gmailIntent);
				} catch (Exception e) {
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "support@example.com" });
					emailIntent
					.putExtra(Intent.EXTRA_SUBJECT,
							"Needs changes (Save Video From Facebook)!");
					emailIntent.putExtra(Intent.EXTRA_TEXT,
							"Write your message here.");
					emailIntent.setType("plain/text");
					startActivity(emailIntent);
				}
				rateDialog.hide();
				break;
			case R.id.rOk:
				try {
					Log.i("fastface", "f1");
					// The download uses whatever name is in the field. The extension is forced to
					// .mp4, and videoUrl must already have been set by parseVideoLink.
					_videoName = rename.getText().toString();
					Log.i("fastface", "f2");
					downloadTask = new DownloadTask(MainActivity.this);
					Log.i("fastface", "f3");
					renameDialog.hide();
					videoExtension = ".mp4";
					downloadTask.execute(videoUrl, _videoName, videoExtension);
				} catch (Exception exc64) {
					Log.i("fastface", "Exception: " + exc64.toString());
				}
				break;
			case R.id.rCancel:
				renameDialog.hide();
				break;
			}
		} catch (Exception e) {
			Log.i("fastface", "ExceptionBBB : " + e.toString());
		}
	}

	String userAgent;

	SharedPreferences preferences;

	static String videoExtension = ".mp4";

	String defaultUserAgent;

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 builds the exit confirmation with yes, rate and no buttons, and id 1 builds the
		// update prompt. Any other id, or a failure while building, returns null.
		Dialog dialog = null;

		switch (id) {

		// Exit dialog
		case 0:
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle(getResources().getString(R.string.action_exit));

				builder.setMessage(
						getResources().getString(R.string.is_exit))
						.setCancelable(true)
						.setPositiveButton(getResources().getString(R.string.yes), new ExitConfirmListener(MainActivity.this))
						.setNeutralButton(
								getResources().getString(R.string.rate),
								new ShowSecondDialogListener(MainActivity.this))
								.setNegativeButton(getResources().getString(R.string.no), new DismissDialogListener(MainActivity.this));

				AlertDialog alert = builder.create();

				dialog = alert;
			} catch (Exception e3) {
				Log.i("fastface", "ExceptionSAAA : " + e3.toString());
			}
			break;

		// Update dialog
		case 1:

			try {
				android.util.Log.i("fastface", "update dialog");
				AlertDialog.Builder builder2 = new AlertDialog.Builder(this);

				builder2.setTitle("Update");

				builder2.setMessage(getResources().getString(R.string.update))
						.setCancelable(true)

						.setPositiveButton(getResources().getString(R.string.UPDATE2), new UpdateYesListener(MainActivity.this))

						.setNegativeButton(getResources().getString(R.string.LATER), new CancelDialogListener(MainActivity.this));

				AlertDialog alert2 = builder2.create();

				dialog = alert2;
			} catch (Exception e4) {
				Log.i("fastface", "ExceptionSAAA : " + e4.toString());
			}

			break;

		}

		return dialog;
	}

	@Override
	public void onDestroy() {

		if (bannerAd != null) {
			bannerAd.destroy();
		}
		// shutdown stops further AdTimerTask runs but lets a run already in progress finish.
		scheduler.shutdown();
		super.onDestroy();
		android.util.Log.i("fastface", "onDestroy called ");
		try {

			// unregisterReceiver throws IllegalArgumentException if onCreate failed before
			// registering, so the error is swallowed.
			unregisterReceiver(downloadReceiver);
		} catch (Exception exc) {

		}

	}

	@Override
	protected void onPause() {

		if (bannerAd != null) {
			bannerAd.pause();
		}
		// Cleared before super.onPause so the ad checks see the activity as gone from this point
		// on.
		isResumed = false;
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;

		if (bannerAd != null) {
			bannerAd.resume();
		}

		android.util.Log.i("fastface", "onResume called " + face_browser.getScale());

	}

	String homeVideoLink = "";

	/**
	 * facebookUrl is the page used both for the first load and for refresh.
	 */
	String mbasicUrl = "http://mbasic.facebook.com", mbasicFallbackUrl = "http://mbasic.facebook.com",
			facebookUrl = "https://m.facebook.com/", mbasicRedirectUrl = "http://mbasic.facebook.com";

	Bundle _myState = new Bundle();

	boolean isPaused = false;

	Handler handler = new Handler();

	String packageName = "fenvarel.savefromfacebook";
	boolean isMarketInstall = false;

	// Preference keys
	String versionKey = "face_ver";
	String imageKey = "face_image";

	int savedVersion = 0;
}
