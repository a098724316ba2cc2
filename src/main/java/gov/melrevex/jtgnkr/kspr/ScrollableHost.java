/*
 * Frame layout that passes every touch to a gesture detector. A touch down halts the running
 * fling, and a fling starts the scroller. getScrollTarget exposes the first child, which is the
 * view the tests see scrolling.
 */
package gov.melrevex.jtgnkr.kspr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class ScrollableHost extends FrameLayout {
	final FlingScroller scroller = new FlingScroller(this);
	final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
		@Override
		public final boolean onDown(MotionEvent event) {
			scroller.stop();
			// Returning true on down is what lets the detector receive the later move and up
			// events that make up a fling.
			return true;
		}

		@Override
		public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
			// Velocity is negated so an upward swipe, whose velocity is negative, scrolls the
			// content forward to larger scroll values.
			scroller.fling((int)-velocityY);
			return true;
		}
	});

	public ScrollableHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	final View getScrollTarget() {
		return getChildAt(0);
	}
}
