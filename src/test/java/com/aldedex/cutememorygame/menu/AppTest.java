/*
 * Drives the whole activity through its real content view: touches are dispatched at button
 * centres, and each frame is one draw of the view, which runs App.frame once. Because onCreate
 * resets SCREEN, SCREEN_TEMP, GAMEPLAYMODE and the levels, every test starts from the menu even
 * though T is static. Fades need 20 frames, so helpers that change screens draw 20.
 */
package com.aldedex.cutememorygame.menu;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.*;
import android.view.*;

import com.aldedex.cutememorygame.*;
import com.valtezo.memorygame.R;

import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Each test runs from App's own start: touches go to its content view, frames draw that view. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	App app;
	View view;

	@Before
	public void start() {
		app = Robolectric.buildActivity(App.class).setup().get();
		// The anonymous View set by onCreate is the only child of the content frame.
		view = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * The canvas is created once per call, so the description holds only these n draws; the tests
	 * search it for drawable names.
	 */
	String frames(int n) {
		Canvas canvas = new Canvas();
		for (int i = 0; i < n; i++) {
			view.draw(canvas);
		}
		return shadowOf(canvas).getDescription();
	}

	void touch(int action, ButtonCenter b) {
		// A touch at the button's centre, so Kick always counts it as inside.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, b.x, b.y, 0));
	}

	void tap(ButtonCenter b) {
		touch(ACTION_DOWN, b);
		touch(ACTION_UP, b);
	}

	/**
	 * Clears after reading, so each call reports only clicks since the last one.
	 */
	boolean clicked() {
		boolean played = shadowOf(T.sounds.pool).wasResourcePlayed(R.raw.click);
		shadowOf(T.sounds.pool).clearPlayed();
		return played;
	}

	/**
	 * Sets the level directly, taps menu button 1 and waits out the fade into the game.
	 */
	Game play(int level) {
		T.GAME_LEVEL = level;
		tap(app.m.buttons[1]);
		frames(20);
		return app.game;
	}

	Game pick(int level) {
		tap(app.thumbs.buttons[level]);
		frames(20);
		return app.game;
	}

	Bitmap card(int face) {
		return T.TBITMAP_CARDS.bitmap[face];
	}

	// The menu and the how-to screen

	@Test
	public void startsOnTheMenu() {
		String drawn = frames(1);
		for (String name : new String[] { "theme_white", "banner", "b_play", "b_continue", "b_howto", "b_more", "b_exit" }) {
			assertTrue(name, drawn.contains(name));
		}
	}

	@Test
	public void playDimsClicksAndFadesToTheLevelsOnce() {
		ButtonCenter play = app.m.buttons[0];
		touch(ACTION_DOWN, play);
		assertTrue(play.alpha < 255);
		touch(ACTION_UP, play);
		assertEquals(255, play.alpha);
		assertTrue(clicked());
		tap(app.m.buttons[2]);
		// Pressing another button mid-fade neither restarts nor redirects it: 19 frames after the
		// first tap the menu still shows, and the 20th lands on the levels.
		frames(19);
		assertEquals(1, T.SCREEN);
		frames(1);
		assertEquals(3, T.SCREEN);
	}

	@Test
	public void moreDoesNothingHowToGoesThereAndBack() {
		tap(app.m.buttons[3]);
		// Button 3 asks for no screen at all.
		assertEquals(-1, T.SCREEN_TEMP);
		tap(app.m.buttons[2]);
		frames(20);
		assertTrue(frames(1).contains("howto"));
		tap(app.howTo.buttons[0]);
		frames(20);
		assertEquals(1, T.SCREEN);
	}

	@Test
	public void exitAsksFirst() {
		tap(app.m.buttons[4]);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit the game?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the pending main-thread work so the dismissal and finish take effect before
		// checking.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing() || app.isFinishing());
		tap(app.m.buttons[4]);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(app.isFinishing());
	}

	@Test
	public void kickIgnoresTouchesOutsideTheBitmap() {
		ButtonCenter b = app.m.buttons[0];
		int w = b.bitmap.getWidth();
		assertFalse(b.Kick(MotionEvent.obtain(0, 0, ACTION_DOWN, b.x + w, b.y, 0)));
		assertEquals(255, b.alpha);
		assertFalse(b.Kick(MotionEvent.obtain(0, 0, ACTION_UP, b.x, b.y + w, 0)));
		// w/2 - 1 from the centre is still inside; a whole width away is outside.
		assertTrue(b.Kick(MotionEvent.obtain(0, 0, ACTION_UP, b.x + w / 2 - 1, b.y, 0)));
	}

	// The level screen

	@Test
	public void levelsShowOnlyTheFirstOpenLockedOnesOnlyToastBackLeadsToTheMenu() {
		tap(app.m.buttons[0]);
		// One frame more than the fade, so the level screen has been drawn once.
		frames(21);
		ButtonCenter[] thumbs = app.thumbs.buttons;
		assertEquals(24, thumbs.length);
		// Thumbs run four a row: 0 and 3 share a row, 0 and 4 a column.
		assertEquals(thumbs[0].y, thumbs[3].y);
		assertEquals(thumbs[0].x, thumbs[4].x);
		assertSame(T.TBITMAP_THUMBS.bitmap[T.GAME_DATA[0][0]], thumbs[0].bitmap);
		for (int i = 1; i < 24; i++) {
			assertSame(T.TBITMAP_THUMBS.bitmap[4], thumbs[i].bitmap);
		}
		// Discards the click from the menu tap.
		clicked();
		tap(thumbs[5]);
		assertEquals("Cannot play locked level!", ShadowToast.getTextOfLatestToast());
		assertFalse(clicked() || App.ads.due);
		assertEquals(255, thumbs[5].alpha);
		assertEquals(0, T.GAMEPLAYMODE);
		tap(app.thumbs.back);
		assertTrue(clicked());
		frames(20);
		assertEquals(1, T.SCREEN);
	}

	@Test
	public void openLevelClicksTurnsTheAdOnAndOpensItsGame() {
		// Levels 0 to 13 count as open.
		T.PLAYER_LEVEL = 13;
		tap(app.m.buttons[0]);
		frames(20);
		tap(app.thumbs.buttons[13]);
		assertTrue(clicked() && App.ads.due);
		assertEquals(2, T.GAMEPLAYMODE);
		assertEquals(13, T.GAME_LEVEL);
		frames(20);
		assertEquals(0, T.GAMEPLAYMODE);
		assertEquals(5, T.SCREEN);
		assertEquals(2 * (3 + T.GAME_DATA[0][13]), app.game.cards.length);
	}

	// The game

	@Test
	public void continueDealsShuffledPairsFourARowOnTheScreen() {
		for (String qualifiers : new String[] { "", "w360dp-h640dp-xhdpi" }) {
			// Repeats at a second screen size, rebuilding the activity so the layout uses the new
			// display metrics.
			RuntimeEnvironment.setQualifiers(qualifiers);
			start();
			// Level 23 has value 3, giving 12 cards: faces 1 to 6 twice each, none 0.
			Game g = play(23);
			int[] count = new int[7];
			for (int i = 0; i < 12; i++) {
				ButtonCenter c = g.cards[i];
				count[g.faces[i]]++;
				assertSame(card(0), c.bitmap);
				assertEquals(g.cards[i % 4].x, c.x);
				assertEquals(g.cards[i / 4 * 4].y, c.y);
				assertTrue(c.x >= c.bitmap.getWidth() / 2 && c.x + c.bitmap.getWidth() / 2 <= T.DISPLAY_WIDTH);
				assertTrue(c.y + c.bitmap.getHeight() / 2 <= T.DISPLAY_HEIGHT);
			}
			assertEquals("[0, 2, 2, 2, 2, 2, 2]", Arrays.toString(count));
			assertFalse(Arrays.equals(g.faces, new Game().faces));
		}
	}

	@Test
	public void equalCardsStayDifferentOnesTurnBackAfterThePause() {
		Game g = play(0);
		int same = 1, other = 1;
		while (g.faces[same] != g.faces[0]) same++;
		while (g.faces[other] == g.faces[0]) other++;
		tap(g.cards[0]);
		assertTrue(clicked());
		// The second tap hits a face-up card, so no click.
		tap(g.cards[0]);
		assertFalse(clicked());
		tap(g.cards[other]);
		// Taken during the mismatch pause, so it must stay face-down.
		tap(g.cards[same]);
		// The pause is 30 frames: after 29 the mismatch still shows, the 30th turns it back.
		frames(29);
		assertSame(card(0), g.cards[same].bitmap);
		assertSame(card(g.faces[other]), g.cards[other].bitmap);
		frames(1);
		assertSame(card(0), g.cards[0].bitmap);
		assertSame(card(0), g.cards[other].bitmap);
		tap(g.cards[0]);
		tap(g.cards[same]);
		frames(30);
		assertSame(card(g.faces[0]), g.cards[same].bitmap);
	}

	/**
	 * Taps the faces in order, so each pair is flipped back to back and matches; the last match
	 * starts the fade, which the 20 frames complete.
	 */
	void solve(Game g) {
		for (int face = 1; face <= 6; face++) {
			for (int i = 0; i < g.faces.length; i++) {
				if (g.faces[i] == face) tap(g.cards[i]);
			}
		}
		frames(20);
	}

	@Test
	public void onlyTheFurthestLevelsWinOpensTheNextUpToTheLast() {
		solve(play(0));
		assertEquals(1, T.PLAYER_LEVEL);
		frames(1);
		assertEquals(3, T.SCREEN);
		assertSame(T.TBITMAP_THUMBS.bitmap[T.GAME_DATA[0][1]], app.thumbs.buttons[1].bitmap);
		// Winning a level below the furthest open one unlocks nothing.
		solve(pick(0));
		assertEquals(1, T.PLAYER_LEVEL);
		T.PLAYER_LEVEL = 23;
		// At 23 the cap keeps the level from passing the last one.
		solve(pick(23));
		assertEquals(23, T.PLAYER_LEVEL);
	}
}
