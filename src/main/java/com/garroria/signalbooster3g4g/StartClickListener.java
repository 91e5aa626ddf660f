/*
 * Start button handler: each click calls runBoost again, which queues its own pair of delayed
 * status updates.
 */
package com.garroria.signalbooster3g4g;

import android.view.View;

class StartClickListener implements View.OnClickListener {
	final BoostActivity activity;

	StartClickListener(BoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.runBoost();
	}
}
