/*
 * Draws a bitmap into an ImageView scaled to the view's usable width, and resizes the view so its
 * height matches a target ratio of that width. The constructor puts the view into matrix scaling
 * and makes a first attempt at the height. Each draw call then rebuilds a cached
 * scale-and-translate matrix only when the bitmap width or available width changes. After drawing,
 * it keeps pushing the computed height into the view's layout params until that succeeds.
 */
package gov.melrevex.jtgnkr.kspr;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class FitBitmapDrawable extends BitmapDrawable {
	/**
	 * Held weakly, so the drawable does not keep the view alive; once it is collected, draw falls
	 * back to plain BitmapDrawable drawing.
	 */
	private WeakReference<ImageView> viewRef;
	private float widthRatio;
	private float verticalBias;
	private Matrix scaleMatrix;
	/**
	 * Cache keys for scaleMatrix: the matrix is rebuilt whenever either of these differs from the
	 * current value.
	 */
	private int lastBitmapWidth;
	private int lastAvailableWidth;
	/**
	 * Reset whenever the matrix is rebuilt, so a new size makes draw push the view height again.
	 */
	private boolean heightApplied;

	public FitBitmapDrawable(Resources resources, Bitmap bitmap, ImageView imageView, float widthRatio, float verticalBias) {
		super(resources, bitmap);
		viewRef = new WeakReference<ImageView>(imageView);
		this.widthRatio = widthRatio;
		this.verticalBias = verticalBias;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setImageMatrix(new Matrix());

		// Passes false so this early attempt does not set heightApplied; the first draw still
		// re-applies the height once the view has a real width.
		updateViewHeight(imageView, bitmap, false);
	}

	// Float.MAX_VALUE as ratio means: keep the bitmap's own aspect ratio
	private int computeScaledDimension(int bitmapWidth, int bitmapHeight, int availableWidth) {
		// Returns a height. For example, a 200x100 bitmap with the own-aspect ratio gives 0.5, and
		// an available width of 400 gives 200.
		float ratio = widthRatio;
		if(widthRatio == Float.MAX_VALUE){
			ratio = ((float)bitmapHeight) / bitmapWidth;
		}
		return (int)(ratio * availableWidth);
	}

	private static int getAvailableWidth(ImageView imageView) {
		int layoutWidth = 0;
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		if(layoutParams != null){
			layoutWidth = layoutParams.width;
		}
		// Non-positive layout widths, such as the negative match-parent or wrap-content constants,
		// fall back to the measured width, which is 0 before layout.
		if(layoutWidth <= 0){
			layoutWidth = imageView.getWidth();
		}
		if(layoutWidth > 0){
			layoutWidth -= imageView.getPaddingLeft() + imageView.getPaddingRight();
		}
		return layoutWidth;
	}

	private void updateViewHeight(ImageView imageView, Bitmap bitmap, boolean markHeightApplied) {
		int availableWidth = getAvailableWidth(imageView);
		if(availableWidth > 0){
			int scaledHeight = computeScaledDimension(bitmap.getWidth(), bitmap.getHeight(), availableWidth);
			int newHeight = scaledHeight + imageView.getPaddingTop() + imageView.getPaddingBottom();
			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			if(layoutParams != null){
				// Calls setLayoutParams only when the height really changes, to avoid a needless
				// layout pass.
				if (newHeight != layoutParams.height) {
					layoutParams.height = newHeight;
					imageView.setLayoutParams(layoutParams);
				}
				if(markHeightApplied){
					heightApplied = true;
				}
			}
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		float translateX = 0.0F;
		ImageView imageView = null;
		if(viewRef != null){
			imageView = viewRef.get();
		}

		// A widthRatio of 0 disables the custom fit.
		if(widthRatio == 0.0F || imageView == null){
			super.draw(canvas);
		} else {
			Bitmap bitmap = getBitmap();
			int bitmapWidth = bitmap.getWidth();
			Matrix matrix = scaleMatrix;
			int availableWidth = getAvailableWidth(imageView);
			if (matrix == null || bitmapWidth != lastBitmapWidth || availableWidth != lastAvailableWidth) {
				int bitmapHeight = bitmap.getHeight();
				int scaledHeight = computeScaledDimension(bitmapWidth, bitmapHeight, availableWidth);
				// Any zero size, such as a view not yet laid out, skips drawing this frame but
				// still allows the height update below.
				if (bitmapWidth <= 0 || bitmapHeight <= 0 || availableWidth <= 0 || scaledHeight <= 0) {
					matrix = null;
				} else {
					if (scaleMatrix == null || bitmapWidth != lastBitmapWidth || availableWidth != lastAvailableWidth) {
						scaleMatrix = new Matrix();
						float scale;
						float translateY;
						// Cross-multiplied comparison of aspect ratios. If the bitmap is
						// relatively taller than the target box, it is fitted to the height and
						// centered horizontally. Otherwise it is fitted to the width and the
						// overflow is cropped vertically.
						if (bitmapWidth * scaledHeight >= availableWidth * bitmapHeight) {
							scale = ((float)scaledHeight) / bitmapHeight;
							translateX = (availableWidth - bitmapWidth * scale) * 0.5F;
							translateY = 0.0F;
						} else {
							scale = ((float)availableWidth) / bitmapWidth;
							float bias;
							// With an explicit bias, 1 aligns the top (factor 0), 0 centers (0.5)
							// and -1 aligns the bottom (1). For a 100x100 bitmap in a 400x200 box,
							// the scale is 4 and the offset is (200-400)*0.5 = -100.
							if(verticalBias != Float.MAX_VALUE){
								bias = (1.0F - verticalBias) / 2.0F;
							} else {
								// Automatic bias: the aspect ratio is clamped to 1..1.5, giving a
								// factor from 0.5 down to 0.25. For example, an aspect of 1.2
								// gives 0.15+0.25 = 0.4, so taller images show more of their upper
								// part.
								float aspect = Math.max(1.0F, Math.min(1.5F, ((float)bitmapHeight) / bitmapWidth));
								bias = (1.5F - aspect) / 2.0F + 0.25F;
							}
							translateY = (scaledHeight - bitmapHeight * scale) * bias;
						}
						scaleMatrix.setScale(scale, scale);
						scaleMatrix.postTranslate(translateX, translateY);
						lastBitmapWidth = bitmapWidth;
						lastAvailableWidth = availableWidth;
						heightApplied = false;
					}
					matrix = scaleMatrix;
				}
			}
			if (matrix != null) {
				int totalVerticalPadding = imageView.getPaddingTop() + imageView.getPaddingBottom();
				int totalHorizontalPadding = imageView.getPaddingLeft() + imageView.getPaddingRight();
				if(totalVerticalPadding > 0 || totalHorizontalPadding > 0) {
					// Clips to the view size minus padding so a cropped bitmap does not draw over
					// the padding area.
					canvas.clipRect(0, 0, imageView.getWidth() - totalHorizontalPadding, imageView.getHeight() - totalVerticalPadding);
				}

				canvas.drawBitmap(bitmap, matrix, getPaint());
			}
			if(!heightApplied){
				updateViewHeight(imageView, bitmap, true);
			}
		}
	}
}
