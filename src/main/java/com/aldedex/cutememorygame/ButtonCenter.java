/*
 * A centred bitmap button: Draw2 paints it at the current alpha, and Kick hit-tests one touch and
 * reports a release inside it as a click.
 */
package com.aldedex.cutememorygame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/** A bitmap centred on (x, y) that dims while pressed. */
public class ButtonCenter {

	public Bitmap bitmap;
	public int alpha = 255;
	public int x, y;
	Paint paint = new Paint();

	public ButtonCenter(Bitmap bitmap, int x, int y) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
	}

	public void Draw2(Canvas canvas) {
		paint.setAlpha(alpha);
		// Integer halves, so an odd width puts the extra pixel on the right.
		canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - bitmap.getHeight() / 2, paint);
	}

	/** Inside the bitmap, a press dims it and a release is a click (true). */
	public boolean Kick(MotionEvent mo) {
		// For a 100-pixel-wide bitmap, a touch at x+50 gives 100 > 100, false, so it is inside; at
		// x+51 it is outside.
		if (Math.abs(mo.getX() - x) * 2 > bitmap.getWidth() || Math.abs(mo.getY() - y) * 2 > bitmap.getHeight()) {
			return false;
		}
		if (mo.getAction() == MotionEvent.ACTION_DOWN) {
			// Kick never restores 255; in Game every release resets all cards.
			alpha = 128;
		}
		return mo.getAction() == MotionEvent.ACTION_UP;
	}
}
