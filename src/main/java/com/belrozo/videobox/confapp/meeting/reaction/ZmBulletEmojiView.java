/*
 * Lays children out as LinearLayout does, in a horizontal row by default, adding no behavior of
 * its own.
 */
package com.belrozo.videobox.confapp.meeting.reaction;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmBulletEmojiView extends LinearLayout {

    public ZmBulletEmojiView(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor that XML inflation uses.
     */
    public ZmBulletEmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
