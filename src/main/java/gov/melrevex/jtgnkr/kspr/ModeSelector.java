/*
 * Animator view whose selectMode maps mode numbers starting at 1 to child indexes, so mode 1 shows
 * child 0.
 */
package gov.melrevex.jtgnkr.kspr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

public final class ModeSelector extends ViewAnimator {
	public ModeSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final void selectMode(int mode) {
		setDisplayedChild(mode - 1);
	}
}
