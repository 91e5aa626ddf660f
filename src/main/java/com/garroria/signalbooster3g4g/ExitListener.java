/*
 * Later button of the rating dialog: it picks an exit interstitial through showExitAd, then
 * finishes BoostActivity, the same as a back press after rating.
 */
package com.garroria.signalbooster3g4g;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {
	final BoostActivity activity;

	ExitListener(BoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showExitAd();
		activity.finish();
	}
}
