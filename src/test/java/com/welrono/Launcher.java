// Stand-in for the Android device: starts the app, then plays standard input's commands (see README). Not a test.
package com.welrono;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import java.io.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	/**
	 * Robolectric's shadow of the application queues the activity and service starts and stops the
	 * app requests; settle and services drain those queues.
	 */
	private final ShadowApplication device = shadowOf(RuntimeEnvironment.getApplication());
	/**
	 * settle keeps this order by putting each new activity at index 0.
	 */
	private final List<ActivityController<?>> tasks = new ArrayList<>(); // the foreground one first
	/**
	 * One controller per action, so a repeated start reuses it.
	 */
	private final HashMap<String, ServiceController<?>> services = new HashMap<>(); // by action

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		JUnitCore.main(Launcher.class.getName());
	}

	@Test
	public void run() throws Exception {
		// Gives every media source a 1500 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		tasks.add(Robolectric.buildActivity(ChessboardActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// The first pass settles the launch as "start"; the loop ends when no activity is left or
		// input runs out.
		for (String line = "start"; settle(line) && (line = in.readLine()) != null;) {
			// Padding lets a short command still read word[1] and word[2]: "key" alone becomes key
			// 0 0 and sends KEYCODE_0.
			String[] word = (line.trim() + " 0 0").split(" +");
			View top = top();
			// Action 0 is ACTION_DOWN and 1 is ACTION_UP for both MotionEvent and KeyEvent, so
			// each tap or key is a press and a release.
			for (int action = 0; action < 2; action++) // down, then up
				if (word[0].equals("tap"))
					top.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, Float.parseFloat(word[1]), Float.parseFloat(word[2]), 0));
				else if (word[0].equals("key"))
					top.dispatchKeyEvent(new KeyEvent(action, KeyEvent.keyCodeFromString("KEYCODE_" + word[1])));
			if (word[0].equals("menu"))
				shadowOf(tasks.get(0).get()).clickMenuItem(Integer.parseInt(word[1]));
			if (word[0].equals("wait"))
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(word[1])));
			if (word[0].equals("shot")) {
				// Draws the current top window, dialog or activity, at its own size and saves it
				// as a PNG at the given path.
				Bitmap shot = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
				top.draw(new Canvas(shot));
				try (FileOutputStream out = new FileOutputStream(word[1])) {
					shot.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
		}
	}

	/** Starts and ends what the app asked to, reports, and tells whether an activity is left. */
	private boolean settle(String step) throws Exception {
		System.out.println("> " + step);
		// Each pass runs services to idle the looper and handle service requests, then handles one
		// activity start or one finishing activity, until neither is left.
		for (services();; services()) {
			Intent intent = device.getNextStartedActivity();
			ActivityController<?> done = tasks.stream().filter(task -> task.get().isFinishing()).findFirst().orElse(null);
			// A new activity pauses and stops the foreground one and goes in front of it.
			if (intent != null) {
				if (!tasks.isEmpty())
					tasks.get(0).pause().stop();
				services();
				tasks.add(0, Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
			} else if (done != null) {
				// Only a foreground activity is paused and stopped first; one behind is already
				// stopped, so it is only destroyed.
				boolean top = done == tasks.get(0);
				tasks.remove(done);
				(top ? done.pause().stop() : done).destroy();
				services();
				// The activity below comes back to the front through restart and resume.
				if (top && !tasks.isEmpty())
					tasks.get(0).restart().resume();
			} else
				break;
		}
		System.out.println(tasks.isEmpty() ? "  the app has closed" : "  activity: " + tasks.get(0).get().getLocalClassName()
				+ "\n  texts: " + texts(top(), new ArrayList<>()) + "\n  toast: " + ShadowToast.getTextOfLatestToast());
		return !tasks.isEmpty();
	}

	private View top() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return (dialog != null && dialog.isShowing() ? dialog.getWindow() : tasks.get(0).get().getWindow()).getDecorView();
	}

	private void services() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		// The started intent's action keys the service, whose class is resolved through the
		// package manager; create runs once per action, startCommand on every start.
		for (Intent intent; (intent = device.getNextStartedService()) != null; System.out.println("  started " + intent.getAction())) {
			if (!services.containsKey(intent.getAction()))
				services.put(intent.getAction(), Robolectric.buildService(Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
						.resolveService(intent, 0).serviceInfo.name).asSubclass(Service.class), intent).create());
			services.get(intent.getAction()).startCommand(0, 0);
		}
		// Stops for actions with no running service are skipped.
		for (Intent intent; (intent = device.getNextStoppedService()) != null;)
			if (services.containsKey(intent.getAction())) {
				services.remove(intent.getAction()).destroy();
				System.out.println("  stopped " + intent.getAction());
			}
	}

	private static List<String> texts(View view, List<String> texts) {
		// Gathers the text of every shown TextView, depth first in child order.
		if (view instanceof TextView && view.isShown())
			texts.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts(((ViewGroup) view).getChildAt(i), texts);
		return texts;
	}
}
