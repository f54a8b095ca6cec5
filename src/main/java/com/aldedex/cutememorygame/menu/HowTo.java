/*
 * Shows a full-screen how-to-play bitmap with one centred button below it, and reacts when that
 * button is hit. The constructor places the button once, Draw paints the bitmap and then the
 * button, and touch checks the button and restores its alpha on ACTION_UP.
 */
package com.aldedex.cutememorygame.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.aldedex.cutememorygame.App;
import com.aldedex.cutememorygame.ButtonCenter;
import com.aldedex.cutememorygame.Sound2;
import com.aldedex.cutememorygame.T;

public class HowTo {

	ButtonCenter[] buttons = new ButtonCenter[1];
	int drawIndex;

	/**
	 * The button's y depends on orientation and display size; for example, horizontal with
	 * DISPLAY_HEIGHT 720 and U2 of 10 gives 720 - 50 - 20 = 650.
	 */
	public HowTo() {
		if (T.ISHORIZONTAL) {
			if(T.DISPLAY_WIDTH<400){
				buttons[0] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[13], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - (int) (8 * T.U2));
			}
			else if(T.DISPLAY_HEIGHT>1024){
				buttons[0] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[13], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - 150 - (int) (2 * T.U2));
			}
			else{
				buttons[0] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[13], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - 50 - (int) (2 * T.U2));
			}
		} else {
			buttons[0] = new ButtonCenter(T.TBITMAP_BUTTON_MENU.bitmap[13], T.DISPLAY_WIDTH / 2, T.DISPLAY_HEIGHT - (int) (5 * T.U2));
		}
	}

	public void Draw(Canvas canvas) {
		canvas.drawBitmap(T.TBITMAP_HOWTOPLAY.bitmap[0], 0, 0, null);

		for (drawIndex = 0; drawIndex < buttons.length; drawIndex++) {
			buttons[drawIndex].Draw2(canvas);
		}
	}

	public void touch(MotionEvent mo) {

		if (buttons[0].Kick(mo)) {
			T.sounds.Play(Sound2.BUTTON_CLICK);
			if (T.SCREEN_TEMP == -1) {
				T.SCREEN_TEMP = 1;
				T.ALPHA = T.ALPHA_COUNT_MAX;
			}
		}

		// The action is read from App.action, not from mo.
		switch (App.action) {
		case MotionEvent.ACTION_UP:
			for (drawIndex = 0; drawIndex < buttons.length; drawIndex++) {
				buttons[drawIndex].alpha = 255;
			}
			break;
		}
	}
}
