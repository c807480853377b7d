/*
 * A plain LinearLayout subclass with the two constructors used to build a view in code and to
 * inflate it from XML. It adds no behaviour of its own.
 */
package us.zoom.feature.videoeffects.ui.avatar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmPreview3DAvatarView extends LinearLayout {

    public ZmPreview3DAvatarView(@NonNull Context context) {
        super(context);
    }

    public ZmPreview3DAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
