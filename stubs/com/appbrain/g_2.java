// Stand-in for the AppBrain SDK, which no registry here serves; there is no ad server.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * a(Context) initialises, a() gives the ads, b() the remote settings. Here the settings are Java
 * system properties: a run sets them with -DKEY=value.
 */
public class g_2 {
	private static Context context;

	public static void a(Context c) {
		context = c.getApplicationContext();
	}

	public static Ads a() {
		return new Ads();
	}

	public static Settings b() {
		return new Settings();
	}

	public static class Ads {
		/** The interstitial: a plain Toast. */
		public void b(Activity activity) {
			Toast.makeText(context, "AppBrain ad", Toast.LENGTH_LONG).show();
		}
	}

	public static class Settings {
		public String a(String key) {
			return System.getProperty(key);
		}

		public String a(String key, String def) {
			return System.getProperty(key, def);
		}
	}
}
