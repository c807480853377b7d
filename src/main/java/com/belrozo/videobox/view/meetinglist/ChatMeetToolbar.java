/*
 * LinearLayout subclass that adds nothing beyond the plain and attribute constructors; buttons and
 * orientation come from its layout XML or its owner.
 */
package com.belrozo.videobox.view.meetinglist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ChatMeetToolbar extends LinearLayout {

    public ChatMeetToolbar(@NonNull Context context) {
        super(context);
    }

    public ChatMeetToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
