/*
 * Clips the image to the largest centred circle, then strokes a ring just inside it when the edge
 * width is positive. Both setters change the shared paint or width and invalidate, so the next
 * onDraw picks them up.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a circle, with an optional ring (edge) of the set colour and width
 * around it.
 */
public class CircledImageView extends ImageView {
	private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath = new Path();
	private int edgeWidth;

	public CircledImageView(Context context) {
		super(context);
		init();
	}

	public CircledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		edgePaint.setStyle(Paint.Style.STROKE);
		edgePaint.setColor(Color.WHITE);
	}

	/** colour as "#rrggbb" or "#aarrggbb". */
	public final void setEdgeColor(String color) {
		edgePaint.setColor(Color.parseColor(color));
		invalidate();
	}

	/** width of the ring in px; 0 draws none. */
	public final void setEdgeWidth(int width) {
		edgeWidth = width;
		edgePaint.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		// The clip is saved and restored around the image alone, so the ring drawn afterwards is
		// not cut by it.
		canvas.save();
		clipPath.reset();
		clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		if (edgeWidth > 0) {
			// Half the stroke is taken off the radius so the ring stays inside the circle: a
			// 100x80 view gives radius 40, and width 4 strokes at 38, covering 36 to 40.
			canvas.drawCircle(cx, cy, radius - edgeWidth / 2f, edgePaint);
		}
	}
}
