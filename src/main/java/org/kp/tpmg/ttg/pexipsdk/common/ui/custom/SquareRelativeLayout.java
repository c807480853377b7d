package org.kp.tpmg.ttg.pexipsdk.common.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative layout that is square.  Helpful for displaying images in a square
 * space when the aspect ratio of the image or video is unknown.
 *
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The width spec is passed for both dimensions, so the height always equals the width and the
     * parent's height constraint is ignored.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Force height to be equal width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
