/*
 * Mirrors colour and stroke width into plain fields that Java serialization can write.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A Paint that records its colour and width, so that both survive serialization.
 */
public class WritablePaint extends Paint implements Serializable {
	public int mColor;
	public float mWidth;

	@Override
	public void setColor(int color) {
		super.setColor(color);
		mColor = color;
	}

	@Override
	public void setStrokeWidth(float width) {
		super.setStrokeWidth(width);
		mWidth = width;
	}

	/**
	 * Paint is not Serializable, so its state is not written and its no-argument constructor runs
	 * on reading; this replays the two saved values into it.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setColor(mColor);
		setStrokeWidth(mWidth);
	}
}
