// Stand-in for androidx.core ColorUtils' private per-thread scratch array (localValues).
package colors;

public final class ColorBlending {
    public static final ThreadLocal<double[]> localValues = new ThreadLocal<>();

    private ColorBlending() {
    }
}
