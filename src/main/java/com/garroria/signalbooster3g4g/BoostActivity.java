/*
 * Main screen: runs the airplane-mode toggle when the start button is pressed and shows staged
 * status text. It also wires AdController into the activity lifecycle. onCreate sets up the ad
 * networks and banner before the views, and onPause and onResume stop and restart the Amazon
 * banner reload loop. The back key either asks for a rating or shows an exit interstitial and
 * finishes. Small listener and runnable classes call back into its package-private fields and
 * methods.
 */
package com.garroria.signalbooster3g4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.appbrain.g_2;
import com.google.android.gms.plus.PlusOneButton;

import java.util.Random;

public class BoostActivity extends Activity {
	private PlusOneButton plusOneButton;
	/**
	 * Set to true by RateListener after it opens the store page.
	 */
	boolean rateOpened = false;
	boolean exitPrompted = false;
	private Button startButton;
	TextView statusView;
	private AdController adController;

    private static final String PACKAGE_BASE = "com.garroria.";

	/**
	 * One roll is compared against cumulative thresholds. With defaults 40 and 35, rolls 0 to 39
	 * show Amazon, 40 to 74 show AppBrain and 75 to 99 show Airpush. If the two values add up to
	 * 100 or more, Airpush is never chosen.
	 */
	final void showExitAd() {
		int roll = new Random().nextInt(100);

		int exitAbProb = getIntConfig("AB_EXIT_PROB", 35);
		int exitAmazonProb = getIntConfig("AMAZON_EXIT_PROB", 40);

		if (roll< exitAmazonProb)
			adController.showAd(AdNetwork.AMAZON);
		else if (roll<exitAbProb + exitAmazonProb)
			adController.showAd(AdNetwork.APPBRAIN);
		else
			adController.showAd(AdNetwork.AIRPUSH);
	}

	/**
	 * Shown when writing the airplane-mode settings throws SecurityException.
	 */
	private void showAirplaneWarning() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("It seems that you are using Android 4.2+, where this application may not work properly! What should help is turning airplane mode on and then off, so please try that.")
		.setPositiveButton("I understand.", new UnderstoodListener(this));
		       AlertDialog dialog = builder.create();
		       dialog.show();
	}
    private int getIntConfig(String key,int def) {
    	int res = def;
    	try {
    		res = Integer.parseInt(g_2.b().a(key));
		} catch (NumberFormatException ex) {}
    	return res;
    }
    /**
     * Offers FALLBACK_URL, which defaults to the store page of PACKAGE_BASE plus bassbooster. The
     * positive button passes it to UpdateClickListener, and Later does nothing.
     */
    private void showUpdateDialog() {
    	String fallbackUrl = g_2.b().a("FALLBACK_URL","market://details?id="+PACKAGE_BASE+"bassbooster");
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("A new version of this app is available!")
	       .setPositiveButton("Check it out!", new UpdateClickListener(this, fallbackUrl))
	       .setNegativeButton("Later", new LaterListener(this));
	       AlertDialog dialog = builder.create();
	       dialog.show();
    }
	final void runBoost() {	
		
		statusView.setText(R.string.shuttingdown);
		startButton.setBackgroundResource(R.drawable.button2);
		// Both status updates are posted before the settings writes, so they still run after 2.5
		// and 7.5 seconds if the writes throw and the warning appears.
		Handler handler = new Handler();
		final ContentResolver resolver = getContentResolver();
		handler.postDelayed(new RestoringRunnable(this),2500);
		handler.postDelayed(new DoneRunnable(this),7500);
		// Setting AIRPLANE_MODE_RADIOS to cell makes airplane mode act on the cellular radio only.
		// The on state is written and broadcast before the off state.
		try
		{
			// Switch airplane mode on and straight off again to reset the cellular radio
			Settings.System.putString(resolver,
					Settings.System.AIRPLANE_MODE_RADIOS, "cell");
			Settings.System.putInt(resolver,
					Settings.System.AIRPLANE_MODE_ON, 1);
			Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
			intent.putExtra("state", true);
			sendBroadcast(intent);
			Settings.System.putInt(resolver,
					Settings.System.AIRPLANE_MODE_ON, 0);
			intent = new Intent("android.intent.action.AIRPLANE_MODE");
			intent.putExtra("state", false);
			sendBroadcast(intent);
		}
		catch (SecurityException ex)
		{
			showAirplaneWarning();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// All three networks are initialised before loadBanner, so their keys and interstitials
		// exist by the time a banner or exit ad is chosen.
		adController = new AdController(this);
		adController.initNetwork(AdNetwork.AIRPUSH);

		adController.initNetwork(AdNetwork.APPBRAIN);
		
		adController.initNetwork(AdNetwork.AMAZON);
		
		adController.loadBanner(findViewById(R.id.mainlayout));

		statusView = (TextView) findViewById(R.id.statusview);
		statusView.setText(R.string.notenabled);
		startButton = (Button)findViewById(R.id.startbutton);
		startButton.setOnClickListener(new StartClickListener(this));
		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
		// A value above 0, or unparseable text, runs the cross-promotion check.
		if (getIntConfig("CROSSPROMO_ON", 1)>0)
			CrossPromo.showCrossPromo(this);
		// The text must parse to more than 8 for the update dialog to show; non-numeric text
		// leaves 0 and no dialog.
		String backdoorvalue = g_2.b().a("BACKDOORSET", "0");
		int value = 0;
		try {
			value = Integer.parseInt(backdoorvalue);
		} catch (NumberFormatException ex) {}

		if (value>8) 
			showUpdateDialog();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		adController.destroyNetwork(AdNetwork.AMAZON);
	}
	
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean superResult = true;

		// Returning true consumes the back key, so leaving goes through the rating dialog or the
		// exit ad and finish. Other keys keep their default handling.
		if (keyCode==KeyEvent.KEYCODE_BACK)
		{
			final SharedPreferences prefs = getSharedPreferences("signalboostprefs", MODE_PRIVATE);

			// Until the rating button has been pressed once, every back press shows the rating
			// prompt, and its Later button also shows the exit ad and finishes.
			boolean alreadyClicked = prefs.getBoolean("rateClicked", false);
			if (!alreadyClicked)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("I'd be really grateful if you could rate this app!")
				.setPositiveButton("Sure", new RateListener(this, prefs))
				.setNegativeButton("Later", new ExitListener(this));
				AlertDialog dialog = builder.create();
				dialog.show();
			}
			else
			{
				showExitAd();
				finish();
			}
		}
		else
		{
			superResult = super.onKeyDown(keyCode, event);
		}
		return superResult;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the Amazon banner reload loop while the activity is paused; onResume restarts it.
		adController.pauseNetwork(AdNetwork.AMAZON);
	}
	@Override
	public void onResume()
	{
		super.onResume();
		// The +1 button is initialised with the store URL and request code 0 only on API 8 and
		// later, and only if the layout contains one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			if (plusOneButton != null) {
				plusOneButton.initialize("https://play.google.com/store/apps/details?id=com.garroria.signalbooster3g4g",0);
			}
		}
		adController.resumeNetwork(AdNetwork.AMAZON);
	}
}
