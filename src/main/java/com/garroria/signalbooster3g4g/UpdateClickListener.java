package com.garroria.signalbooster3g4g;

/**
 * Opens the FALLBACK_URL that showUpdateDialog looked up, as the promotion opens its target.
 */
class UpdateClickListener extends CrossPromoClickListener {
	UpdateClickListener(BoostActivity activity, String url) {
		super(activity, url);
	}
}
