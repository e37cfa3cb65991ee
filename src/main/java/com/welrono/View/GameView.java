/*
 * Runs a pair-matching game on an 8 by 10 grid whose outer ring starts empty, so join paths may
 * run round the filled 6 by 8 middle. Touches and D-pad keys both end in onClick with a cell: a
 * first tap selects it, and a second tap on the same icon removes both if match finds a path. A
 * one-second tick is posted while the view is attached, lowers time only in PLAY mode and redraws
 * through show. show writes the time and status into two TextViews, so both must be set with
 * setTextView before the view is attached.
 */
package com.welrono.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welrono.R;
import com.welrono.Interface.OnIconClickListener;
import com.welrono.Interface.OnKeyPressDownListener;

/** The board: icons in pairs inside an empty ring, cleared pair by pair against the clock. */
public class GameView extends View implements OnIconClickListener, OnKeyPressDownListener {
	public static final int PLAY = 0, PAUSE = 1;
	private static final int COLS = 8, ROWS = 10;
	/**
	 * Static, so every GameView shares one mode and setMode reaches it without an instance; each
	 * constructor resets it to PLAY.
	 */
	private static int mode;
	/** Drawable id of each cell's icon, 0 where empty; [x][y]. */
	int[][] map = new int[COLS][ROWS];
	/**
	 * Seconds left start at 200; score gains 10 per removed pair.
	 */
	private int time = 200, score;
	/**
	 * First cell of a pending pair, or null after a removal.
	 */
	private Point selected;
	/**
	 * D-pad cursor, always clamped to the filled middle, columns 1 to 6 and rows 1 to 8.
	 */
	private final Point cursor = new Point(1, 1);
	private TextView timeView, textView;
	private final Paint paint = new Paint();

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Once over, the tick is not posted again, so the clock stops for good on a win or at
			// zero.
			if (over())
				return;
			if (mode == PLAY)
				time--;
			show();
			postDelayed(this, 1000);
		}
	};

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mode = PLAY;
		// Pair k takes the k-th icon after a random one.
		int first = new Random().nextInt(88);
		List<Integer> cells = new ArrayList<>();
		// 48 cells; i / 2 gives cells 2k and 2k+1 the same icon, so each icon count is even. Icons
		// are found by adding an offset to R.drawable.i1, so their ids must be consecutive; with
		// first = 86, cells 4 and 5 wrap round to i1 itself.
		for (int i = 0; i < (COLS - 2) * (ROWS - 2); i++)
			cells.add(R.drawable.i1 + (first + i / 2) % 88);
		Collections.shuffle(cells);
		// Index i goes to column 1 + i % 6 and row 1 + i / 6, so 0 lands at (1,1) and 47 at (6,8),
		// leaving the ring empty.
		for (int i = 0; i < cells.size(); i++)
			map[1 + i % (COLS - 2)][1 + i / (COLS - 2)] = cells.get(i);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
	}

	public static void setMode(int m) {
		mode = m;
	}

	/**
	 * 1 selects the time display; any other value selects the status text.
	 */
	public void setTextView(int which, TextView view) {
		if (which == 1)
			timeView = view;
		else
			textView = view;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		show();
		postDelayed(tick, 1000);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the ticks so none runs on a detached view.
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}

	/** Whether the time is up or the board is empty. */
	private boolean over() {
		// The first non-empty cell ends the scan with time == 0, so a board with icons is over
		// only when time is out, and an empty board is over at any time.
		for (int[] column : map)
			for (int icon : column)
				if (icon != 0)
					return time == 0;
		return true;
	}

	private void show() {
		timeView.setText(String.valueOf(time));
		// Status order: time-out, then win, then pause, then the running score.
		textView.setText(time == 0 ? "Time is up. Score " + score : over() ? "You win! Score " + score
				: mode == PAUSE ? "Paused: touch the board" : "Score " + score);
		invalidate();
	}

	@Override
	public void onClick(Point p) {
		if (over())
			return;
		// While paused, a tap only resumes play and selects nothing.
		if (mode == PAUSE) {
			mode = PLAY;
		} else if (map[p.x][p.y] != 0) {
			if (selected != null && match(selected, p))
				remove(selected, p);
			else
				selected = p;
		}
		show();
	}

	@Override
	public void onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			// A copy, because selected may keep this point while cursor.set later moves the
			// cursor.
			onClick(new Point(cursor));
			return;
		}
		int dx = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
		int dy = keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0;
		// Clamping keeps the cursor out of the ring, for example LEFT at column 1 stays at column
		// 1.
		cursor.set(Math.max(1, Math.min(COLS - 2, cursor.x + dx)), Math.max(1, Math.min(ROWS - 2, cursor.y + dy)));
		invalidate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// DPAD_UP through DPAD_CENTER are consecutive codes covering the four arrows and centre;
		// every other key goes to the default handling.
		if (keyCode < KeyEvent.KEYCODE_DPAD_UP || keyCode > KeyEvent.KEYCODE_DPAD_CENTER)
			return super.onKeyDown(keyCode, event);
		onKeyDown(keyCode);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Cell = coordinate / cell size, capped at the last column and row: width 484 gives w 60,
		// and x 483 gives 8, capped to 7. Touches may pick ring cells, which onClick skips while
		// empty.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			onClick(new Point(Math.min(COLS - 1, (int) event.getX() / (getWidth() / COLS)),
					Math.min(ROWS - 1, (int) event.getY() / (getHeight() / ROWS))));
		return true;
	}

	/** Removes one pair that can be joined, if there is one. */
	public void autoClear() {
		if (over())
			return;
		// Cells are numbered i = x + y * COLS, so the pair removed is the first joinable one in
		// that order, by its first cell.
		for (int i = 0; i < COLS * ROWS; i++)
			for (int j = i + 1; j < COLS * ROWS; j++) {
				Point a = new Point(i % COLS, i / COLS), b = new Point(j % COLS, j / COLS);
				if (match(a, b)) {
					remove(a, b);
					return;
				}
			}
	}

	private void remove(Point a, Point b) {
		map[a.x][a.y] = map[b.x][b.y] = 0;
		score += 10;
		selected = null;
		show();
	}

	/** Whether a and b hold the same icon and a path of at most three straight parts joins them. */
	private boolean match(Point a, Point b) {
		int icon = map[a.x][a.y];
		if (icon == 0 || icon != map[b.x][b.y] || a.equals(b))
			return false;
		map[a.x][a.y] = map[b.x][b.y] = 0;
		boolean found = false;
		// a along its row to column i, down it to b's row, along that to b; or rows and columns swapped.
		for (int i = 0; i < Math.max(COLS, ROWS) && !found; i++)
			found = i < COLS && clear(a.x, a.y, i, a.y) && clear(i, a.y, i, b.y) && clear(i, b.y, b.x, b.y)
					|| i < ROWS && clear(a.x, a.y, a.x, i) && clear(a.x, i, b.x, i) && clear(b.x, i, b.x, b.y);
		map[a.x][a.y] = map[b.x][b.y] = icon;
		return found;
	}

	/** Whether every cell of a straight line, both ends included, is empty. */
	private boolean clear(int x, int y, int toX, int toY) {
		// Steps one cell toward the end on each axis by signum; match only passes lines that share
		// x or y.
		for (;; x += Integer.signum(toX - x), y += Integer.signum(toY - y)) {
			if (map[x][y] != 0)
				return false;
			if (x == toX && y == toY)
				return true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth() / COLS, h = getHeight() / ROWS;
		for (int x = 0; x < COLS; x++)
			for (int y = 0; y < ROWS; y++)
				if (map[x][y] != 0) {
					Drawable icon = getContext().getDrawable(map[x][y]);
					icon.setBounds(x * w, y * h, x * w + w, y * h + h);
					icon.draw(canvas);
				}
		// The cursor is drawn blue, 2 px in from its cell's edge, and the selection red, 8 px in,
		// so both show on one cell.
		for (Point p : new Point[] { cursor, selected })
			if (p != null) {
				int in = p == cursor ? 2 : 8;
				paint.setColor(p == cursor ? Color.BLUE : Color.RED);
				canvas.drawRect(p.x * w + in, p.y * h + in, p.x * w + w - in, p.y * h + h - in, paint);
			}
	}
}
