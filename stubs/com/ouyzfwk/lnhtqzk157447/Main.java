// Stand-in for the Airpush SDK, which no registry here serves; there is no ad server.
package com.ouyzfwk.lnhtqzk157447;

import android.app.Activity;
import android.widget.Toast;

/** Interstitials: one is cached by type, and the ad shown is a plain Toast. */
public class Main {
	private final Activity activity;
	private AdConfig.AdType cached;

	public Main(Activity activity) {
		this.activity = activity;
	}

	public void startInterstitialAd(AdConfig.AdType type) {
		cached = type;
	}

	public void showCachedAd(AdConfig.AdType type) {
		if (cached == type)
			Toast.makeText(activity.getApplicationContext(), "Airpush ad", Toast.LENGTH_LONG).show();
	}
}
