/*
 * An unbound service that owns one MediaPlayer: the first start command creates and starts it, and
 * onDestroy releases it and clears the field.
 */
package com.welrono;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/** Plays the background music, looping, from its first start until it is stopped. */
public class MusicService extends Service {
	private MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every later startService call also arrives here, and the null check keeps a second
		// player from starting over the first.
		if (player == null) {
			player = MediaPlayer.create(this, R.drawable.xyymusic);
			player.setLooping(true);
			player.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
