/*
 * A LinearLayout subclass without overrides, so children sit side by side in a row unless the
 * orientation is changed to vertical.
 */
package com.belrozo.videobox.confapp.meeting.reactionew;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmMultitaskingEmojiReactionSendingPanel extends LinearLayout {

    public ZmMultitaskingEmojiReactionSendingPanel(@NonNull Context context) {
        super(context);
    }

    /**
     * Called for XML declarations of the view.
     */
    public ZmMultitaskingEmojiReactionSendingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
