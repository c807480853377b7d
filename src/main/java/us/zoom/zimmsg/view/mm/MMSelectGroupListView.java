/*
 * A ListView subclass whose two constructors only forward to ListView, so its rows come from
 * whatever adapter a caller sets on it.
 */
package us.zoom.zimmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMSelectGroupListView extends ListView {

    public MMSelectGroupListView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation goes through this constructor, with the XML attributes passed on unchanged.
     */
    public MMSelectGroupListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
