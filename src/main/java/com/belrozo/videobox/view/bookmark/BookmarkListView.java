/*
 * ListView subclass holding just the context and attribute constructors; its rows, scrolling and
 * clicks come from the adapter and listeners set by its owner.
 */
package com.belrozo.videobox.view.bookmark;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class BookmarkListView extends ListView {

    public BookmarkListView(@NonNull Context context) {
        super(context);
    }

    public BookmarkListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
