/*
 * Holds the four corner sizes of a shape in final fields, with ZERO_SIZE as a shared zero-pixel
 * size.
 */
package material.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class CornerSet {

	public static final AbsoluteCornerSize ZERO_SIZE = new AbsoluteCornerSize(0.0F);
	public final CornerSize topLeftCorner;
	public final CornerSize topRightCorner;
	public final CornerSize bottomRightCorner;
	public final CornerSize bottomLeftCorner;

	/**
	 * Parameters run top-left, bottom-left, top-right, bottom-right, which is not the field order,
	 * so callers must pass the corners in this order.
	 */
	public CornerSet(CornerSize topLeft, CornerSize bottomLeft, CornerSize topRight, CornerSize bottomRight) {
		topLeftCorner = topLeft;
		topRightCorner = topRight;
		bottomRightCorner = bottomRight;
		bottomLeftCorner = bottomLeft;
	}
}
