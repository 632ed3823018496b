/*
 * A Path carrying its paint; since Path is not Serializable, only mPaint is written, not the
 * geometry.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

import android.graphics.Path;

import java.io.Serializable;

/**
 * A Path that holds the paint it is drawn with.
 */
public class WritablePath extends Path implements Serializable {
	public WritablePaint mPaint;
}
