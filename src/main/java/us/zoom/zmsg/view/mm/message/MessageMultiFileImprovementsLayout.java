/*
 * A LinearLayout that adds no behaviour of its own: both constructors hand their arguments
 * straight to the framework, so its children and attributes come from the layout using it.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MessageMultiFileImprovementsLayout extends LinearLayout {

    public MessageMultiFileImprovementsLayout(@NonNull Context context) {
        super(context);
    }

    public MessageMultiFileImprovementsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
