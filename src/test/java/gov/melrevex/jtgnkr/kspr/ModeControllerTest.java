/*
 * Checks that the mode two button shows the picture and that the mode one button shows the
 * scrolling host holding the item list. It also checks that clicking the picture returns to that
 * host.
 */
package gov.melrevex.jtgnkr.kspr;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeControllerTest {
	@Test
	public void buttonsAndPictureSwitchModes() {
		ModeController activity = Robolectric.setupActivity(ModeController.class);
		ModeSelector selector = activity.modeSelector;
		activity.findViewById(R.id.mode_two).performClick();
		assertSame(activity.findViewById(R.id.picture), selector.getCurrentView());
		activity.findViewById(R.id.mode_one).performClick();
		assertSame(activity.findViewById(R.id.items).getParent(), selector.getCurrentView());
		activity.findViewById(R.id.mode_two).performClick();
		// The current view here is the picture, so this click exercises its listener.
		selector.getCurrentView().performClick();
		assertSame(activity.findViewById(R.id.items).getParent(), selector.getCurrentView());
	}
}
