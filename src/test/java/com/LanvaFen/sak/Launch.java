/*
 * Unlike BookTest, it asserts nothing: it builds the launcher, reads the intent that was started,
 * builds the viewer from it and drains the main looper before drawing. NATIVE graphics mode is
 * what lets the decor view paint real pixels into the bitmap.
 */
package com.LanvaFen.sak;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: the launcher, then the viewer it opens. Writes the
 * screen to target/screen.png and prints the chapter and page shown. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		Robolectric.buildActivity(start.class).setup();
		// The launcher's startActivity is recorded on the application's shadow, so the intent can
		// be read there without keeping the launcher.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		book viewer = Robolectric.buildActivity(book.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View screen = viewer.getWindow().getDecorView();
		// The decor view has a size because setup() ran the layout; the bitmap takes that whole
		// size.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and each run overwrites the file.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Spinner spinner = viewer.findViewById(R.id.spinner1);
		System.out.println("chapter " + viewer.chapter_num + ", page " + spinner.getSelectedItem());
	}
}
