/*
 * Base for items that measure themselves at a given width, store measuredHeight, then draw at a
 * position.
 */
package gov.melrevex.jtgnkr.kspr;

import android.graphics.Canvas;

abstract class ItemPainter {
	int measuredHeight;

	abstract void draw(ItemHolder itemHolder, int width, Canvas canvas, int x, int y);

	abstract void measure(ItemHolder itemHolder, int width, MeasureCallback measureCallback);
}
