// Stand-in for Material's Shapeable as the button copy names it: a drawable layer that takes a ShapeAppearanceModel.
package shape;

import com.google.android.material.shape.Shapeable;

public interface ShapeLayer extends Shapeable {
}
