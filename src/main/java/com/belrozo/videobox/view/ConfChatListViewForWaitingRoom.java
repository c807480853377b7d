/*
 * LinearLayout subclass with just the two constructors; it sets no orientation or children itself,
 * so those come from its layout XML or its owner.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ConfChatListViewForWaitingRoom extends LinearLayout {

    public ConfChatListViewForWaitingRoom(@NonNull Context context) {
        super(context);
    }

    public ConfChatListViewForWaitingRoom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
