// Stand-in for LinearSmoothScroller under the names the carousel copy uses: computeDx/computeDy, interpolator, onTargetFound(View, ScrollAction).
package cache;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollerBase extends LinearSmoothScroller {
    public final DecelerateInterpolator interpolator = mDecelerateInterpolator;

    public SmoothScrollerBase(Context context) {
        super(context);
    }

    public int computeDx(View view, int snapPreference) {
        return super.calculateDxToMakeVisible(view, snapPreference);
    }

    public int computeDy(View view, int snapPreference) {
        return super.calculateDyToMakeVisible(view, snapPreference);
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return computeDx(view, snapPreference);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        return computeDy(view, snapPreference);
    }

    public void onTargetFound(View view, ScrollAction scrollAction) {
        int dx = computeDx(view, getHorizontalSnapPreference());
        int dy = computeDy(view, getVerticalSnapPreference());
        int time = calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
        if (time > 0) {
            scrollAction.dx = -dx;
            scrollAction.dy = -dy;
            scrollAction.duration = time;
            scrollAction.interpolator = interpolator;
            scrollAction.changed = true;
        }
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        ScrollAction scrollAction = new ScrollAction();
        onTargetFound(targetView, scrollAction);
        if (scrollAction.changed) {
            action.update(scrollAction.dx, scrollAction.dy, scrollAction.duration, scrollAction.interpolator);
        }
    }
}
