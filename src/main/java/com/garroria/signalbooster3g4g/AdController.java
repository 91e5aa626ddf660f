/*
 * Chooses, places and shows banner and interstitial ads from several ad SDKs for one Activity.
 * initNetwork prepares each SDK. loadBanner picks a network with random rolls against config
 * values and hands it to showBanner, which swaps banner views inside the container. showAd shows
 * interstitials. Pause, resume and destroy affect only the Amazon banner reload loop. amazonReady,
 * amazonInterstitial, amazonReloader and bannerContainer are shared with AmazonAdListener, which
 * uses them to fall back to another network.
 */
package com.garroria.signalbooster3g4g;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.appbrain.g_2;
import com.ouyzfwk.lnhtqzk157447.AdListener;
import com.ouyzfwk.lnhtqzk157447.Main;

import java.util.Random;

public class AdController {
	/**
	 * Set only by initNetwork(AIRPUSH); showAd(AIRPUSH) does nothing while it is null.
	 */
	private Main airpushAds = null;
	private com.amazon.device.ads.AdLayout amazonBanner;
	private com.ouyzfwk.lnhtqzk157447.AdView airpushBanner;
	private Activity activity;
	/**
	 * Starts true and is cleared by AmazonAdListener when the interstitial fails to load. It is
	 * never set back to true, so after one failure showAd(AMAZON) always goes to Airpush.
	 */
	boolean amazonReady = true;
	public AdController(Activity activity) {
		this.activity = activity;
	}
	/**
	 * Kept by loadBanner so AmazonAdListener can put a fallback banner into the same container
	 * after an Amazon banner fails.
	 */
	View bannerContainer;
	/**
	 * One listener instance is shared by every Airpush banner that showBanner creates.
	 */
	AdListener airpushListener = new AirpushBannerListener(this);
	/**
	 * Same parse-with-default as BoostActivity: text that is not a whole number yields def.
	 */
	int getIntConfig(String key, int def) {
		// parseInt throws NumberFormatException for null as well as for non-numeric text, so a
		// null value also yields def.
		int res = def;
    	try {
    		res = Integer.parseInt(g_2.b().a(key));
		} catch (NumberFormatException ex) {}
    	return res;
	}
	public void loadBanner(View container)
	{
		bannerContainer = container;
		// The text default is 85, while text that fails to parse leaves 95. With 85, rolls 0 to 84
		// of the 0..99 roll pick Amazon, about 85% of banners.
		String amazonProbText = g_2.b().a("AmazonProb", "85");
		int amazonProb = 95;
		try {
			amazonProb = Integer.parseInt(amazonProbText);
		} catch (NumberFormatException ex) {}
		Log.d("PROBVALUE", ""+amazonProb);
		int roll = (new Random()).nextInt(100);				
		if (roll < amazonProb) {
			showBanner(AdNetwork.AMAZON, container);
		} else {
			// A value of 0 sends every non-Amazon roll to Airpush; any other value, including
			// unparseable text (default 1), splits them with a second roll.
			if (getIntConfig("SHOW_AB_BANNER_NORMAL", 1)==0)
				showBanner(AdNetwork.AIRPUSH, container);
			else {
				// With AP_NORMAL_PROB at 50, rolls 0 to 49 give Airpush and 50 to 99 give
				// AppBrain, so with all defaults each network gets about 7.5% of banners.
				if (new Random().nextInt(100) <
						getIntConfig("AP_NORMAL_PROB", 50))
					showBanner(AdNetwork.AIRPUSH, container);
				else
					showBanner(AdNetwork.APPBRAIN, container);
			}
		}
	}
	/**
	 * Shows an interstitial for the given network; MMEDIA and STARTAPP show nothing.
	 */
	public void showAd(AdNetwork network)
	{
		switch(network) {
		case APPBRAIN:
			g_2.a().b(activity);
			break;
		case MMEDIA:
			
			break;
		case AIRPUSH:
			// Shows only the smartwall cached by initNetwork(AIRPUSH), and any exception from the
			// SDK is swallowed so the caller carries on.
			if (airpushAds != null)
			try {
				airpushAds.showCachedAd(com.ouyzfwk.lnhtqzk157447.AdConfig.AdType.smartwall);
			} catch (Exception ex)
			{
				
			}
			break;
		case AMAZON:
				Log.d("AMAZON","inter is gonna be tried!");
				// Once the Amazon interstitial has failed to load, the request passes to Airpush;
				// if it loaded but is not ready yet, nothing is shown. Relies on
				// initNetwork(AMAZON) having created amazonInterstitial.
				if (!amazonReady) {
					Log.d("AMAZON","inter not available!");
					showAd(AdNetwork.AIRPUSH);
				} else if (amazonInterstitial.isReady()) {
					Log.d("AMAZON","inter IS ready!");
					amazonInterstitial.showAd();
				}
				break;
		}
	}	

	/**
	 * Builds a new banner view and adds it full width at the bottom of the container. Airpush
	 * first removes an Amazon banner, AppBrain removes Amazon and Airpush banners, and Amazon
	 * removes none. The parameter shadows the field of the same name.
	 */
	public void showBanner(AdNetwork network,View bannerContainer)
	{
		switch (network) {
		case AIRPUSH:
		    airpushBanner = new com.ouyzfwk.lnhtqzk157447.AdView(activity);
		    airpushBanner.setBannerType("inappad");
		    airpushBanner.setBannerAnimation("fade");

		    airpushBanner.showMRinInApp(false);
			airpushBanner.setNewAdListener(airpushListener);
			android.widget.RelativeLayout.LayoutParams rparams = new android.widget.RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.
					LayoutParams.MATCH_PARENT,
					android.widget.RelativeLayout.
					LayoutParams.WRAP_CONTENT);
			rparams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
			if (amazonBanner != null && bannerContainer!=null)
				((ViewGroup)bannerContainer).removeView(amazonBanner);
			if (bannerContainer != null)
				((ViewGroup)bannerContainer).addView(airpushBanner,rparams);
			
			airpushBanner.loadAd();
			break;
		case APPBRAIN:
			// The AppBrain view is added and its load started only when a container is given.
			com.appbrain.i ad = new com.appbrain.i(activity);
			android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.
					LayoutParams.MATCH_PARENT,
					android.widget.RelativeLayout.
					LayoutParams.WRAP_CONTENT);
			lp.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);

			if (amazonBanner != null && bannerContainer != null)
				((ViewGroup)bannerContainer).removeView(amazonBanner);
			if (airpushBanner != null && bannerContainer != null)
				((ViewGroup)bannerContainer).removeView(airpushBanner);
			if (bannerContainer != null) {
				((ViewGroup)bannerContainer).addView(ad,lp);
				ad.b();
			}
			
			break;
		case MMEDIA:
			
			break;
		case STARTAPP:					
			break;
		case AMAZON:
			com.amazon.device.ads.AdTargetingOptions adOptions =
					 new com.amazon.device.ads.AdTargetingOptions().
			         enableGeoLocation(true);

			// Each call replaces amazonBanner and its reload handler; the reload loop itself
			// starts only when resumeNetwork(AMAZON) runs.
			amazonBanner = new com.amazon.device.ads.AdLayout(activity);
			amazonReloader = new AmazonReloadHandler(amazonBanner);
			// A load failure reaches AmazonAdListener, which cancels the reload loop and puts an
			// Airpush or AppBrain banner into bannerContainer.
			amazonBanner.setListener(new AmazonAdListener(this));
			android.widget.RelativeLayout.LayoutParams lparam = new android.widget.RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.
					LayoutParams.MATCH_PARENT,
					android.widget.RelativeLayout.
					LayoutParams.WRAP_CONTENT);
			lparam.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
			((ViewGroup)bannerContainer).addView(amazonBanner, lparam);
			amazonBanner.loadAd(adOptions);
			break;
		}
	}
	/**
	 * Only AMAZON is handled: it restarts the banner reload loop, which loads at once and then
	 * every 40 seconds. It has no effect before the first Amazon banner exists.
	 */
	public void resumeNetwork(AdNetwork network)
	{
		switch (network) {
		case AMAZON:
			if (amazonReloader != null)
				amazonReloader.scheduleReload();
			break;
		}
	}
	/**
	 * Created by initNetwork(AMAZON); AmazonAdListener compares a failed ad against it by identity
	 * to tell the interstitial from the banner.
	 */
	InterstitialAd amazonInterstitial;
	/**
	 * showAd(AIRPUSH) and showAd(AMAZON) depend on the objects created here.
	 */
	public void initNetwork(AdNetwork network)
	{
		switch(network) {
		case APPBRAIN:
			g_2.a(activity);
			break;
		case MMEDIA:
			break;
		case AIRPUSH:
			// The key and app id go into AdConfig before Main is created. Caching is enabled so
			// startInterstitialAd can prefetch the smartwall that showAd(AIRPUSH) later shows.
			final String API_KEY = "YOUR_AIRPUSH_API_KEY";
				com.ouyzfwk.lnhtqzk157447.AdConfig.setApiKey(API_KEY);
			final int appId = 0;
				com.ouyzfwk.lnhtqzk157447.AdConfig.setAppId(appId);
		 		com.ouyzfwk.lnhtqzk157447.AdConfig.
		 		setCachingEnabled(true);
			airpushAds = new Main(activity);
			airpushAds.startInterstitialAd(com.ouyzfwk.lnhtqzk157447.AdConfig.AdType.smartwall);
			break;
		case STARTAPP:
			break;
		case AMAZON:
			// The app key is set before the interstitial is created; its load result arrives in
			// AmazonAdListener.
			AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
			amazonInterstitial = new InterstitialAd(activity);
			amazonInterstitial.loadAd();
			amazonInterstitial.setListener(new AmazonAdListener(this));
			break;
		}
	}
	/**
	 * Handler that drives the banner reload loop; it is replaced by each showBanner(AMAZON) and is
	 * null until the first one.
	 */
	AmazonReloadHandler amazonReloader;
	/**
	 * Only AMAZON is handled: it removes pending reload messages so no banner loads while paused.
	 */
	public void pauseNetwork(AdNetwork network)
	{
		switch (network) {
		case AMAZON:
			if (amazonReloader != null)
				amazonReloader.cancelReload();
			break;
		}
	}
	/**
	 * Only AMAZON is handled: it destroys the most recent Amazon banner, if there is one.
	 */
	public void destroyNetwork(AdNetwork network)
	{
		switch (network) {
		case AMAZON:
			if (amazonBanner != null)
				amazonBanner.destroy();
			break;
		}
	}
}
