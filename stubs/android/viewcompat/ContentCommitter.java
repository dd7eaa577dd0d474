// Stand-in for ViewCompat's private static per-view map that the button copy reads (tags).
package viewcompat;

import java.util.WeakHashMap;

public final class ContentCommitter {
    public static final WeakHashMap<Object, Object> tags = new WeakHashMap<>();

    private ContentCommitter() {
    }
}
