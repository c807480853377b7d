/*
 * A LinearLayout subtype that adds nothing of its own: the three constructors forward unchanged,
 * so its children, orientation and styling come from the layout XML or the code that fills it.
 */
package us.zoom.plist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row of the reaction counts over the participant list.
 */
public class ZmPListEmojiReactionCountsPanel extends LinearLayout {
    public ZmPListEmojiReactionCountsPanel(@NonNull Context context) {
        super(context);
    }

    public ZmPListEmojiReactionCountsPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmPListEmojiReactionCountsPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
