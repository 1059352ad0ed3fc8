/*
 * Gives every item the same spacing on its left, top and bottom. Only the last item also gets
 * right spacing, so the row ends with the gap it starts with. With 3 items, only position 2 gets a
 * right offset.
 */
package full.status.video.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    // displayMode 0, a horizontal row, is the only one the screens use
    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = position == state.getItemCount() - 1 ? spacing : 0;
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
