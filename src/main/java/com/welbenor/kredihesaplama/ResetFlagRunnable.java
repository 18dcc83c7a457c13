package com.welbenor.kredihesaplama;

/**
 * Clears the activity's backPressed flag when run.
 */
class ResetFlagRunnable implements Runnable {

	final MainActivity activity;

	ResetFlagRunnable(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.backPressed = false;
	}

}
