/*
 * A ListView that adds no behaviour; its two constructors pass the context, plus the attribute set
 * when inflated, to the parent.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMContactsGroupListView extends ListView {

    public MMContactsGroupListView(@NonNull Context context) {
        super(context);
    }

    public MMContactsGroupListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
