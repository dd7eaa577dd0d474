// Stand-in for Material's MaterialShapeDrawable with its private drawableState and protected onStateChange opened to the button copy; the state's stroke is applied on a state change.
package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable implements ShapeLayer {
    public final shape.MaterialShapeDrawableState drawableState = new shape.MaterialShapeDrawableState();

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (getStrokeWidth() != drawableState.interpolation || getStrokeColor() != drawableState.fillColor) {
            setStroke(drawableState.interpolation, drawableState.fillColor);
        }
        return super.onStateChange(state);
    }
}
