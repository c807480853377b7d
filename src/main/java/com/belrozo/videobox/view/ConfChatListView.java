/*
 * ListView subclass carrying only the plain and attribute constructors; adapters, scrolling and
 * item clicks work exactly as in ListView.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class ConfChatListView extends ListView {

    public ConfChatListView(@NonNull Context context) {
        super(context);
    }

    public ConfChatListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
