/*
 * A plain ListView that only adds the context and the context-plus-attributes constructors, the
 * second being the one layout inflation calls.
 */
package com.belrozo.videobox.fragment.settings.ringtone;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class SelectContactListView extends ListView {

    public SelectContactListView(@NonNull Context context) {
        super(context);
    }

    public SelectContactListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
