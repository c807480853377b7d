/*
 * A LinearLayout subclass with no behavior, drawing or state of its own: both constructors only
 * forward to the superclass.
 */
package us.zoom.component.businessline.meeting.feature.annotate.wb.pagemanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class RectangleItemLayout extends LinearLayout {

    public RectangleItemLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout XML inflation calls this one, with the tag's attributes.
     */
    public RectangleItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
