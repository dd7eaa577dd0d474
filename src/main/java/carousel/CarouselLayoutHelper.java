/*
 * Pairs a CarouselLayoutManager with a mode taken from an orientation so callers can read
 * padding-aware edges and a direction-aware start offset.
 */
package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutHelper {
    public final int kind;
    public CarouselLayoutManager layoutManager;
    public int mode;

    /**
     * Leaves layoutManager null and mode 0; computeOffset then returns 0 without reading the
     * manager.
     */
    public CarouselLayoutHelper(int i) {
        this.kind = i;
    }

    /**
     * Mode 0 always yields 0. Other modes yield the width only while the layout is right-to-left, and 0 otherwise.
     */
    public final int computeOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.getLayoutDirection() == 1) {
                    return carouselLayoutManager.getWidth();
                }
                return 0;
        }
    }

    public CarouselLayoutHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // kind is 0 for orientation 1 and 1 for any other value, while mode keeps the raw
        // orientation; e.g. orientation 0 gives kind 1 and mode 0.
        this(i != 1 ? 1 : 0);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }
}
