// Stand-in for the Airpush SDK, which no registry here serves; there is no ad server.
package com.ouyzfwk.lnhtqzk157447;

/** Told about a banner's load. */
public interface AdListener {
	void onAdLoaded();
	void onAdFailed();
}
