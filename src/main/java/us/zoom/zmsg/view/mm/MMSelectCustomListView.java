/*
 * A ListView that adds no behaviour; its two constructors cover creation in code and inflation
 * from XML, passing everything to ListView.
 */
package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMSelectCustomListView extends ListView {

    public MMSelectCustomListView(@NonNull Context context) {
        super(context);
    }

    public MMSelectCustomListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
