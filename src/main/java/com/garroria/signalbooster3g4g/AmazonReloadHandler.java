/*
 * Keeps an Amazon banner refreshing by posting messages to itself. Message 4 loads a new ad and
 * re-posts itself 40 seconds later. scheduleReload starts the chain and cancelReload removes any
 * pending message. The layout is held weakly so the loop does not keep it alive.
 */
package com.garroria.signalbooster3g4g;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public class AmazonReloadHandler extends Handler {
	private WeakReference<com.amazon.device.ads.AdLayout> layoutRef;

	public AmazonReloadHandler(com.amazon.device.ads.AdLayout layout) {
		layoutRef = new WeakReference<com.amazon.device.ads.AdLayout>(layout);
	}

	public void cancelReload() {
		removeMessages(4);
	}

	/**
	 * Sends message 4 without delay, so the first reload happens on the next pass of the looper.
	 */
	public void scheduleReload() {
		sendEmptyMessage(4);
	}

	@Override
	public void handleMessage(Message message) {
		Log.d("amazonad", "MSG" + "asddsa");
		switch(message.what) {
		case 4:
			Log.d("amazonad", "reloading1");
			// Reloads and re-posts only while the layout is still reachable, so a collected layout
			// ends the loop.
			if (layoutRef !=null) {
				Log.d("amazonad", "reloading2");
				com.amazon.device.ads.AdLayout layout = layoutRef.get();
				if (layout != null) {
					Log.d("amazonad", "reloading3333");
					layout.loadAd(new com.amazon.device.ads.AdTargetingOptions().
				         enableGeoLocation(true));
					// Reload the banner again in 40 seconds
					sendEmptyMessageDelayed(4,40000);
				}
			}
			
		}		
	}
}
