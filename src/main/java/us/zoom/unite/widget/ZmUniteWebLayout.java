/*
 * A FrameLayout that adds no behaviour of its own; it lays out children as FrameLayout does and
 * only supplies the constructors a view needs.
 */
package us.zoom.unite.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmUniteWebLayout extends FrameLayout {

    public ZmUniteWebLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * XML layout inflation calls this constructor and passes the declared attributes.
     */
    public ZmUniteWebLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
