package com.garroria.signalbooster3g4g;

import android.util.Log;

/**
 * Set on every Airpush banner. A failed one gives its place in the same container to AppBrain.
 */
class AirpushBannerListener implements com.ouyzfwk.lnhtqzk157447.AdListener {
	final AdController adController;

	AirpushBannerListener(AdController controller) {
		adController = controller;
	}

	@Override
	public void onAdFailed() {
		Log.d("AIRPUSH","not loaded");
		adController.showBanner(AdNetwork.APPBRAIN, adController.bannerContainer);
	}

	@Override
	public void onAdLoaded() {
	}
}
