/*
 * Opens a fixed URL in whatever app handles a VIEW intent when the dialog button it is set on is
 * pressed.
 */
package com.garroria.signalbooster3g4g;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CrossPromoClickListener implements DialogInterface.OnClickListener {
	final Activity activity;
	final String targeturl;

	CrossPromoClickListener(Activity activity, String targeturl) {
		this.activity = activity;
		this.targeturl = targeturl;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// If no installed app can view the URL, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targeturl)));
	}
}
