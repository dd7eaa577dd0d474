// Stand-in for RecyclerView.ItemDecoration as the carousel debug copy overrides it: onDrawOver(Canvas, RecyclerView, State) hands on to drawDebugLines.
package cache;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {
    public void drawDebugLines(Canvas canvas, RecyclerView recyclerView) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        drawDebugLines(canvas, recyclerView);
    }
}
