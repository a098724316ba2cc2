/*
 * Paints and measures a cell holding the owner's bitmap. The bitmap fills the cell width while
 * keeping its aspect ratio, but is never enlarged beyond twice its own size. measure and draw use
 * the same height rule, so the painted height matches the measured one.
 */
package gov.melrevex.jtgnkr.kspr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

final class ScaledBitmapCell extends ItemPainter {
	final BitmapHolder owner;

	ScaledBitmapCell(BitmapHolder bitmapHolder) {
		owner = bitmapHolder;
	}

	@Override
	final void draw(ItemHolder itemHolder, int width, Canvas canvas, int x, int y) {
		Bitmap bitmap = owner.getBitmap();
		if (bitmap != null) {
			int imageHeight;
			int startX;
			// For example, with a 100x50 bitmap, a width of 150 gives height 75 at full width. A
			// width of 300 gives a 200x100 image starting 50 pixels in.
			if (owner.width * 2 >= width) {
				startX = 0;
				imageHeight = (width * owner.height) / owner.width;
			} else {
				// at most twice the bitmap's size, centered horizontally
				imageHeight = 2 * owner.height;
				int scaledWidth = 2 * owner.width;
				startX = (width - scaledWidth) / 2;
				width = scaledWidth;
			}
			canvas.drawBitmap(bitmap, null, new Rect(x + startX, y, x + startX + width, y + imageHeight), null);
		}
	}

	@Override
	final void measure(ItemHolder itemHolder, int width, MeasureCallback measureCallback) {
		if (owner.width * 2 >= width) {
			measuredHeight = (width * owner.height) / owner.width;
		} else {
			measuredHeight = 2 * owner.height;
		}
		measureCallback.onMeasured(this);
	}
}
