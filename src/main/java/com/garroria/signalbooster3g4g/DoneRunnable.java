/*
 * Posted by runBoost to set the status text to the done message 7.5 seconds after the start.
 */
package com.garroria.signalbooster3g4g;

class DoneRunnable implements Runnable {
	final BoostActivity activity;

	DoneRunnable(BoostActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.statusView.setText(R.string.done);
	}
}
