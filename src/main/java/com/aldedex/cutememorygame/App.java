/*
 * Sets up the shared globals in T (display size, bitmaps, sound, dialogs) and installs one custom
 * View that redraws itself every frame and hands each touch to the screen named by T.SCREEN: 1
 * menu, 3 levels, 5 game, 6 how-to. A screen asks for a change by setting T.SCREEN_TEMP and, as
 * Game does, T.ALPHA to ALPHA_COUNT_MAX. frame then darkens the picture over ALPHA frames and
 * switches when it reaches zero. GAMEPLAYMODE 2 is turned into such a request for a fresh Game.
 */
package com.aldedex.cutememorygame;

import static com.valtezo.memorygame.R.drawable.*;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.aldedex.cutememorygame.menu.HowTo;
import com.aldedex.cutememorygame.menu.M;
import com.aldedex.cutememorygame.menu.Thumbs;

public class App extends Activity {

	public static Ads ads;
	public static int action;
	public M m;
	public Thumbs thumbs;
	public HowTo howTo;
	public Game game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		T.DISPLAY_WIDTH = dm.widthPixels;
		T.DISPLAY_HEIGHT = dm.heightPixels;
		T.U2 = T.DISPLAY_HEIGHT / 32f;
		T.context = this;
		T.TBITMAP_THEME_WHITE = new TBitmap(theme_white);
		T.TBITMAP_THEME_BLACK = new TBitmap(theme_black);
		T.TBITMAP_BANNER = new TBitmap(banner);
		T.TBITMAP_HOWTOPLAY = new TBitmap(howto);
		// Zero ids leave empty slots, which TBitmap skips, so b_back lands at index 13 and
		// b_continue at index 20.
		T.TBITMAP_BUTTON_MENU = new TBitmap(b_play, b_howto, b_more, b_exit,
				0, 0, 0, 0, 0, 0, 0, 0, 0, b_back, 0, 0, 0, 0, 0, 0, b_continue);
		T.TBITMAP_THUMBS = new TBitmap(thumb0, thumb1, thumb2, thumb3, thumb_locked);
		T.TBITMAP_CARDS = new TBitmap(card0, card1, card2, card3, card4, card5, card6);
		T.sounds = new Sound2(this);
		T.notice = new Notice(this);
		// Start on the menu with no switch pending (-1 means none).
		T.SCREEN = 1;
		T.SCREEN_TEMP = -1;
		T.GAMEPLAYMODE = T.GAME_PACK = T.GAME_LEVEL = T.PLAYER_PACK = T.PLAYER_LEVEL = 0;
		ads = new Ads();
		m = new M();
		thumbs = new Thumbs();
		howTo = new HowTo();
		setContentView(new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				frame(canvas);
				// Asking for another draw from inside onDraw keeps frames coming without end, and
				// that is what drives the fades and Game's pause countdown.
				invalidate();
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// Kept static because Game.touch reads it afterwards to spot a release.
				action = event.getAction();
				if (T.SCREEN == 1) m.touch(event);
				else if (T.SCREEN == 3) thumbs.touch(event);
				else if (T.SCREEN == 5) game.touch(event);
				else if (T.SCREEN == 6) howTo.touch(event);
				return true;
			}
		});
	}

	/** Draws the current screen; while a screen is asked for, fades to black and then opens it. */
	void frame(Canvas canvas) {
		if (T.GAMEPLAYMODE == 2) {
			T.GAMEPLAYMODE = 0;
			T.SCREEN_TEMP = 5;
		}
		if (T.SCREEN == 1) m.Draw(canvas);
		else if (T.SCREEN == 3) thumbs.Draw(canvas);
		else if (T.SCREEN == 5) game.Draw(canvas);
		else if (T.SCREEN == 6) howTo.Draw(canvas);
		if (T.SCREEN_TEMP != -1) {
			// The overlay grows darker as ALPHA falls: at 20 it is 255-255*20/20 = 0 (clear), at
			// 10 it is 255-127 = 128, at 1 it is 243; the next decrement hits 0 and the switch
			// happens, so from ALPHA 20 the change lands on the 20th frame.
			canvas.drawColor(Color.argb(255 - 255 * T.ALPHA / T.ALPHA_COUNT_MAX, 0, 0, 0));
			if (--T.ALPHA <= 0) {
				if (T.SCREEN_TEMP == 5) {
					// The Game is built only when the fade ends, so it deals the
					// GAME_PACK/GAME_LEVEL in force at that moment.
					game = new Game();
				}
				T.SCREEN = T.SCREEN_TEMP;
				T.SCREEN_TEMP = -1;
			}
		}
	}
}
