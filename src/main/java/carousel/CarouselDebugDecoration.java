/*
 * Draws a debug keyline over a carousel RecyclerView for each entry in items, as an item
 * decoration whose drawDebugLines hook receives the canvas and the list. For each entry it sets
 * the shared paint's colour from a fixed blend and asks the layout manager whether the carousel is
 * horizontal. It then builds CarouselLayoutHelper instances from the manager's orientation to
 * choose padded or unpadded ends for the line.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorBlending;

import com.google.android.material.carousel.CarouselLayoutManager;

import id.go.valdazo.epresence.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cache.ItemDecorationBase;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class CarouselDebugDecoration extends ItemDecorationBase {
    /**
     * Reused for every line; its width and colour are set again on each draw call, so the
     * constructor's values hold only until the first draw.
     */
    public final Paint paint;
    /**
     * Fixed at construction as an unmodifiable wrapper; the draw loop casts it to a list of
     * CarouselItem.
     */
    public final List items;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // cache.ItemDecorationBase
    public final void drawDebugLines(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // The width comes from a dimension resource, already scaled for the device, and replaces
        // the constructor's 5.0 stroke.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (CarouselItem carouselItem : (List<CarouselItem>) this.items) {
            // Throws NullPointerException on a null element before anything is drawn for it.
            carouselItem.getClass();
            ThreadLocal threadLocal = ColorBlending.localValues;
            float l = 1;
            float f = 0;
            // Linear blend with weight 0 on the first colour and l - f = 1 on the second, so each
            // channel equals the second colour's channel, e.g. alpha = a1 * 0 + a2 * 1 = a2; the
            // result matches the colour set in the constructor.
            float alpha = (Color.alpha(-16776961) * 0) + (Color.alpha(-65281) * (l - f));
            float red = (Color.red(-16776961) * 0) + (Color.red(-65281) * (l - f));
            float green = (Color.green(-16776961) * 0) + (Color.green(-65281) * (l - f));
            float blue = (Color.blue(-16776961) * 0) + (Color.blue(-65281) * (l - f));
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // When isHorizontal() is true, the line runs vertically along x = 0. Otherwise it runs
            // horizontally along y = 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                // The helper's mode is the manager's orientation, so the switch chooses by
                // orientation; every helper built here reads the same manager and gets the same
                // mode.
                CarouselLayoutHelper carouselLayoutHelper = new CarouselLayoutHelper((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int top;
                // In mode 0 the line starts at 0. In every other mode it starts at the top padding.
                switch (carouselLayoutHelper.mode) {
                    case 0:
                        top = 0;
                        break;
                    default:
                        top = carouselLayoutHelper.layoutManager.getPaddingTop();
                        break;
                }
                float startOffset = top;
                CarouselLayoutHelper carouselLayoutHelper2 = new CarouselLayoutHelper((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int bottom;
                // In mode 0 the line ends at the height. In other modes it ends at the height minus the bottom padding.
                switch (carouselLayoutHelper2.mode) {
                    case 0:
                        bottom = carouselLayoutHelper2.layoutManager.getHeight();
                        break;
                    default:
                        LayoutManager layoutManagerBase = carouselLayoutHelper2.layoutManager;
                        bottom = layoutManagerBase.getHeight() - layoutManagerBase.getPaddingBottom();
                        break;
                }
                // x is 0 at both ends, so the line sits on the left edge; only its vertical extent
                // depends on padding.
                canvas.drawLine(0.0f, startOffset, 0.0f, bottom, paint);
            } else {
                CarouselLayoutHelper carouselLayoutHelper3 = new CarouselLayoutHelper((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int left;
                // In mode 0 the horizontal line spans the left padding to the width minus the right padding. Other modes span 0 to the width.
                switch (carouselLayoutHelper3.mode) {
                    case 0:
                        left = carouselLayoutHelper3.layoutManager.getPaddingLeft();
                        break;
                    default:
                        left = 0;
                        break;
                }
                float startOffset2 = left;
                CarouselLayoutHelper carouselLayoutHelper4 = new CarouselLayoutHelper((CarouselLayoutManager) recyclerView.getLayoutManager(), ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int right;
                switch (carouselLayoutHelper4.mode) {
                    case 0:
                        LayoutManager layoutManagerBase2 = carouselLayoutHelper4.layoutManager;
                        right = layoutManagerBase2.getWidth() - layoutManagerBase2.getPaddingRight();
                        break;
                    default:
                        right = carouselLayoutHelper4.layoutManager.getWidth();
                        break;
                }
                // y is 0 at both ends, so the line runs along the top edge; e.g. width 1080 with
                // left padding 16 and right padding 24 in mode 0 gives a line from x 16 to 1056.
                canvas.drawLine(startOffset2, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
