/*
 * Wraps a bitmap and reads its width and height once, at construction, so callers can use plain
 * fields.
 */
package gov.melrevex.jtgnkr.kspr;

import android.graphics.Bitmap;

final class BitmapHolder {
	private final Bitmap bitmap;
	final int width;
	final int height;

	BitmapHolder(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	final Bitmap getBitmap() {
		return bitmap;
	}
}
