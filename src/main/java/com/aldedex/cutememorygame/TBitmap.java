/*
 * Decodes drawable resources into a Bitmap array, resizing each to match the display.
 */
package com.aldedex.cutememorygame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Pictures from drawable ids (0 leaves a slot empty), scaled from the 480 x 800 art to the display. */
public class TBitmap {

	public Bitmap[] bitmap;

	public TBitmap(int... ids) {
		bitmap = new Bitmap[ids.length];
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != 0) {
				Bitmap b = BitmapFactory.decodeResource(T.context.getResources(), ids[i]);
				// For example, 100-pixel-wide art on a 720-pixel-wide display becomes 100*720/480
				// = 150 pixels.
				bitmap[i] = Bitmap.createScaledBitmap(b, b.getWidth() * T.DISPLAY_WIDTH / 480, b.getHeight() * T.DISPLAY_HEIGHT / 800, true);
			}
		}
	}
}
