/*
 * Button of the airplane-mode warning: it does nothing, so pressing it only closes the dialog.
 */
package com.garroria.signalbooster3g4g;

import android.content.DialogInterface;

class UnderstoodListener implements DialogInterface.OnClickListener {
	final BoostActivity activity;

	UnderstoodListener(BoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
