/*
 * Runs BoostActivity under Robolectric and checks its status text, airplane-mode toggling, the
 * rating prompt on back, which ad network fills the banner and the exit ad, and the
 * cross-promotion and update dialogs. Each test feeds remote settings in as JVM system properties
 * through set, and clearSettings removes them afterwards. An ad network is recognised either by
 * the class of the bottom banner view or by the text of the latest Toast. Dialog buttons are
 * pressed through click, which then drains the main looper so that work posted by the click has
 * run before the asserts.
 */
package com.garroria.signalbooster3g4g;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.ContentObserver;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.ouyzfwk.lnhtqzk157447.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {
	/**
	 * Holds every key set during the current test so clearSettings can remove it. A key set twice
	 * appears twice, which is harmless because clearing an absent property does nothing.
	 */
	private final List<String> keys = new ArrayList<>();

	/** An AppBrain setting, as the stand-in reads it. */
	private void set(String key, String value) {
		keys.add(key);
		System.setProperty(key, value);
	}

	/**
	 * Runs before each test, so a test that wants the promotion dialog must set CROSSPROMO_ON to 1
	 * itself, overwriting this value.
	 */
	@Before
	public void noPromo() {
		set("CROSSPROMO_ON", "0");
	}

	/**
	 * System properties live as long as the JVM, so without this a value such as AmazonProb=100
	 * would steer the banners of later tests.
	 */
	@After
	public void clearSettings() {
		for (String key : keys)
			System.clearProperty(key);
	}

	/**
	 * Each call builds a new activity and takes it through create, start and resume, so tests that
	 * launch twice can check what one instance leaves behind for the next.
	 */
	private static BoostActivity launch() {
		return Robolectric.buildActivity(BoostActivity.class).setup().get();
	}

	/**
	 * Reads the activity's adController field by reflection, giving tests the same listeners and
	 * reloader the activity uses.
	 */
	private static AdController ads(BoostActivity activity) {
		return ReflectionHelpers.getField(activity, "adController");
	}

	/** The bottom banner, checked to be the only one in mainlayout. */
	private static View banner(BoostActivity activity) {
		// Exactly four children are expected, with the banner last at index 3, so a fallback that
		// adds a second banner instead of replacing the first fails here.
		ViewGroup main = activity.findViewById(R.id.mainlayout);
		assertEquals(4, main.getChildCount());
		return main.getChildAt(3);
	}

	private static String status(BoostActivity activity) {
		return activity.statusView.getText().toString();
	}

	private static void back(BoostActivity activity) {
		// A true return means the activity handled back itself instead of leaving it to the
		// default finish.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	private static void click(int button) {
		// Robolectric's getLatestAlertDialog returns null if no AlertDialog was shown, so a
		// missing prompt ends the test with a NullPointerException here.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static String opened(BoostActivity activity) {
		// Each call takes the next recorded intent off the queue, and with none recorded getAction
		// fails on null.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static int dialogs() {
		// The count includes dialogs already dismissed, so it measures how many prompts appeared
		// in the test, not how many are open.
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void launchShowsStatusAndOneBannerAtTheBottom() {
		set("AmazonProb", "100");
		BoostActivity activity = launch();
		assertEquals(activity.getString(R.string.notenabled), status(activity));
		View banner = banner(activity);
		assertTrue(banner instanceof AdLayout);
		// A parent-anchored rule is stored as RelativeLayout.TRUE in the rules array when it is
		// set.
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams())
				.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void boostTogglesAirplaneModeAndReportsProgress() throws Exception {
		BoostActivity activity = launch();
		Button start = activity.findViewById(R.id.startbutton);
		start.performClick();
		assertEquals(activity.getString(R.string.shuttingdown), status(activity));
		assertEquals(R.drawable.button2, shadowOf(start.getBackground()).getCreatedFromResId());
		// Airplane mode is limited to the cell radio before being toggled.
		assertEquals("cell", Settings.System.getString(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_RADIOS));
		assertEquals(0, Settings.System.getInt(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON));
		// By the time performClick returns, both broadcasts have gone out, state true and then
		// state false, and the stored flag reads 0 again; only the status text still changes on a
		// timer.
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(2, sent.size());
		assertEquals("android.intent.action.AIRPLANE_MODE", sent.get(1).getAction());
		assertTrue(sent.get(0).getBooleanExtra("state", false));
		assertFalse(sent.get(1).getBooleanExtra("state", true));
		// After 2500 ms the status reads restoring, and a further 5000 ms, 7500 ms in all, brings
		// it to done.
		ShadowLooper.idleMainLooper(2500, MILLISECONDS);
		assertEquals(activity.getString(R.string.restoring), status(activity));
		ShadowLooper.idleMainLooper(5000, MILLISECONDS);
		assertEquals(activity.getString(R.string.done), status(activity));
	}

	@Test
	public void boostThatMayNotWriteSettingsWarnsAndSendsNothing() {
		BoostActivity activity = launch();
		// The test relies on this observer's SecurityException reaching the activity's write of
		// AIRPLANE_MODE_RADIOS, which must then show an airplane-mode warning and send no
		// broadcast.
		activity.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.AIRPLANE_MODE_RADIOS), false, new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				throw new SecurityException("WRITE_SETTINGS not granted");
			}
		});
		activity.findViewById(R.id.startbutton).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("airplane mode"));
		assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test
	public void backAsksForRatingAndSureOpensThisAppsMarketPage() {
		BoostActivity activity = launch();
		back(activity);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.getSharedPreferences("signalboostprefs", 0).getBoolean("rateClicked", false));
		assertEquals("market://details?id=com.garroria.signalbooster3g4g", opened(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithLaterShowsExitAdAndAsksAgainNextTime() {
		set("AMAZON_EXIT_PROB", "0");
		set("AB_EXIT_PROB", "100");
		BoostActivity activity = launch();
		back(activity);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("AppBrain ad", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// The second instance shares the same preferences, but Later stored no rateClicked, so its
		// back prompts again and two dialogs appear in all.
		back(launch());
		assertEquals(2, dialogs());
	}

	@Test
	public void backOnceRatedShowsExitAdWithoutPrompt() {
		// commit writes synchronously, so the flag is stored before the activity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("signalboostprefs", 0).edit().putBoolean("rateClicked", true).commit();
		set("AMAZON_EXIT_PROB", "0");
		set("AB_EXIT_PROB", "0");
		BoostActivity activity = launch();
		back(activity);
		assertEquals(0, dialogs());
		assertEquals("Airpush ad", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAdNetworkFollowsSettingsAndAmazonFailureGoesToAirpush() {
		set("AMAZON_EXIT_PROB", "100");
		BoostActivity activity = launch();
		activity.showExitAd();
		assertEquals("Amazon ad", ShadowToast.getTextOfLatestToast());
		set("AMAZON_EXIT_PROB", "0");
		set("AB_EXIT_PROB", "100");
		// The same activity switches to AppBrain once the properties change, so the exit network
		// is read again on each showExitAd call.
		activity.showExitAd();
		assertEquals("AppBrain ad", ShadowToast.getTextOfLatestToast());

		set("AMAZON_EXIT_PROB", "100");
		activity = launch();
		AdController ads = ads(activity);
		// A new listener built on the controller is enough to record the failure, so the failed
		// state is held by the AdController, not by the listener.
		new AmazonAdListener(ads).onAdFailedToLoad(ads.amazonInterstitial, new AdError());
		activity.showExitAd();
		assertEquals("Airpush ad", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerNetworkFollowsSettings() {
		set("AmazonProb", "0");
		set("SHOW_AB_BANNER_NORMAL", "0");
		// Each launch makes a new activity that reads the settings afresh; Airpush wins when the
		// AppBrain banner is off, or when it is on and AP_NORMAL_PROB is 100, and AppBrain wins at
		// 0.
		assertTrue(banner(launch()) instanceof AdView);
		set("SHOW_AB_BANNER_NORMAL", "1");
		set("AP_NORMAL_PROB", "100");
		assertTrue(banner(launch()) instanceof AdView);
		set("AP_NORMAL_PROB", "0");
		assertTrue(banner(launch()) instanceof com.appbrain.i);
	}

	@Test
	public void failedAmazonBannerStopsReloadingAndGivesWayToFallback() {
		set("AmazonProb", "100");
		set("AP_FALLBACK_PROB", "100");
		BoostActivity activity = launch();
		AdController ads = ads(activity);
		new AmazonAdListener(ads).onAdFailedToLoad((AdLayout) banner(activity), new AdError());
		// Besides swapping the view, the failure must cancel the pending Amazon reload, or the
		// failed banner would be requested again.
		assertFalse(ads.amazonReloader.hasMessages(4));
		assertTrue(banner(activity) instanceof AdView);

		set("AP_FALLBACK_PROB", "-1");
		activity = launch();
		new AmazonAdListener(ads(activity)).onAdFailedToLoad((AdLayout) banner(activity), new AdError());
		// With AP_FALLBACK_PROB at -1 the same failure hands the place to AppBrain instead of
		// Airpush.
		assertTrue(banner(activity) instanceof com.appbrain.i);
	}

	@Test
	public void failedAirpushBannerGivesWayToAppBrain() {
		set("AmazonProb", "0");
		set("SHOW_AB_BANNER_NORMAL", "0");
		BoostActivity activity = launch();
		ads(activity).airpushListener.onAdFailed();
		assertTrue(banner(activity) instanceof com.appbrain.i);
	}

	@Test
	public void resumeReloadsAmazonBannerEvery40SecondsUntilPause() {
		set("AmazonProb", "100");
		// Pausing right after setup must leave no reload queued, which the first assert checks.
		ActivityController<BoostActivity> controller = Robolectric.buildActivity(BoostActivity.class).setup().pause();
		TextView banner = (TextView) banner(controller.get());
		AmazonReloadHandler reloader = ads(controller.get()).amazonReloader;
		assertFalse(reloader.hasMessages(4));
		// Clearing the text shows whether resume itself loads a new ad, because each load writes
		// the placeholder text again.
		banner.setText("");
		controller.resume();
		ShadowLooper.idleMainLooper();
		assertEquals("Amazon ad", banner.getText().toString());
		// After 40 seconds a reload message is still queued, so each reload schedules the next
		// until pause removes it.
		ShadowLooper.idleMainLooper(40000, MILLISECONDS);
		assertTrue(reloader.hasMessages(4));
		controller.pause();
		assertFalse(reloader.hasMessages(4));
	}

	@Test
	public void crossPromoOnFirstRunSureOpensPromotedApp() {
		set("CROSSPROMO_ON", "1");
		set("CROSSPROMO_MARKET_URL", "market://details?id=promoted");
		BoostActivity activity = launch();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=promoted", opened(activity));
	}

	@Test
	public void crossPromoLaterWaits36HoursFromShowing() {
		set("CROSSPROMO_ON", "1");
		long before = System.currentTimeMillis();
		BoostActivity activity = launch();
		long after = System.currentTimeMillis();
		click(AlertDialog.BUTTON_NEGATIVE);
		long next = activity.getSharedPreferences("ClickPrefs", 0).getLong("nextshowother", 0);
		// Later stores show time plus 129600000 ms, which is 36 × 3600 × 1000. The exact show time
		// is unknown, so the value is bounded by clock readings taken before and after launch.
		assertTrue(next >= before + 129600000L && next <= after + 129600000L);
		launch();
		// The second launch falls inside the 36-hour wait, so the dialog count stays at one.
		assertEquals(1, dialogs());
	}

	@Test
	public void crossPromoStaysAwayWhenInstalledOrSwitchedOff() {
		// This first launch runs with the promotion switched off by noPromo, and the second with
		// it on but the promoted package installed; neither may show a dialog.
		launch();
		set("CROSSPROMO_ON", "1");
		PackageInfo promoted = new PackageInfo();
		promoted.packageName = "com.garroria.bassbooster";
		promoted.applicationInfo = new ApplicationInfo();
		promoted.applicationInfo.packageName = promoted.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(promoted);
		launch();
		assertEquals(0, dialogs());
	}

	@Test
	public void updateDialogForBackdoorSetNineOpensFallbackUrl() {
		set("BACKDOORSET", "9");
		set("FALLBACK_URL", "market://details?id=newer");
		BoostActivity activity = launch();
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=newer", opened(activity));
	}

	@Test
	public void noUpdateDialogForEightOrText() {
		set("BACKDOORSET", "8");
		launch();
		set("BACKDOORSET", "nine");
		// A non-numeric value must neither show the dialog nor break the launch.
		launch();
		assertEquals(0, dialogs());
	}
}
