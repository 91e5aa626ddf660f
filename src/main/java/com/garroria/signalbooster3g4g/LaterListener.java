/*
 * Later button of the update dialog: it does nothing beyond letting the dialog close, so the
 * prompt returns on a later launch while BACKDOORSET stays above 8.
 */
package com.garroria.signalbooster3g4g;

import android.content.DialogInterface;

class LaterListener implements DialogInterface.OnClickListener {
	final BoostActivity activity;

	LaterListener(BoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
