// Stand-in for Material's EdgeTreatment with the int constructor the shape-builder copy calls.
package shape;

public class EdgeTreatment extends com.google.android.material.shape.EdgeTreatment {
    public EdgeTreatment(int unused) {
    }
}
