/*
 * Custom view that stacks item painters vertically. A size change remeasures every item at the new
 * width with this view as the callback. Each finished measure triggers a redraw. Drawing then
 * places each item directly below the previous one, using its measuredHeight.
 */
package gov.melrevex.jtgnkr.kspr;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public final class ItemHolder extends View implements MeasureCallback {
	final ArrayList<ItemPainter> items = new ArrayList<ItemPainter>();

	public ItemHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		for(ItemPainter item : items){
			item.measure(this, width, this);
		}
	}

	@Override
	public final void onMeasured(ItemPainter itemPainter) {
		invalidate();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		int y = 0;
		for(ItemPainter item : items){
			item.draw(this, getWidth(), canvas, 0, y);
			y += item.measuredHeight;
		}
	}
}
