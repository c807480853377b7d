/*
 * A CommonIEmojiPanelView that adds nothing. Its two constructors forward to the superclass, so
 * all of its behaviour comes from there.
 */
package us.zoom.zimmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.view.emoji.CommonIEmojiPanelView;

public class ZmIMEmojiPanelView extends CommonIEmojiPanelView {

    public ZmIMEmojiPanelView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this form, passing the XML attributes through.
     */
    public ZmIMEmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
