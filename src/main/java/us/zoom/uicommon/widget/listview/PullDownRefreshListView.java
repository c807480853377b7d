/*
 * ListView subclass with two constructors, for code and for XML inflation, that pass straight to
 * ListView; scrolling, rows and adapters work as in ListView.
 */
package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class PullDownRefreshListView extends ListView {

    public PullDownRefreshListView(@NonNull Context context) {
        super(context);
    }

    public PullDownRefreshListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
