/*
 * Builds a shuffled deck of pairs, lays it out as centred ButtonCenters and plays it. touch flips
 * face-down cards one at a time, while Draw counts down the pause that shows a mismatched pair. A
 * full match raises the unlocked level and fades back to the level screen. A card is face-down
 * exactly when its bitmap is TBITMAP_CARDS.bitmap[0].
 */
package com.aldedex.cutememorygame;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Screen 5: the level GAME_PACK/GAME_LEVEL as face-down pairs, 4 a row. */
public class Game {

	public ButtonCenter[] cards;
	public int[] faces;
	int first = -1, second, pause, pairs;
	int drawIndex, touchIndex;

	public Game() {
		// Values 0 to 3 give 6 to 12 cards; with value 3, n = 12.
		int n = 2 * (3 + T.GAME_DATA[T.GAME_PACK][T.GAME_LEVEL]);
		List<Integer> deck = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			// Each face 1..n/2 appears twice; face 0 is the card back.
			deck.add(1 + i / 2);
		}
		Collections.shuffle(deck);
		cards = new ButtonCenter[n];
		faces = new int[n];
		int dl = (int) (T.TBITMAP_CARDS.bitmap[0].getWidth() * 1.25);
		int dh = (int) (T.TBITMAP_CARDS.bitmap[0].getHeight() * 1.25);
		// Column centres sit at sx, sx+dl, sx+2dl and sx+3dl, so their midpoint sx+1.5dl is the
		// display centre.
		int sx = T.DISPLAY_WIDTH / 2 - (int) (dl * 1.5);
		for (int i = 0; i < n; i++) {
			faces[i] = deck.get(i);
			cards[i] = new ButtonCenter(T.TBITMAP_CARDS.bitmap[0], i % 4 * dl + sx, i / 4 * dh + T.DISPLAY_HEIGHT / 4);
		}
	}

	public void Draw(Canvas canvas) {
		canvas.drawBitmap(T.TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
		// Two different cards turn back when the pause runs out.
		if (pause > 0 && --pause == 0) {
			cards[first].bitmap = cards[second].bitmap = T.TBITMAP_CARDS.bitmap[0];
			first = -1;
		}
		for (drawIndex = 0; drawIndex < cards.length; drawIndex++) {
			cards[drawIndex].Draw2(canvas);
		}
	}

	public void touch(MotionEvent mo) {
		for (touchIndex = 0; touchIndex < cards.length; touchIndex++) {
			if (cards[touchIndex].Kick(mo)) {
				// A pending pause blocks all flips, and a face-up card is ignored.
				if (pause == 0 && cards[touchIndex].bitmap == T.TBITMAP_CARDS.bitmap[0]) {
					T.sounds.Play(Sound2.BUTTON_CLICK);
					cards[touchIndex].bitmap = T.TBITMAP_CARDS.bitmap[faces[touchIndex]];
					if (first == -1) {
						first = touchIndex;
					} else if (faces[first] != faces[touchIndex]) {
						second = touchIndex;
						// Counted in frames by Draw.
						pause = 30;
					} else {
						first = -1;
						if (++pairs == cards.length / 2) {
							// Winning the furthest open level opens the next one.
							if (T.GAME_LEVEL == T.PLAYER_LEVEL && T.PLAYER_LEVEL < 23) {
								T.PLAYER_LEVEL++;
							}
							// Fade to the level screen.
							T.SCREEN_TEMP = 3;
							T.ALPHA = T.ALPHA_COUNT_MAX;
						}
					}
				}
				// Only the first card hit by the touch is handled.
				break;
			}
		}

		// Any release, even outside every card, brightens all cards again.
		switch (App.action) {
		case MotionEvent.ACTION_UP:
			for (touchIndex = 0; touchIndex < cards.length; touchIndex++) {
				cards[touchIndex].alpha = 255;
			}
			break;
		}
	}
}
