/*
 * A LinearLayout subclass that only forwards its constructors, so its children are arranged by
 * LinearLayout's orientation and the attributes given in the layout XML.
 */
package us.zoom.zmeetingmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmMeetChatEmojiPanelView extends LinearLayout {

    public ZmMeetChatEmojiPanelView(@NonNull Context context) {
        super(context);
    }

    public ZmMeetChatEmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
