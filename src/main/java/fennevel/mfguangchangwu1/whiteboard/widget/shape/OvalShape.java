/*
 * Draws an oval inscribed in the box between the inherited start and end points.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

import android.graphics.Canvas;

public class OvalShape extends RectShape {

	@Override
	public void draw(Canvas canvas) {
		canvas.drawOval(mStartX, mStartY, mEndX, mEndY, mPaint);
	}
}
