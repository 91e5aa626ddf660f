/*
 * Sure button of the rating dialog: it records the click, opens this app's store page and finishes
 * BoostActivity.
 */
package com.garroria.signalbooster3g4g;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateListener implements DialogInterface.OnClickListener {
	final BoostActivity activity;
	final SharedPreferences prefs;

	RateListener(BoostActivity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// commit writes synchronously before the activity finishes, so later back presses skip the
		// rating prompt and go straight to the exit ad.
		prefs.edit().putBoolean("rateClicked", true).commit();
		Intent iMarket = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.garroria.signalbooster3g4g"));
		activity.startActivity(iMarket);
		activity.rateOpened = true;
		activity.finish();
	}
}
