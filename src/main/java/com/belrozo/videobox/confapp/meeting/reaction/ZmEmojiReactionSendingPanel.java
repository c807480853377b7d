/*
 * Inherits all layout and drawing from LinearLayout; the two constructors only pass their
 * arguments up.
 */
package com.belrozo.videobox.confapp.meeting.reaction;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmEmojiReactionSendingPanel extends LinearLayout {

    public ZmEmojiReactionSendingPanel(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation calls this, passing the tag's attributes.
     */
    public ZmEmojiReactionSendingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
