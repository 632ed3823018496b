/*
 * Pairs a path with a paint; getPath ties the paint onto the path before returning it.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

/**
 * A free-hand curve: its path, drawn with its paint.
 */
public class CurveShape {
	public WritablePaint mPaint = new WritablePaint();
	public WritablePath mPath = new WritablePath();

	public WritablePath getPath() {
		mPath.mPaint = mPaint;
		return mPath;
	}
}
