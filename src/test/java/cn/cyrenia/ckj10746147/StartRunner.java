/*
 * Draws MainActivity's whole window into a 480x800 ARGB bitmap and saves it as a PNG under target.
 * The test passes if the file is not empty. Native graphics mode makes the Canvas draw real
 * pixels. Measure and layout run before draw because draw uses the bounds that layout sets.
 */
package cn.cyrenia.ckj10746147;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: starts the app against the stub backend and draws its first screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner extends AppTestBase {

	@Test
	public void start() throws Exception {
		View screen = main.getWindow().getDecorView().getRootView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(file.length() > 0);
	}
}
