// Stand-in for the Airpush SDK, which no registry here serves; there is no ad server.
package com.ouyzfwk.lnhtqzk157447;

public class AdConfig {
	public enum AdType { smartwall }

	static String apiKey;
	static int appId;
	static boolean cachingEnabled;

	public static void setApiKey(String key) {
		apiKey = key;
	}

	public static void setAppId(int id) {
		appId = id;
	}

	public static void setCachingEnabled(boolean enabled) {
		cachingEnabled = enabled;
	}
}
