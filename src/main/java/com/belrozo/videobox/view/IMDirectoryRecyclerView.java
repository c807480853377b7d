/*
 * RecyclerView subclass with only the context and attribute constructors; its owner must still set
 * a layout manager and adapter, as with any RecyclerView.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class IMDirectoryRecyclerView extends RecyclerView {

    public IMDirectoryRecyclerView(@NonNull Context context) {
        super(context);
    }

    public IMDirectoryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
