/*
 * Adds no logic to LinearLayout. Both constructors forward directly to the framework, so its
 * children, orientation and styling come wholly from the XML or code using it.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MessageRestrictionFileLayout extends LinearLayout {

    public MessageRestrictionFileLayout(@NonNull Context context) {
        super(context);
    }

    public MessageRestrictionFileLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
