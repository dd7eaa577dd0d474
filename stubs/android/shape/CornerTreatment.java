// Stand-in for Material's RoundedCornerTreatment under the name the shape-builder copy uses.
package shape;

import com.google.android.material.shape.RoundedCornerTreatment;

public class CornerTreatment extends RoundedCornerTreatment {
}
