/*
 * Runs a fling on a ScrollableHost as a decelerating scroll animation, with one step per posted
 * run. fling sets the speed, direction and start time, then posts this runnable. Each run computes
 * the distance covered so far under constant deceleration and scrolls the host's target by the
 * change since the last frame. It reposts itself until the duration ends or stop is called.
 */
package gov.melrevex.jtgnkr.kspr;

import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

final class FlingScroller implements Runnable {
	final ScrollableHost host;
	private int lastPosition;
	float velocity;
	float deceleration;
	long startTime;
	float duration;
	boolean forward;
	boolean finished;

	public FlingScroller(ScrollableHost scrollableHost) {
		host = scrollableHost;
		// Deceleration in pixels per second squared: screen density times the default density
		// times a fixed constant times the platform scroll friction.
		deceleration = host.getResources().getDisplayMetrics().density * DisplayMetrics.DENSITY_DEFAULT
				* 385.826F * ViewConfiguration.getScrollFriction();
	}

	final void stop() {
		finished = true;
	}

	public final void fling(int initialVelocity) {
		forward = initialVelocity > 0;

		velocity = Math.abs(initialVelocity);
		lastPosition = 0;
		finished = false;
		host.post(this);
		startTime = AnimationUtils.currentAnimationTimeMillis();
		// Time in seconds until the speed reaches zero, since velocity is in pixels per second.
		duration = velocity / deceleration;
	}

	@Override
	public final void run() {
		if(!finished){
			float elapsedTime = (AnimationUtils.currentAnimationTimeMillis() - startTime) / 1000.0F;
			boolean isRunning = true;
			if(elapsedTime > duration){
				isRunning = false;
			}
			if(!isRunning){
				elapsedTime = duration;
			}
			// Distance = v·t − a·t²/2. Because lastPosition tracks the truncated total, rounding
			// does not accumulate across frames.
			int distanceToScroll = (int)(velocity * elapsedTime - elapsedTime * (deceleration * elapsedTime) / 2.0F);
			int deltaDistance = distanceToScroll - lastPosition;
			// Zero deltas from short frames are skipped without scrolling.
			if(deltaDistance > 0)
			{
				int scrollAmount;
				if(!forward){
					scrollAmount = -deltaDistance;
				} else {
					scrollAmount = deltaDistance;
				}
				host.getScrollTarget().scrollBy(0, scrollAmount);
			}

			if(!isRunning || finished)
			{
				finished = true;
			} else {
				lastPosition = distanceToScroll;
				host.post(this);
			}
		}
	}
}
