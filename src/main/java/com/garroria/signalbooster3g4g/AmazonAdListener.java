/*
 * Receives Amazon ad events for both the interstitial and the banner made by AdController, acting
 * only on load failures. A failed interstitial disables Amazon exit ads. A failed banner stops the
 * reload loop and swaps in another network's banner.
 */
package com.garroria.signalbooster3g4g;

import android.util.Log;

import java.util.Random;

class AmazonAdListener implements com.amazon.device.ads.AdListener {
	final AdController amazonAdController;

	AmazonAdListener(AdController controller) {
		amazonAdController = controller;
	}

	@Override
	public void onAdFailedToLoad(com.amazon.device.ads.Ad ad, com.amazon.device.ads.AdError error) {
		// One listener class serves both ads, so an identity comparison tells the interstitial
		// from the banner.
		if (ad == amazonAdController.amazonInterstitial) {
			Log.d("AMAZON","inter not available");
			amazonAdController.amazonReady = false;
		} else {
				Log.d("AMAZON","not loaded");
				if (amazonAdController.amazonReloader != null) {
					amazonAdController.amazonReloader.cancelReload();
				}
				// The check uses <=, so with the default 35 the rolls 0 to 35 (36 of 100) choose
				// Airpush and the rest choose AppBrain.
				int fallbackProb = amazonAdController.getIntConfig("AP_FALLBACK_PROB", 35);
				if ((new Random()).nextInt(100) <= fallbackProb)
					amazonAdController.showBanner(AdNetwork.AIRPUSH, amazonAdController.bannerContainer);
				else
					amazonAdController.showBanner(AdNetwork.APPBRAIN, amazonAdController.bannerContainer);
		}
	}

	@Override
	public void onAdDismissed(com.amazon.device.ads.Ad ad) {
		
	}

	@Override
	public void onAdExpanded(com.amazon.device.ads.Ad ad) {
		
	}

	@Override
	public void onAdCollapsed(com.amazon.device.ads.Ad ad) {
		
	}

	@Override
	public void onAdLoaded(com.amazon.device.ads.Ad ad,
			com.amazon.device.ads.AdProperties properties) {
		
	}		
}
