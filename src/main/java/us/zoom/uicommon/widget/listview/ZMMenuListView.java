/*
 * Adds nothing to ListView: the constructors forward unchanged, so rows, dividers and scrolling
 * behave exactly as in a plain ListView.
 */
package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * List of menu items.
 */
public class ZMMenuListView extends ListView {
    public ZMMenuListView(@NonNull Context context) {
        super(context);
    }

    public ZMMenuListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr points at a theme attribute whose style fills in values the XML omits.
     */
    public ZMMenuListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
