/*
 * ListView subclass carrying just the plain and attribute constructors; its rows and clicks are
 * driven wholly by the adapter and listeners its owner sets.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class WebinarRaiseHandListView extends ListView {

    public WebinarRaiseHandListView(@NonNull Context context) {
        super(context);
    }

    public WebinarRaiseHandListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
