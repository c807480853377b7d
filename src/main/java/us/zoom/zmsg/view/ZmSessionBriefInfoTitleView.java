package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Title of a chat: its name and a short line about it.
 */
public class ZmSessionBriefInfoTitleView extends LinearLayout {
    public ZmSessionBriefInfoTitleView(@NonNull Context context) {
        super(context);
    }

    public ZmSessionBriefInfoTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSessionBriefInfoTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
