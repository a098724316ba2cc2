/*
 * On click, clears the owner's pendingChange flag before switching its mode selector to mode 1.
 */
package gov.melrevex.jtgnkr.kspr;

import android.view.View;

final class ModeOneClickListener implements View.OnClickListener {
	final ModeController owner;

	ModeOneClickListener(ModeController modeController) {
		owner = modeController;
	}

	@Override
	public final void onClick(View view) {
		owner.pendingChange = false;
		owner.modeSelector.selectMode(1);
	}
}
