/*
 * A ListView subclass that only forwards its two constructors, so its rows, scrolling and
 * selection all come from ListView and the adapter a caller sets.
 */
package us.zoom.zmeetingmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class SubgroupAllListView extends ListView {

    public SubgroupAllListView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, with the XML attributes passed on to ListView.
     */
    public SubgroupAllListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
