/*
 * Renders BoostActivity's whole window and reports its visible state. NATIVE graphics mode lets
 * the decor view draw real pixels into the bitmap. The printed banner is the last child of
 * mainlayout, and the only dialogs listed are AlertDialogs still showing.
 */
package com.garroria.signalbooster3g4g;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: launches BoostActivity as the app's host would, draws its window to
 * target/screen.png and prints what shows. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
		View decor = activity.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException if the decor view has zero width or height,
		// which happens when the window was not laid out.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException. The stream is closed even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("status: " + activity.statusView.getText());
		ViewGroup main = activity.findViewById(R.id.mainlayout);
		// The cast holds because each banner class extends TextView.
		TextView banner = (TextView) main.getChildAt(main.getChildCount() - 1);
		System.out.println("banner at the bottom: " + banner.getText());
		// The shown-dialogs list includes dismissed dialogs, so isShowing filters it down to those
		// still open.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && dialog instanceof android.app.AlertDialog)
				System.out.println("dialog: " + shadowOf((android.app.AlertDialog) dialog).getMessage());
	}
}
