/*
 * Later button of the cross-promotion dialog: it stores the next allowed show time in the
 * preferences that CrossPromo reads.
 */
package com.garroria.signalbooster3g4g;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class NextShowListener implements DialogInterface.OnClickListener {
	final SharedPreferences prefs;
	final long shownTime;

	NextShowListener(SharedPreferences prefs, long shownTime) {
		this.prefs = prefs;
		this.shownTime = shownTime;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// 24 h plus 12 h is 129,600,000 ms, which fits in an int before being added to the long
		// shownTime. The dialog is therefore hidden for 36 hours from when it was shown.
		prefs.edit().putLong("nextshowother", 24*60*60*1000 + 12*60*60*1000 + shownTime).commit();
	}
}
