/*
 * A LinearLayout with no logic of its own: the two constructors only forward to the framework, so
 * everything it shows and how it is arranged comes from its layout.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MessageMultiImageImprovementsLayout extends LinearLayout {

    public MessageMultiImageImprovementsLayout(@NonNull Context context) {
        super(context);
    }

    public MessageMultiImageImprovementsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
