/*
 * Offers the store page of another app unless that app is already installed, at most once per
 * waiting period. The package name, URL and message come from g_2.b().a with built-in defaults.
 * The next allowed show time is kept in the ClickPrefs preferences and written by NextShowListener
 * when the user picks Later.
 */
package com.garroria.signalbooster3g4g;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.appbrain.g_2;

public class CrossPromo {
	public static void showCrossPromo(Activity act) {
		String pkgname = g_2.b().a("CROSSPROMO_PKG_NAME", "com.garroria.bassbooster");
		if (!isPackageInstalled(act, pkgname)) {
			String targeturl = g_2.b().a("CROSSPROMO_MARKET_URL", "market://details?id=com.garroria.bassbooster");
			String message = g_2.b().a("CROSSPROMO_MSG", "Do you want to make your music sound better? Try out my Bass Booster and be amazed!");
			final SharedPreferences prefs = act.getSharedPreferences("ClickPrefs", Context.MODE_PRIVATE);
			// Defaults to 0, so the dialog shows on the first check; after Later it stays hidden
			// for 36 hours.
			long nextshowtime = prefs.getLong("nextshowother", 0);
			long curtime = System.currentTimeMillis();
			if (curtime >= nextshowtime) {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(act);
	    		builder.setMessage(message)
		    	       .setPositiveButton("Sure!", new CrossPromoClickListener(act, targeturl))
		    	       .setNegativeButton("Later", new NextShowListener(prefs, curtime));
		    	       AlertDialog dialog = builder.create();
		    	       dialog.show();
			}
		}
	}

	/**
	 * installed starts true and becomes false only when getApplicationInfo throws
	 * NameNotFoundException for the package.
	 */
	private static boolean isPackageInstalled(Activity act,String packagename) {
	    final PackageManager pm = act.getPackageManager();
	    boolean installed = true;
	    try {
	    	pm.getApplicationInfo(packagename, PackageManager.GET_ACTIVITIES);
	    } catch (PackageManager.NameNotFoundException e) {
	    	installed = false;
	    }
	    return installed;
	}
}
