// Stand-in for the Amazon ads SDK, which no registry here serves; there is no ad server.
package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** The banner: a load shows a plain placeholder at once and tells the listener later, on the main looper. */
public class AdLayout extends TextView implements Ad {
	private AdListener listener;

	public AdLayout(Activity activity) {
		super(activity);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdTargetingOptions options) {
		setText("Amazon ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFF9900);
		setPadding(0, 30, 0, 30);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdLoaded(AdLayout.this, new AdProperties());
			}
		});
	}

	/** No later load reaches the listener. */
	public void destroy() {
		listener = null;
	}
}
