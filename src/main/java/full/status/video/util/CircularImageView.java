/*
 * Makes the rounded image view a circle by using half the shorter side as the radius. For example,
 * a 100 by 60 view gets a radius of 30.
 */
package full.status.video.util;

import android.content.Context;
import android.util.AttributeSet;

public class CircularImageView extends SelectableRoundedImageView {

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getCornerRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
