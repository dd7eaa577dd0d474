// Stand-in for Material's RippleDrawableCompat built from its state (that constructor is private in the library).
package ripple;

import com.google.android.material.ripple.RippleDrawableCompat;

import shape.ShapeLayer;

public final class MaskDrawable extends RippleDrawableCompat implements ShapeLayer {
    public MaskDrawable(MaskState state) {
        super(state.drawable.getShapeAppearanceModel());
    }
}
