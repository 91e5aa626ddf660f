/*
 * Posted by runBoost to switch the status text to the restoring message 2.5 seconds after the
 * start.
 */
package com.garroria.signalbooster3g4g;

class RestoringRunnable implements Runnable {
	final BoostActivity activity;

	RestoringRunnable(BoostActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.statusView.setText(R.string.restoring);
	}
}
