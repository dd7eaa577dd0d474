// Stand-in for Material's RippleDrawableCompat.RippleDrawableCompatState (package-private): the shape drawable and whether the ripple shows.
package ripple;

import shape.MaterialShapeDrawable;

public final class MaskState {
    public MaterialShapeDrawable drawable;
    public boolean inverted;
}
