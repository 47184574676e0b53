/*
 * Draws the image through one matrix. reset fits and centres the image and sets the zoom to 1; a
 * pinch scales the matrix about the fingers to between 1 and 4 times that fit; a one-finger move
 * translates it while zoomed. The fit runs again on each new drawable and each size change.
 */
package cn.cyvobex.android_reminder.widget.TouchView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image fitted into the view that two fingers zoom (1 to 4 times) and one finger pans while
 * zoomed. reset() brings it back to the fitted size.
 */
public class TouchImageView extends ImageView {
	private static final float MAX_SCALE = 4f;
	private final Matrix matrix = new Matrix();
	/**
	 * Zoom relative to the fitted size, not the matrix's total scale.
	 */
	private float scale = 1f;
	private final PointF last = new PointF();
	private final ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// Example: at 3.5, a pinch of 1.5 would give 5.25, so the scale becomes 4 and the
				// applied factor is 4 / 3.5, about 1.14.
				float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
				factor = newScale / scale;
				scale = newScale;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	public boolean isZoomed() {
		return scale > 1f;
	}

	/**
	 * Fits the image into the view, centred, at zoom 1.
	 */
	public void reset() {
		scale = 1f;
		matrix.reset();
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			// Example: an 800x400 image in a 400x800 view gives min(0.5, 2) = 0.5, so it shows at
			// 400x200 and moves 300 px down to sit centred.
			float fit = Math.min((float) width / drawable.getIntrinsicWidth(),
					(float) height / drawable.getIntrinsicHeight());
			matrix.postScale(fit, fit);
			matrix.postTranslate((width - drawable.getIntrinsicWidth() * fit) / 2,
					(height - drawable.getIntrinsicHeight() * fit) / 2);
		}
		// With no drawable or no size yet, the matrix is set back to identity.
		setImageMatrix(matrix);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		reset();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		reset();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			// Panning waits while a pinch is in progress, and last is updated on every move so the
			// next pan step starts from the latest point.
			if (isZoomed() && !scaleDetector.isInProgress()) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				setImageMatrix(matrix);
			}
			last.set(event.getX(), event.getY());
			break;
		default:
			break;
		}
		// Consuming every event keeps the whole gesture coming here.
		return true;
	}
}
