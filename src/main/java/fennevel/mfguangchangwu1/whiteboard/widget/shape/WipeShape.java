/*
 * Paints in white at a caller-given stroke width; getPath stamps that colour and width onto the
 * path's paint before returning it.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

import android.graphics.Color;

/**
 * 擦除，使用起来同曲线CurveShape
 *
 */
public class WipeShape extends CurveShape {
	int strokewidth=10;
	public WipeShape(int width) {
		this.strokewidth = width;
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(width);
	}
	@Override
	public WritablePath getPath(){
		// Reset on every call so the path carries the erase settings.
		mPaint.mColor =Color.WHITE;
		mPaint.mWidth =strokewidth;
		mPath.mPaint = mPaint;
		return mPath;
	}

	
}
