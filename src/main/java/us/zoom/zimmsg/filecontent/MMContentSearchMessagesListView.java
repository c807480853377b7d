/*
 * Only a ListView under another name. Both constructors pass everything to ListView, for creation
 * in code or inflation from a layout.
 */
package us.zoom.zimmsg.filecontent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMContentSearchMessagesListView extends ListView {

    public MMContentSearchMessagesListView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation reaches the view through this constructor.
     */
    public MMContentSearchMessagesListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
