// Stand-in for the Airpush SDK, which no registry here serves; there is no ad server.
package com.ouyzfwk.lnhtqzk157447;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** The banner: a load shows a plain placeholder at once and tells the listener later, on the main looper. */
public class AdView extends TextView {
	String bannerType;
	String bannerAnimation;
	boolean showMR;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setBannerType(String type) {
		bannerType = type;
	}

	public void setBannerAnimation(String animation) {
		bannerAnimation = animation;
	}

	public void showMRinInApp(boolean show) {
		showMR = show;
	}

	public void setNewAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		setText("Airpush ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF2E7D32);
		setPadding(0, 30, 0, 30);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}
}
