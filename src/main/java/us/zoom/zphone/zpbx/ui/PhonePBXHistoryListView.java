/*
 * A plain ListView for the phone's call history that adds nothing of its own. Both constructors
 * pass straight to ListView, so it can be built in code or inflated from layout XML.
 */
package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class PhonePBXHistoryListView extends ListView {

    public PhonePBXHistoryListView(@NonNull Context context) {
        super(context);
    }

    public PhonePBXHistoryListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
