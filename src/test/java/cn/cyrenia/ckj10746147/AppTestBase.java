package cn.cyrenia.ckj10746147;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.cyrenia.stub.BackendStub;
import cn.cyrenia.vertify.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the stub backend, signs member "1" in and launches MainActivity, as the app starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected BackendStub stub;
	protected MainActivity main;

	@Before
	public void startApp() throws Exception {
		// Port 0 is passed, and the port in use is read back from port() below.
		stub = new BackendStub(0);
		// The app's HTTP requests go to the stub as a proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(stub.port()));
		// Written before the activity is created, so MainActivity finds member 1 from the start.
		signIn("1");
		main = Robolectric.setupActivity(MainActivity.class);
	}

	@After
	public void stopStub() {
		stub.stop();
		// Cleared so later tests don't route through the stopped stub's port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	protected static void signIn(String userId) {
		// commit rather than apply, so the value is stored before the next line runs.
		RuntimeEnvironment.getApplication().getSharedPreferences("YOUR_APP_ID", 0).edit().putString("userId", userId).commit();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Idles once before the first check, so work that is already posted counts.
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// The sleep gives stub threads time to reply, and idle then runs what they posted to
			// the main looper.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Drags a finger 300 px down from the middle of the view, through the screen's window as a real touch arrives. */
	protected static void pullDown(Activity screen, View from) {
		int[] at = new int[2];
		from.getLocationInWindow(at);
		// Centre in window coordinates. A view at (0,100) sized 480x200 gives (240,200).
		float x = at[0] + from.getWidth() / 2f, y = at[1] + from.getHeight() / 2f;
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// Six moves of 50 px, ending 300 px below the start.
		for (int d = 50; d <= 300; d += 50) {
			screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y + d, 0));
		}
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + 300, 0));
	}

	/** Taps MainActivity's button with that text and creates the screen it opens. */
	protected <T extends Activity> T open(String button, Class<T> screen) {
		// The first child of the content root holds the buttons, and every child is cast to
		// Button.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (((Button) buttons.getChildAt(i)).getText().toString().equals(button)) {
				buttons.getChildAt(i).performClick();
			}
		}
		return next(main, screen);
	}

	/** Takes the activity that from started last, checks its class and creates it. */
	protected static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// If nothing was started, intent is null and this throws before comparing.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
