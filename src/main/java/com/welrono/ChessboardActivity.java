/*
 * Hosts the game screen: it loads the board layout, hands the game view its two text views, and
 * wires three buttons for help, auto clear and a fresh game. A static music flag is set from the
 * options menu. Lifecycle callbacks read that flag to start or stop the music service: it is
 * stopped in onPause and started again in onResume only while the flag is 1. The Back key asks for
 * confirmation before the activity finishes.
 */
package com.welrono;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.welrono.View.GameView;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class ChessboardActivity extends Activity {
	private ImageButton ImageButtonHelp;
	private ImageButton ImageButtonAutoClear;
	private ImageButton ImageButtonInitNewGame;
	/**
	 * The same intent object both starts and stops the service, so every call targets one service
	 * in this package.
	 */
	private Intent musicintent = new Intent("com.angel.Android.MUSIC").setPackage("com.welrono");
	GameView boardView;
	Vibrator vibrator;
	AdView adView;
	private static final int MENU_CLOSEMUSIC = 1;
	private static final int MENU_OPENMUSIC = 2;
	private static final int MENU_ABOUT = 3;
	private static final int MENU_EXIT = 4;

	static {
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
	}

	/**
	 * 1 means music on and 0 means off. The field is static, so the choice outlives this instance,
	 * for example when the new-game button recreates the activity.
	 */
	private static int MUSICSTATE = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.chessboard);

		boardView = findViewById(R.id.gameView);
		// Slot 1 receives the time view and slot 2 the text view from the chessboard layout.
		boardView.setTextView(1,
				findViewById(R.id.time));
		boardView.setTextView(2,
				findViewById(R.id.text));
		
		if (MUSICSTATE == 1)
			ChessboardActivity.this.startService(musicintent);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		final Intent helpIntent = new Intent(this, HelpActivity.class);
		ImageButtonHelp = findViewById(R.id.ImageButtonHelp);
		ImageButtonHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChessboardActivity.this.startActivity(helpIntent);
			}
		});
		
		ImageButtonAutoClear = findViewById(R.id.ImageButtonAutoClear);
		ImageButtonAutoClear.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				boardView.autoClear();
			}
		});
		
		// Starts a new instance of this activity and finishes the current one, so the whole board
		// is rebuilt from onCreate.
		final Intent newGameIntent=new Intent(this,ChessboardActivity.class);
		ImageButtonInitNewGame = findViewById(R.id.ImageButtonInitNewGame);
		ImageButtonInitNewGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChessboardActivity.this.startActivity(newGameIntent);
				ChessboardActivity.this.finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(Menu.NONE, MENU_CLOSEMUSIC, Menu.NONE, R.string.menu_closemusic).setIcon(
				R.drawable.menuclosemusic);
		menu.add(Menu.NONE, MENU_OPENMUSIC, Menu.NONE, R.string.menu_openmusic).setIcon(
				R.drawable.menuopenmusic);
		menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.menu_about).setIcon(
				R.drawable.menuabout);
		menu.add(Menu.NONE, MENU_EXIT, Menu.NONE, R.string.menu_exit).setIcon(
				R.drawable.menuexit);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every id, including ones not handled here.
		switch (item.getItemId()) {
		case MENU_ABOUT:
			Toast.makeText(this, R.string.menu_about_content,
					Toast.LENGTH_LONG).show();
			break;
		case MENU_CLOSEMUSIC:
			// The flag is cleared before stopping, so the next onResume will not restart the
			// music.
			MUSICSTATE = 0;
			ChessboardActivity.this.stopService(musicintent);
			break;
		case MENU_OPENMUSIC:
			MUSICSTATE = 1;
			ChessboardActivity.this.startService(musicintent);
			break;
		case MENU_EXIT:
			finish();
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Pauses the game through a static call and stops the music each time the activity leaves
		// the foreground.
		GameView.setMode(GameView.PAUSE);
		ChessboardActivity.this.stopService(musicintent);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键：弹出退出确认对话框
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 创建退出对话框
			new AlertDialog.Builder(this).setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setMessage(R.string.quit_desc)
					// 给退出对话框添加"NO"按钮
					.setNegativeButton(R.string.quit_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							})
					// 给退出对话框添加"YES"按钮
					.setPositiveButton(R.string.quit_confirm,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									ChessboardActivity.this.finish();
								}
							})
					// 对话框显示
					.show();
			// Returning true consumes Back, so the default finish does not run. Only the confirm
			// button finishes the activity; cancel just closes the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (adView != null) {
				adView.onDestroy();
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		if (MUSICSTATE == 1)
			ChessboardActivity.this.startService(musicintent);
		super.onResume();
	}
}
