/*
 * Plain ListView subclass: each of the two constructors forwards the context, and the attributes
 * given by layout inflation when present, to ListView unchanged.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMNotificationExceptionGroupListView extends ListView {

    public MMNotificationExceptionGroupListView(@NonNull Context context) {
        super(context);
    }

    public MMNotificationExceptionGroupListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
