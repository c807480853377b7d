/*
 * Behaves as a LinearLayout with no overrides: one row of children by default, one column when set
 * to vertical.
 */
package com.belrozo.videobox.conference.ui.emojinew;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmMeetingMultitaskEmojiPanelView extends LinearLayout {

    public ZmMeetingMultitaskEmojiPanelView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout XML inflates the view through this one.
     */
    public ZmMeetingMultitaskEmojiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
