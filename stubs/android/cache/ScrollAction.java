// Stand-in for RecyclerView.SmoothScroller.Action's private fields (dx, dy, duration, interpolator, changed).
package cache;

import android.view.animation.Interpolator;

public final class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
