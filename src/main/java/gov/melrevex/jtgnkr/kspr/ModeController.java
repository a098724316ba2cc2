/*
 * Activity that inflates the main layout and wires both mode buttons to one listener that switches
 * the mode selector. It fills the item list with three cells and gives the picture view a scaled
 * drawable. A click on the picture returns to mode one.
 */
package gov.melrevex.jtgnkr.kspr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public final class ModeController extends Activity {
	boolean pendingChange;
	ModeSelector modeSelector;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		modeSelector = findViewById(R.id.selector);
		ModeButtonClickListener modeButtonClickListener = new ModeButtonClickListener(this);
		findViewById(R.id.mode_two).setOnClickListener(modeButtonClickListener);
		findViewById(R.id.mode_one).setOnClickListener(modeButtonClickListener);

		// One decoded bitmap is shared by all three cells and the picture drawable, so the
		// resource is decoded only once.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
		ItemHolder itemHolder = findViewById(R.id.items);
		for(int i = 0; i < 3; i++){
			itemHolder.items.add(new ScaledBitmapCell(new BitmapHolder(bitmap)));
		}
		ImageView picture = findViewById(R.id.picture);
		picture.setImageDrawable(new FitBitmapDrawable(getResources(), bitmap, picture, 0.5F, 0.0F));
		picture.setOnClickListener(new ModeOneClickListener(this));
	}
}
