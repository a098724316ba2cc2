/*
 * Robolectric tests that the picture height follows half its width plus padding, and that the
 * drawable's matrix scales and positions wide and tall bitmaps. They also check that the exposed
 * stream shares a full buffer but copies a partial one.
 */
package gov.melrevex.jtgnkr.kspr;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
	final ArrayList<float[]> matrices = new ArrayList<float[]>();
	/**
	 * Canvas that records the nine values of every matrix passed to drawBitmap.
	 */
	final Canvas canvas = new Canvas() {
		@Override
		public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
			float[] values = new float[9];
			matrix.getValues(values);
			matrices.add(values);
		}
	};

	@Test
	public void modeTwoShowsPictureAtHalfItsWidth() {
		ModeController activity = Robolectric.setupActivity(ModeController.class);
		activity.findViewById(R.id.mode_two).performClick();
		ImageView picture = activity.findViewById(R.id.picture);
		picture.setPadding(0, 4, 0, 6);
		shadowOf(getMainLooper()).idle();
		picture.draw(canvas);
		// Idling after drawing lets any layout requested during the draw run.
		shadowOf(getMainLooper()).idle();
		int width = picture.getWidth();
		// Vertical padding 4 + 6 adds 10, so a width of 300 should give 160.
		assertEquals(width / 2 + 10, picture.getHeight());
		picture.getLayoutParams().width = 100;
		picture.requestLayout();
		shadowOf(getMainLooper()).idle();
		picture.draw(canvas);
		shadowOf(getMainLooper()).idle();
		// At width 100: 100 / 2 + 10 = 60, and the second recorded matrix scales x by 100 over the
		// bitmap width.
		assertEquals(60, picture.getHeight());
		assertEquals(100F / ((BitmapDrawable)picture.getDrawable()).getBitmap().getWidth(), matrices.get(1)[0], 0.01F);
	}

	int drawAt200(int width, int height, float ratio, float bias) {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
		new FitBitmapDrawable(view.getResources(), Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), view, ratio, bias).draw(canvas);
		return view.getLayoutParams().height;
	}

	@Test
	public void drawableKeepsOwnAspectCentresWiderAndBiasesTaller() {
		assertEquals(50, drawAt200(100, 25, Float.MAX_VALUE, 0));
		assertEquals(100, drawAt200(400, 100, 0.5F, 0));
		assertEquals(100, drawAt200(100, 100, 0.5F, -1));
		// Values run scaleX, skewX, transX, skewY, scaleY, transY, then perspective. 100x25 scales
		// by 2 to 200x50. 400x100 keeps scale 1 and shifts x by -100 to centre it in 200. 100x100
		// becomes 200x200, and bias -1 shifts y by the full -100.
		assertArrayEquals(new float[]{2, 0, 0, 0, 2, 0, 0, 0, 1}, matrices.get(0), 0.01F);
		assertArrayEquals(new float[]{1, 0, -100, 0, 1, 0, 0, 0, 1}, matrices.get(1), 0.01F);
		assertArrayEquals(new float[]{2, 0, 0, 0, 2, -100, 0, 0, 1}, matrices.get(2), 0.01F);
	}

	@Test
	public void streamGivesFullBufferUncopiedAndCopiesPartOne() {
		ExposedByteArrayOutputStream full = new ExposedByteArrayOutputStream(2);
		full.writeBytes(new byte[]{1, 2});
		// Filled to its capacity of 2, the stream returns the same array on every call.
		assertSame(full.toByteArray(), full.toByteArray());
		ExposedByteArrayOutputStream part = new ExposedByteArrayOutputStream(4);
		part.writeBytes(new byte[]{1, 2});
		byte[] copy = part.toByteArray();
		assertArrayEquals(new byte[]{1, 2}, copy);
		assertNotSame(copy, part.toByteArray());
	}
}
