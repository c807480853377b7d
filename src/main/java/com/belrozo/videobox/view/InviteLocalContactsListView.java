/*
 * ListView subclass with only two pass-through constructors; it lists, scrolls and reports item
 * clicks exactly as ListView does, driven by its adapter.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class InviteLocalContactsListView extends ListView {

    public InviteLocalContactsListView(@NonNull Context context) {
        super(context);
    }

    public InviteLocalContactsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
