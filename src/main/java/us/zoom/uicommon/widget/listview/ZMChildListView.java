/*
 * A ListView subclass with no behavior of its own; every constructor passes its arguments straight
 * to ListView.
 */
package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * List shown inside another scrolling view.
 */
public class ZMChildListView extends ListView {
    public ZMChildListView(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this form when the view is declared in XML.
     */
    public ZMChildListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMChildListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
