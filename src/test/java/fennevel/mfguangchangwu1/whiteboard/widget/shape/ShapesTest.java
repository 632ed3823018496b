/*
 * Checks the whiteboard shapes under native graphics, so drawing really sets bitmap pixels. One
 * test draws an OvalShape into a bitmap and samples its pixels. Another checks that the WipeShape
 * path shares the shape's paint and forces its colour and width. A third round-trips a
 * ShapeResource through Java serialization.
 */
package fennevel.mfguangchangwu1.whiteboard.widget.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapesTest {

    @Test
    public void anOvalFillsTheOvalOfItsStartToEndBox() {
        OvalShape oval = new OvalShape();
        oval.mStartX = 10;
        oval.mStartY = 20;
        oval.mEndX = 90;
        oval.mEndY = 60;
        oval.mPaint.setColor(Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        oval.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 40));
        assertEquals(Color.RED, bitmap.getPixel(12, 40));
        assertEquals(0, bitmap.getPixel(12, 22));
        assertEquals(0, bitmap.getPixel(50, 65));
    }

    @Test
    public void theEraserPathIsWhiteAtItsWidthOnEveryCall() {
        // The width given to the constructor, 24, wins over the paint's own width of 3, and the
        // colour becomes white although red was set.
        WipeShape wipe = new WipeShape(24);
        wipe.mPaint.setColor(Color.RED);
        wipe.mPaint.mWidth = 3;
        WritablePath path = wipe.getPath();
        assertSame(wipe.mPaint, path.mPaint);
        assertEquals(Color.WHITE, path.mPaint.mColor);
        assertEquals(24f, path.mPaint.mWidth, 0f);
    }

    @Test
    public void aShapeResourceWithAPathAndAPaintSurvivesSerialization() throws Exception {
        // The resource holds a WritablePath with its own paint and a separate WritablePaint. After
        // reading back, the type, the end X, the paint's blue colour and width 5, and the path's
        // white colour and width 8 must all remain.
        ShapeResource resource = new ShapeResource();
        resource.mType = Type.WIPE;
        resource.mEndX = 42;
        resource.mCurvePath = new WipeShape(8).getPath();
        resource.mPaint = new WritablePaint();
        resource.mPaint.setColor(Color.BLUE);
        resource.mPaint.setStrokeWidth(5);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(resource);
        }
        ShapeResource copy = (ShapeResource) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(Type.WIPE, copy.mType);
        assertEquals(42f, copy.mEndX, 0f);
        assertEquals(Color.BLUE, copy.mPaint.getColor());
        assertEquals(5f, copy.mPaint.getStrokeWidth(), 0f);
        assertEquals(Color.WHITE, copy.mCurvePath.mPaint.mColor);
        assertEquals(8f, copy.mCurvePath.mPaint.getStrokeWidth(), 0f);
    }
}
