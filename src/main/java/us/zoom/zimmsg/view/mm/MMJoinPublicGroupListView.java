/*
 * A ListView subclass whose two constructors only forward to ListView, so rows, scrolling and
 * selection all behave as ListView's own.
 */
package us.zoom.zimmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMJoinPublicGroupListView extends ListView {

    public MMJoinPublicGroupListView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the constructor a layout file uses, so any list attributes in the XML take effect
     * through ListView.
     */
    public MMJoinPublicGroupListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
