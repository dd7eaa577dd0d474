// Stand-in for Material's MaterialShapeDrawable.MaterialShapeDrawableState fields the button copy writes (stroke width as interpolation, stroke colour as fillColor).
package shape;

import android.content.res.ColorStateList;

public final class MaterialShapeDrawableState {
    public float interpolation;
    public ColorStateList fillColor;
}
