/*
 * Builds the main menu and turns a touch on one of its buttons into a screen change or a notice.
 * The menu is a background picked by THEME_WHITE, a centred banner and five centred buttons. The
 * constructor lays the buttons out once, and Draw and touch walk the same array, so they need it
 * built; only the horizontal branch builds it. touch acts on at most one button per event and
 * restores every button's alpha to 255 on ACTION_UP.
 */
package com.aldedex.cutememorygame.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.aldedex.cutememorygame.ButtonCenter;
import com.aldedex.cutememorygame.Sound2;
import com.aldedex.cutememorygame.T;

public class M {

	ButtonCenter[] buttons;
    int touchIndex;
    int drawIndex;

	int action;

	public M() {
		if (T.ISHORIZONTAL) {
            if (T.DISPLAY_WIDTH < 400) {
                buttons = new ButtonCenter[5];
                buttons[0] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[0], T.DISPLAY_WIDTH / 2, (int) (5.6 * T.U2));
                // For i from 1 to 3, y is (i + 1.4) * 3.5 * U2, giving 8.4, 11.9 and 15.4 U2.
                // Button 1 takes bitmap 20, and buttons 2 and 3 take bitmaps 1 and 2.
                for (int i = 1; i < 4; i++) {
                    if (i == 1) {
                        buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[20], T.DISPLAY_WIDTH / 2, (int) ((i + 1.4) * 3.5 * T.U2));
                    } else {
                        buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[i - 1], T.DISPLAY_WIDTH / 2, (int) ((i + 1.4) * 3.5 * T.U2));
                    }
                }
                buttons[4] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[3], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - (int) (10 * T.U2));
            } else {
                buttons = new ButtonCenter[5];
                buttons[0] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[0], T.DISPLAY_WIDTH / 2, (int) (7 * T.U2));
                // This is the same layout shifted down: (i + 2) * 3.5 * U2 gives 10.5, 14 and 17.5
                // U2.
                for (int i = 1; i < 4; i++) {
                    if (i == 1) {
                        buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[20], T.DISPLAY_WIDTH / 2, (int) ((i + 2) * 3.5 * T.U2));
                    } else {
                        buttons[i] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[i - 1], T.DISPLAY_WIDTH / 2, (int) ((i + 2) * 3.5 * T.U2));
                    }
                }
                buttons[4] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[3], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - 150 - (int) (2 * T.U2));
            }
        } else {

        }
    }

	public void Draw(Canvas canvas) {
		if (T.THEME_WHITE) {
			canvas.drawBitmap(T.TBITMAP_THEME_WHITE.bitmap[0], 0, 0, null);
		} else {
			canvas.drawBitmap(T.TBITMAP_THEME_BLACK.bitmap[0], 0, 0, null);
		}
		// The banner is centred horizontally; DISPLAY_WIDTH 800 and a 400-pixel banner give x =
		// 400 - 200 = 200, with y at half a U2.
		canvas.drawBitmap(T.TBITMAP_BANNER.bitmap[0], T.DISPLAY_WIDTH / 2 - T.TBITMAP_BANNER.bitmap[0].getWidth() / 2, (int) (T.U2 / 2), null);
		
		for (drawIndex = 0; drawIndex < buttons.length; drawIndex++) {
			buttons[drawIndex].Draw2(canvas);
		}
	}

	public void touch(MotionEvent mo) {

		this.action = mo.getAction();

		for (touchIndex = 0; touchIndex < buttons.length; touchIndex++) {
			if (buttons[touchIndex].Kick(mo)) {
				// The click sound plays for any hit button, even when SCREEN_TEMP is not -1 and
				// nothing else happens.
				T.sounds.Play(Sound2.BUTTON_CLICK);
				
				// The indexes follow the order the constructor builds the buttons, so reordering
				// the array changes what each button opens. Transitions start only while
				// SCREEN_TEMP is -1, and they set ALPHA to ALPHA_COUNT_MAX.
				if (touchIndex == 0) {
					if (T.SCREEN_TEMP == -1) {
						T.SCREEN_TEMP = 3;
						T.ALPHA = T.ALPHA_COUNT_MAX;
					}
				} else if (touchIndex == 1) {
					if (T.SCREEN_TEMP == -1) {
						T.SCREEN_TEMP = 5;
						T.ALPHA = T.ALPHA_COUNT_MAX;
					}
				} else if (touchIndex == 4) {
					if (T.SCREEN_TEMP == -1) {
						// Unlike the buttons that open a screen, this one leaves SCREEN_TEMP and
						// ALPHA unchanged and calls DoNotice(1, 0) instead.
						T.notice.DoNotice(1, 0);
					}
				} else if (touchIndex == 3) {
					// this button has no action
				} else if (touchIndex == 2) {
					if (T.SCREEN_TEMP == -1) {
						T.SCREEN_TEMP = 6;
						T.ALPHA = T.ALPHA_COUNT_MAX;
					}
				}

				// Stopping at the first hit means one event triggers one button.
				break;
			}
		}

		switch (this.action) {
		case MotionEvent.ACTION_UP:
			for (drawIndex = 0; drawIndex < buttons.length; drawIndex++) {
				buttons[drawIndex].alpha = 255;
			}
			break;
		}
	}
}
