/*
 * A ListView with no behavior of its own; each constructor passes its arguments unchanged to
 * ListView, so it lists and scrolls as the plain widget does.
 */
package us.zoom.zimmsg.chatlist.panel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMCLPanelListView extends ListView {

    public MMCLPanelListView(@NonNull Context context) {
        super(context);
    }

    public MMCLPanelListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Used when the view is inflated from XML with attributes.
        super(context, attrs);
    }
}
