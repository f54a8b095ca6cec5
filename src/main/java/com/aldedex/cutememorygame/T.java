/*
 * Static state shared by App, the screens and Game, so a screen change or level choice is just a
 * write to these fields, which App.frame reads on the next frame.
 */
package com.aldedex.cutememorygame;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.valtezo.memorygame.BuildConfig;

/** The globals the screens share; App.onCreate fills them. */
public class T {

	public static boolean ISHORIZONTAL = true;
	public static boolean THEME_WHITE = true;
	public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
	public static float U2;
	public static Context context;

	public static TBitmap TBITMAP_THEME_WHITE, TBITMAP_THEME_BLACK, TBITMAP_BANNER, TBITMAP_HOWTOPLAY;
	public static TBitmap TBITMAP_BUTTON_MENU, TBITMAP_THUMBS, TBITMAP_CARDS;
	public static Sound2 sounds;
	public static Notice notice;

	/**
	 * SCREEN_TEMP is -1 when no switch is pending; ALPHA counts the frames left in a fade.
	 */
	public static int SCREEN, SCREEN_TEMP, ALPHA;
	/**
	 * A fade lasts this many frames.
	 */
	public static final int ALPHA_COUNT_MAX = 20;
	public static int GAMEPLAYMODE, GAME_PACK, GAME_LEVEL, PLAYER_PACK, PLAYER_LEVEL;
	// One pack of 24 levels: each level's thumb picture, and 3 + its value pairs of cards.
	public static final int[][] GAME_DATA = { { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3 } };

	public static void Show(String s) {
		// Logs only in debug builds.
		if (BuildConfig.DEBUG) {
			Log.d("T", s);
		}
	}

	public static void TOAST(String s) {
		Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
	}
}
