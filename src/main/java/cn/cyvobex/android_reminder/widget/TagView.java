/*
 * Measures and lays out its children in rows using the same wrapping rule, so layout places each
 * tag where measuring counted it. Removal on tap depends on the caller sending clicks to
 * handleClick.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its tag items out left to right and wraps to a new row when a row is full. Tapping a tag
 * removes it.
 */
public class TagView extends ViewGroup {

	public TagView(Context context) {
		super(context);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addTagView(View tag) {
		addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void handleClick(View tag) {
		removeView(tag);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// With an unbounded width nothing wraps, and the view asks for the width of its single
		// row.
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int x = 0;
		int rowHeight = 0;
		int height = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			// Example: in 300 px, tags of 120, 120 and 100 put 240 on row one, and the third would
			// reach 340, so it starts row two. A tag wider than the row still sits alone on a row
			// of its own.
			if (bounded && x > 0 && x + w > width) {
				height += rowHeight;
				x = 0;
				rowHeight = 0;
			}
			x += w;
			widest = Math.max(widest, x);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		height += rowHeight;
		setMeasuredDimension(resolveSize(bounded ? width : widest, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// Wrapping here uses the width actually given, so it matches onMeasure when that width
			// equals the measured one.
			if (x > 0 && x + w > width) {
				y += rowHeight;
				x = 0;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
