/*
 * ListView subclass with two constructors, for code and for XML inflation, passing straight to
 * ListView; rows, adapters and scrolling work as in ListView.
 */
package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class TimeZoneListView extends ListView {

    public TimeZoneListView(@NonNull Context context) {
        super(context);
    }

    public TimeZoneListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
