/*
 * An emoji panel that takes all its behaviour from CommonIEmojiPanelView; both of its constructors
 * pass their arguments straight to that class.
 */
package us.zoom.zmeetingmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.view.emoji.CommonIEmojiPanelView;

public class ZmMeetEmojiPanelView extends CommonIEmojiPanelView {

    public ZmMeetEmojiPanelView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor, so the panel's XML attributes go to
     * CommonIEmojiPanelView.
     */
    public ZmMeetEmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
