package us.zoom.feature.annotate.core.view;

import android.content.Context;
import android.util.AttributeSet;

/** The animation layer between content and input: it draws its delegate's bitmap. */
public class AnnoAnimationView extends AnnoTextureViewBase {

    public AnnoAnimationView(Context context) {
        this(context, null);
    }

    public AnnoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
