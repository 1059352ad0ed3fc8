/*
 * Clips an image view's drawing to a rounded rectangle. The radius comes from an overridable
 * method that defaults to 8dp converted to pixels.
 */
package full.status.video.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SelectableRoundedImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float getCornerRadius() {
        return Utility.convertDpToPixel(8, getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getCornerRadius();
        // The path and rect are reused across draws, so the path must be reset each time or the
        // old shapes would add up.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
