/*
 * Reacts to layout changes of a view: when any of its four bounds moved, it posts a TaskRunnable
 * built from the stored CarouselLayoutManager and code 12 to the view's queue, so it runs later
 * rather than inside this callback.
 */
package carousel;

import android.view.View;

import app.dispatch.TaskRunnable;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.layoutManager = carouselLayoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Equal old and new bounds mean nothing moved, so nothing is posted.
        if (i == i5 && i2 == i6 && i3 == i7 && i4 == i8) {
            return;
        }
        view.post(new TaskRunnable(carouselLayoutManager, 12));
    }
}
