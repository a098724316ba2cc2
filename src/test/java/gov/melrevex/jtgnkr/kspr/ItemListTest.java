/*
 * Robolectric tests for the item list. They check that the three launched cells stack vertically
 * and how one cell scales and centres its bitmap. They also check that a fling scrolls until it
 * settles, that a reverse fling undoes it, and that a touch down halts it.
 */
package gov.melrevex.jtgnkr.kspr;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ItemListTest {
	final ArrayList<Rect> drawn = new ArrayList<Rect>();
	/**
	 * Canvas that draws nothing and records each target rectangle passed to drawBitmap, in call
	 * order.
	 */
	final Canvas canvas = new Canvas() {
		@Override
		public void drawBitmap(Bitmap bitmap, Rect source, Rect target, Paint paint) {
			drawn.add(target);
		}
	};

	static ItemHolder launch() {
		ModeController activity = Robolectric.setupActivity(ModeController.class);
		// Idling runs pending layout and measure callbacks, so the cells have heights before
		// drawing.
		shadowOf(getMainLooper()).idle();
		return activity.findViewById(R.id.items);
	}

	@Test
	public void itemsAreDrawnOneUnderAnother() {
		ItemHolder holder = launch();
		holder.onDraw(canvas);
		int width = holder.getWidth();
		// Each cell should be width*150/200 tall: a width of 400 gives 300, so the rects start at
		// y 0, 300 and 600.
		int height = width * 150 / 200;
		assertEquals(3, drawn.size());
		for(int i = 0; i < 3; i++){
			assertEquals(new Rect(0, i * height, width, (i + 1) * height), drawn.get(i));
		}
	}

	@Test
	public void cellIsFullWidthOrTwiceItsSizeCentred() {
		ScaledBitmapCell wide = new ScaledBitmapCell(new BitmapHolder(Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888)));
		ScaledBitmapCell small = new ScaledBitmapCell(new BitmapHolder(Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)));
		ArrayList<ItemPainter> measured = new ArrayList<ItemPainter>();
		wide.measure(null, 100, measured::add);
		small.measure(null, 100, measured::add);
		assertEquals(List.of(wide, small), measured);
		// At width 100 the 60x30 bitmap doubled would be 120 wide, so it fills the width at
		// 100x50. The 10x20 bitmap doubles to 20x40 and is centred from x 5 + (100 - 20) / 2 = 45
		// to 65.
		assertEquals(50, wide.measuredHeight);
		assertEquals(40, small.measuredHeight);
		wide.draw(null, 100, canvas, 5, 7);
		small.draw(null, 100, canvas, 5, 7);
		assertEquals(List.of(new Rect(5, 7, 105, 57), new Rect(45, 7, 65, 47)), drawn);
	}

	static void swipe(View host, int from, int to) {
		long time = SystemClock.uptimeMillis();
		for(int i = 0; i <= 3; i++){
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Four events 50 ms apart move y in thirds: from 400 to 100 gives 400, 300, 200, 100.
			host.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 * i, action, 100, from + (to - from) * i / 3, 0));
		}
	}

	static void step(int times) {
		// Each round advances the clock 100 ms and runs one task, and the loop stops early once
		// the looper is idle.
		for(int i = 0; i < times && !shadowOf(getMainLooper()).isIdle(); i++){
			ShadowSystemClock.advanceBy(Duration.ofMillis(100));
			shadowOf(getMainLooper()).runOneTask();
		}
	}

	@Test
	public void flingScrollsForwardAndBackUntilItStopsOrIsTouched() {
		ItemHolder holder = launch();
		ScrollableHost host = (ScrollableHost)holder.getParent();
		swipe(host, 400, 100);
		step(3);
		int early = holder.getScrollY();
		step(100);
		assertTrue(shadowOf(getMainLooper()).isIdle());
		assertTrue(early > 0 && holder.getScrollY() > early);
		swipe(host, 100, 400);
		step(100);
		assertEquals(0, holder.getScrollY());
		swipe(host, 400, 100);
		step(3);
		host.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		step(100);
		// After the same three steps, the second fling is at the same offset as the first, so the
		// touch down freezes it there.
		assertEquals(early, holder.getScrollY());
	}
}
