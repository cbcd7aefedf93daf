package sticker.view.handler;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A sticker abstraction for displayable content inside the StickerView.
 */
public abstract class Sticker {
    public final float[] matrixValues = new float[9];
    public final float[] boundsPoints = new float[8];
    public final float[] centerPoint = new float[2];
    public final float[] rectPoints = new float[8];
    public final float[] mappedBounds = new float[8];
    public final RectF boundsRect = new RectF();
    public final Matrix matrix = new Matrix();


    /**
     * These flags choose which corner order getCornerPoints writes.
     */
    public boolean horizontalFlip;
    public boolean verticalFlip;

    public abstract int getHeight();
    public abstract int getWidth();


    /**
     * Mapping the sticker's center through the current sticker matrix
     *
     * @param point       is the {@link PointF} that receives the mapped center
     * @param mappedPoint receives the mapped values of the point
     * @param boundsPoint holds the unmapped point while it is mapped by the {@link Sticker#matrix}
     */
     public void mapPoints(final PointF point, final float[] mappedPoint, final float[] boundsPoint) {
        getCenter(point);

        boundsPoint[0] = point.x;
        boundsPoint[1] = point.y;

        // Both arrays need at least two entries; afterwards point holds the center in view
        // coordinates.
        matrix.mapPoints(mappedPoint, boundsPoint);

        point.set(mappedPoint[0], mappedPoint[1]);
    }

    /**
     * Center in unmapped sticker coordinates, for example 100x50 gives (50, 25); the 1f keeps odd
     * sizes exact, so 101 gives 50.5.
     */
    public void getCenter(final PointF pointF) {
        pointF.set(
                getWidth() * 1f / 2,
                getHeight() * 1f / 2
        );
    }

    /**
     * Fills eight floats as four x,y pairs: top-left, top-right, bottom-left, bottom-right. Each
     * flip swaps the matching edges, so after the flip matrix every slot still maps to the same
     * on-screen corner. The array needs at least eight entries.
     */
    public void getCornerPoints(final float[] array) {
        if (!horizontalFlip && !verticalFlip) {
            array[0] = 0f;
            array[1] = 0f;
            array[2] = getWidth();
            array[3] = 0f;
            array[4] = 0f;
            array[5] = getHeight();
            array[6] = getWidth();
            array[7] = getHeight();
        } else if (!horizontalFlip && verticalFlip) {
            array[0] = 0f;
            array[1] = getHeight();
            array[2] = getWidth();
            array[3] = getHeight();
            array[4] = 0f;
            array[5] = 0f;
            array[6] = getWidth();
            array[7] = 0f;
        } else if (horizontalFlip && !verticalFlip) {
            array[0] = getWidth();
            array[1] = 0f;
            array[2] = 0f;
            array[3] = 0f;
            array[4] = getWidth();
            array[5] = getHeight();
            array[6] = 0f;
            array[7] = getHeight();
        } else {
            array[0] = getWidth();
            array[1] = getHeight();
            array[2] = 0f;
            array[3] = getHeight();
            array[4] = getWidth();
            array[5] = 0f;
            array[6] = 0f;
            array[7] = 0f;
        }
    }


}
