/*
 * A LinearLayout with no added behaviour: its three constructors forward unchanged, so its
 * orientation, children and style come from the layout or code that builds it.
 */
package us.zoom.zmsg.view.mm.message.messageHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row above a chat message: sender, time and state.
 */
public class CommMsgMetaInfoView extends LinearLayout {
    public CommMsgMetaInfoView(@NonNull Context context) {
        super(context);
    }

    public CommMsgMetaInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This constructor lets a theme attribute give the row its default style.
     */
    public CommMsgMetaInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
