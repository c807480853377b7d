/*
 * ListView subclass holding just the plain and attribute constructors; its rows come entirely from
 * whatever adapter the owner sets.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class InviteBuddyListView extends ListView {

    public InviteBuddyListView(@NonNull Context context) {
        super(context);
    }

    public InviteBuddyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
