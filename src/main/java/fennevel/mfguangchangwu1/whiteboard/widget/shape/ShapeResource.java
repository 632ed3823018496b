/*
 * Serializable record of one drawn shape, holding its type code, start and end points, curve path
 * and paint.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

import java.io.Serializable;

public class ShapeResource implements Serializable{
	public int mType;
	//开始点
	public float mStartX;
	public float mStartY;
	//结束点
	public float mEndX;
	public float mEndY;
	//曲线路径
	public WritablePath mCurvePath;
	//画笔对象
	public WritablePaint mPaint;
}
