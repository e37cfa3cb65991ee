/*
 * Runs the game under Robolectric with a fresh ChessboardActivity and board for each test, and
 * checks the rules by writing GameView's map directly. joins builds a board to order, taps a pair
 * and reports whether it went; shown reads the time and status together; idle advances the main
 * looper's fake clock so the one-second tick runs. Other tests drive the activity's buttons, menu,
 * back key and music service and follow the activities and services it asks to start.
 */
package com.welrono.View;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.welrono.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private static final int A = R.drawable.i1, B = R.drawable.i2;
	private final ActivityController<ChessboardActivity> controller = Robolectric.buildActivity(ChessboardActivity.class).setup();
	private final ChessboardActivity game = controller.get();
	private final GameView view = game.findViewById(R.id.gameView);

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String shown() {
		return text(game, R.id.time) + " " + text(game, R.id.text);
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Fills the board but for the x, y cells given, puts A at (2, 3) and b at (bx, by), taps both. */
	private boolean joins(int fill, int bx, int by, int b, int... empty) {
		for (int[] column : view.map)
			Arrays.fill(column, fill);
		for (int i = 0; i < empty.length; i += 2)
			view.map[empty[i]][empty[i + 1]] = 0;
		view.map[2][3] = A;
		view.map[bx][by] = b;
		view.onClick(new Point(2, 3));
		view.onClick(new Point(bx, by));
		return view.map[2][3] == 0;
	}

	@Test
	public void opensWithTheBoardAndTopBar() {
		assertTrue(view.isShown() && game.findViewById(R.id.ImageButtonHelp).isShown());
		assertEquals("200 Score 0", shown());
	}

	@Test
	public void joinRule() {
		int C = R.drawable.i3;
		// For "two turns", (2,3) goes right to (3,3), down column 3 to row 6 and left into (2,6).
		assertTrue("straight", joins(C, 5, 3, A, 3, 3, 4, 3));
		assertTrue("one turn", joins(C, 4, 5, A, 3, 3, 4, 3, 4, 4));
		assertTrue("two turns", joins(C, 2, 6, A, 3, 3, 3, 4, 3, 5, 3, 6));
		// The path climbs column 2 to the empty row 0, runs along it to column 5 and drops to
		// (5,1).
		assertTrue("round the edge", joins(C, 5, 1, A, 2, 2, 2, 1, 2, 0, 3, 0, 4, 0, 5, 0));
		assertFalse("blocked", joins(C, 5, 3, A, 4, 3));
		// Reaching (4,6) would need right, down, right and down, one part too many.
		assertFalse("three turns", joins(C, 4, 6, A, 3, 3, 3, 4, 3, 5, 4, 5));
		assertFalse("different icons", joins(C, 3, 3, B));
	}

	@Test
	public void touchAndKeysMatchPairs() {
		// Leaves an empty board except A at (2,3), which stays selected; the first touched B
		// replaces that selection since the icons differ.
		joins(0, 0, 0, 0);
		view.map[1][1] = view.map[2][1] = view.map[1][2] = view.map[2][2] = B;
		int w = view.getWidth() / 8, h = view.getHeight() / 10;
		for (int x = 1; x < 3; x++)
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * w + w / 2, h + h / 2, 0));
		// The cursor starts at (1,1): down to (1,2) and select, then right to (2,2) and match.
		for (int key : new int[] { KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER })
			game.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, key));
		assertEquals(0, view.map[1][1] + view.map[2][1] + view.map[1][2] + view.map[2][2]);
		assertEquals("200 Score 20", shown());
	}

	@Test
	public void timeOutLoses() {
		// 200 ticks bring time to 0; over() is then true and taps change nothing, so the pair
		// stays.
		idle(200);
		assertEquals("0 Time is up. Score 0", shown());
		assertFalse(joins(0, 3, 3, A));
	}

	@Test
	public void lastPairWinsAndStopsTheClock() {
		// The only pair joins across an empty board, which leaves it empty, so the next tick finds
		// over() and time stays 200.
		joins(0, 6, 8, A);
		idle(5);
		assertEquals("200 You win! Score 10", shown());
	}

	@Test
	public void pauseHoldsTheClockUntilATouch() {
		// Expects the activity's pause to set PAUSE, so five seconds pass with time held at 200.
		controller.pause();
		idle(5);
		assertEquals("200 Paused: touch the board", shown());
		// The first tap only resumes play, so the pair stays; three more ticks then give 197.
		assertFalse(joins(0, 3, 3, A));
		idle(3);
		assertEquals("197 Score 0", shown());
	}

	@Test
	public void autoClearRemovesOnePairThatJoins() {
		// A at (2,3) and B at (3,3) are no pair, so the button must remove nothing.
		joins(0, 3, 3, B);
		game.findViewById(R.id.ImageButtonAutoClear).performClick();
		assertEquals(B, view.map[3][3]);
		view.map[1][8] = B;
		view.map[5][8] = view.map[6][8] = A;
		view.autoClear();
		// The A pair starting at (2,3) comes before the B pair starting at (3,3) in scan order, so
		// one call removes only it: 3A + 2B becomes A + 2B.
		assertEquals(A + B + B, view.map[2][3] + view.map[3][3] + view.map[1][8] + view.map[5][8] + view.map[6][8]);
	}

	@Test
	public void newGameRelaunchesWithARunningBoard() {
		game.findViewById(R.id.ImageButtonInitNewGame).performClick();
		assertTrue(game.isFinishing());
		// The old activity pauses before the new one is built; since mode is static, the new
		// GameView's constructor then resets it to PLAY and two ticks give 198.
		controller.pause();
		Activity fresh = Robolectric.buildActivity(ChessboardActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		controller.stop().destroy();
		idle(2);
		assertEquals("198", text(fresh, R.id.time));
	}

	@Test
	public void helpOpensAndItsButtonCloses() {
		game.findViewById(R.id.ImageButtonHelp).performClick();
		Activity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		assertEquals(help.getString(R.string.help_content), text(help, R.id.TextView01));
		help.findViewById(R.id.BtnBookCover).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void musicPlaysLoopingAndTheMenuStopsAndStartsIt() {
		// The game asks for the music at launch; the intent must resolve to MusicService.
		Intent music = shadowOf(game).getNextStartedService();
		assertEquals(MusicService.class.getName(), game.getPackageManager().resolveService(music, 0).serviceInfo.name);
		// A one-slot array lets the listener hand out the created player.
		MediaPlayer[] player = new MediaPlayer[1];
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
		var service = Robolectric.buildService(MusicService.class, music).create().startCommand(0, 1);
		assertTrue(player[0].isPlaying() && player[0].isLooping());
		service.destroy();
		// destroy must release the player, which the shadow reports as END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
		// Clears earlier starts so the start found next comes from menu item 2.
		shadowOf(game).clearStartedServices();
		shadowOf(game).clickMenuItem(1);
		assertNotNull(shadowOf(game).getNextStoppedService());
		shadowOf(game).clickMenuItem(2);
		assertNotNull(shadowOf(game).getNextStartedService());
	}

	@Test
	public void menuShowsAboutAndExits() {
		shadowOf(game).clickMenuItem(3);
		assertEquals(game.getString(R.string.menu_about_content), ShadowToast.getTextOfLatestToast());
		shadowOf(game).clickMenuItem(4);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backAsksBeforeQuitting() {
		// Back with the negative button must keep the game running; back with the positive button
		// must finish it.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			assertFalse(game.isFinishing());
			game.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			// Runs tasks already posted to the main looper without moving the clock.
			idle(0);
		}
		assertTrue(game.isFinishing());
	}
}
