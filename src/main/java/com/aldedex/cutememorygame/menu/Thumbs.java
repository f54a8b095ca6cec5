/*
 * Draws a six-row, four-column grid of level thumbnails with a back button. A tap either sets
 * SCREEN_TEMP to 1 or records a chosen pack and level. The constructor lays out the grid and the
 * back button once, and Draw picks each thumb's bitmap again every frame from PLAYER_PACK,
 * PLAYER_LEVEL and GAME_DATA. touch uses the same array, with thumb_index as the pack row and the
 * button index as the level.
 */
package com.aldedex.cutememorygame.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.aldedex.cutememorygame.App;
import com.aldedex.cutememorygame.ButtonCenter;
import com.aldedex.cutememorygame.Sound2;
import com.aldedex.cutememorygame.T;

public class Thumbs {

	ButtonCenter[] buttons;
	ButtonCenter back;
	int drawIndex, touchIndex;
    int thumb_index=0;
	public Thumbs() {
		if (T.ISHORIZONTAL) {
			// Columns are 1.25 thumb widths apart and start 1.875 widths left of centre, so the
			// four columns sit symmetrically about DISPLAY_WIDTH / 2. A 100-pixel thumb on an
			// 800-wide display gives sx = 213 and columns at 213, 338, 463 and 588, with rows 110
			// apart from y = 83.
			int dl = (int) (T.TBITMAP_THUMBS.bitmap[0].getWidth() * 1.25);
			int dh = (int) (T.TBITMAP_THUMBS.bitmap[0].getWidth() * 1.1);

			int sx = T.DISPLAY_WIDTH / 2 - (int) (T.TBITMAP_THUMBS.bitmap[0].getWidth() * 1.875);
			int sy = (int) (dl / 1.5);
			
			buttons = new ButtonCenter[24];
			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 4; j++) {
					// The grid index is row*4+column. It becomes GAME_LEVEL when that thumb is
					// tapped.
					buttons[j + i * 4] = new ButtonCenter(T.TBITMAP_THUMBS.bitmap[0], j * dl + sx, i * dh + sy);
				}
			}
            if (T.DISPLAY_HEIGHT > 1024) {
                back = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[13], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - 150 - (int) (2 * T.U2));
            }else {
                back = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[13], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - 50 - (int) (2 * T.U2));
            }


		} else {
		}
	}

	public void Draw(Canvas canvas) {

		canvas.drawBitmap(T.TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);

        back.Draw2(canvas);
		for (drawIndex = 0; drawIndex < buttons.length; drawIndex++) {
			T.Show("AAAAAAAAAAAA  "+T.PLAYER_PACK+" "+T.PLAYER_LEVEL);
            // Entries within the PLAYER_PACK/PLAYER_LEVEL bounds take their bitmap from GAME_DATA. All
            // others show bitmap 4.
            if ((thumb_index<=T.PLAYER_PACK)&&(drawIndex<=T.PLAYER_LEVEL)) {
                buttons[drawIndex].bitmap = T.TBITMAP_THUMBS.bitmap[T.GAME_DATA[thumb_index][drawIndex]];
            } else {
                buttons[drawIndex].bitmap = T.TBITMAP_THUMBS.bitmap[4];
            }
			buttons[drawIndex].Draw2(canvas);
		}

	}

	public void touch(MotionEvent mo) {

        // A back hit skips the thumb scan for this event.
        if (back.Kick(mo)) {
            T.sounds.Play(Sound2.BUTTON_CLICK);
            if (T.SCREEN_TEMP == -1) {
                T.SCREEN_TEMP = 1;
                T.ALPHA = T.ALPHA_COUNT_MAX;
            }
        }else {
            for (touchIndex = 0; touchIndex < buttons.length; touchIndex++) {
                if (buttons[touchIndex].Kick(mo)) {
                    // A thumb past PLAYER_LEVEL only shows a toast, and the scan ends there.
                    if(touchIndex>T.PLAYER_LEVEL){
                        T.TOAST("Cannot play locked level!");
                        break;
                    }
                    // A start records GAME_PACK and GAME_LEVEL and sets GAMEPLAYMODE to 2, but
                    // leaves SCREEN_TEMP untouched. The click sound plays only here, so a thumb
                    // tap while SCREEN_TEMP is not -1 is silent.
                    if (T.SCREEN_TEMP == -1) {
                        T.sounds.Play(Sound2.BUTTON_CLICK);
                        T.GAME_PACK = thumb_index;
                        T.GAME_LEVEL = touchIndex;
                        T.ALPHA = T.ALPHA_COUNT_MAX;
                        T.GAMEPLAYMODE = 2;
                    }
                    // This runs for any unlocked tap, whether or not the level start above
                    // happened.
                    App.ads.setTurnON();
                    break;
                }
            }
        }

		// On ACTION_UP, read from App.action, all 24 thumbs and the back button get alpha 255.
		switch (App.action) {
		case MotionEvent.ACTION_UP:
			for (touchIndex = 0; touchIndex < buttons.length; touchIndex++) {
				buttons[touchIndex].alpha = 255;
			}
            back.alpha = 255;
			break;
		}
	}
}
