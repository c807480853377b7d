/*
 * A LinearLayout subclass that adds no behaviour beyond its two constructors.
 */
package us.zoom.component.businessline.meeting.render.extension;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmVideoBorderView extends LinearLayout {

    public ZmVideoBorderView(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor that layout inflation from XML calls with the view's attributes.
     */
    public ZmVideoBorderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
