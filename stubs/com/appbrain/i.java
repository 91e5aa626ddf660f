// Stand-in for the AppBrain SDK, which no registry here serves; there is no ad server.
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** The banner; b() requests its ad, which shows a plain placeholder at once. */
public class i extends TextView {
	public i(Context context) {
		super(context);
	}

	public void b() {
		setText("AppBrain ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
		setPadding(0, 30, 0, 30);
	}
}
