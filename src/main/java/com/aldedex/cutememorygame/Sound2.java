/*
 * Loads the click sound once into a SoundPool; Play starts the loaded sound given by its index in
 * ids.
 */
package com.aldedex.cutememorygame;

import android.content.Context;
import android.media.SoundPool;

import com.valtezo.memorygame.R;

public class Sound2 {

	public static final int BUTTON_CLICK = 0;
	public SoundPool pool = new SoundPool.Builder().build();
	int[] ids;

	public Sound2(Context context) {
		ids = new int[] { pool.load(context, R.raw.click, 1) };
	}

	public void Play(int index) {
		// Only index 0 (BUTTON_CLICK) exists; full volume, no loop, normal rate.
		pool.play(ids[index], 1, 1, 0, 0, 1);
	}
}
