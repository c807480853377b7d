/*
 * ListView subclass with nothing added: both constructors hand the context, and inflated XML
 * attributes, on to ListView.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMContactsAppsListView extends ListView {

    public MMContactsAppsListView(@NonNull Context context) {
        super(context);
    }

    public MMContactsAppsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
