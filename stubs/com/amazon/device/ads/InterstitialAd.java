// Stand-in for the Amazon ads SDK, which no registry here serves; there is no ad server.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** A load is ready later, on the main looper; the ad shown is a plain Toast, which outlives a finishing activity. */
public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity) {
		this.activity = activity;
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ready = true;
				if (listener != null)
					listener.onAdLoaded(InterstitialAd.this, new AdProperties());
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd() {
		ready = false;
		Toast.makeText(activity.getApplicationContext(), "Amazon ad", Toast.LENGTH_LONG).show();
	}
}
