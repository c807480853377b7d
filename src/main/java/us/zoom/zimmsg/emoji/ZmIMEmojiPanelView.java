package us.zoom.zimmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmIMEmojiPanelView extends LinearLayout {

    public ZmIMEmojiPanelView(@NonNull Context context) {
        super(context);
    }

    public ZmIMEmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
