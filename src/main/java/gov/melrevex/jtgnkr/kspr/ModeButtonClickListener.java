/*
 * Shared click handler for both mode buttons: it clears the owner's pendingChange flag, then shows
 * mode 2 or mode 1 by button id, and ignores other views.
 */
package gov.melrevex.jtgnkr.kspr;

import android.view.View;

final class ModeButtonClickListener implements View.OnClickListener {
	final ModeController owner;

	ModeButtonClickListener(ModeController modeController) {
		owner = modeController;
	}

	@Override
	public final void onClick(View view) {
		owner.pendingChange = false;
		if(view.getId() == R.id.mode_two){
			owner.modeSelector.selectMode(2);
		} else if(view.getId() == R.id.mode_one) {
			owner.modeSelector.selectMode(1);
		}
	}
}
