/*
 * Smooth scroller whose behaviour is chosen by type: type 0 treats target as a
 * CarouselLayoutManager and asks for no movement, with zero dx and dy and no scroll vector. Type 1
 * treats target as a SnapHelperBase, scrolls more slowly with a capped deceleration time, and aims
 * each scroll at the snap distance. Any other type, and each method a type does not override,
 * falls through to SmoothScrollerBase.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import cache.ScrollAction;
import cache.SmoothScrollerBase;
import cache.SnapHelperBase;

public final class CarouselSmoothScroller extends SmoothScrollerBase {
    public final int type;
    public final Object target;

    public CarouselSmoothScroller(Object obj, Context context, int i) {
        super(context);
        this.type = i;
        this.target = obj;
    }

    @Override // cache.SmoothScrollerBase
    public int computeDx(View view, int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.computeDx(view, i);
        }
    }

    @Override // cache.SmoothScrollerBase
    public int computeDy(View view, int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.computeDy(view, i);
        }
    }

    @Override // cache.SmoothScrollerBase
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.type) {
            case 1:
                // Scales inversely with screen density; e.g. densityDpi 160 gives 100 / 160 =
                // 0.625 per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // cache.SmoothScrollerBase
    public int calculateTimeForDeceleration(int i) {
        switch (this.type) {
            case 1:
                return Math.min(100, super.calculateTimeForDeceleration(i));
            default:
                return super.calculateTimeForDeceleration(i);
        }
    }

    @Override // cache.SmoothScrollerBase
    public PointF computeScrollVectorForPosition(int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override // cache.SmoothScrollerBase
    public void onTargetFound(View view, ScrollAction scrollAction) {
        switch (this.type) {
            case 1:
                SnapHelperBase snapHelperBase = (SnapHelperBase) this.target;
                // Gives the remaining {dx, dy} between the found view and its snap position, using
                // the layout manager of the helper's own RecyclerView.
                int[] calculateDistanceToFinalSnap = snapHelperBase.calculateDistanceToFinalSnap(snapHelperBase.recyclerView.getLayoutManager(), view);
                int i = calculateDistanceToFinalSnap[0];
                int i2 = calculateDistanceToFinalSnap[1];
                // Time is based on the longer axis and divided by 0.3356, rounding up; since
                // calculateTimeForDeceleration is capped at 100 here, the duration is at most
                // ceil(100 / 0.3356) = 298, e.g. a base time of 50 gives ceil(148.99) = 149.
                int ceil = (int) Math.ceil(calculateTimeForDeceleration(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356d);
                // A duration of 0 leaves scrollAction unchanged.
                if (ceil > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.interpolator;
                    scrollAction.dx = i;
                    scrollAction.dy = i2;
                    scrollAction.duration = ceil;
                    scrollAction.interpolator = decelerateInterpolator;
                    scrollAction.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(view, scrollAction);
                return;
        }
    }
}
