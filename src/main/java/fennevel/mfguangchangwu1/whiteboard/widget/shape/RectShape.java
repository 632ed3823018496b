/*
 * Holds a rectangle's corners and paint; draw takes start as left and top, end as right and
 * bottom.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

import android.graphics.Canvas;

/**
 * A shape drawn in the box from its start point to its end point.
 */
public class RectShape {
	public float mStartX;
	public float mStartY;
	public float mEndX;
	public float mEndY;
	public WritablePaint mPaint = new WritablePaint();

	public void draw(Canvas canvas) {
		canvas.drawRect(mStartX, mStartY, mEndX, mEndY, mPaint);
	}
}
