/*
 * A ListView with nothing added. Its two constructors forward unchanged to ListView, so it works
 * from code or from a layout file.
 */
package us.zoom.zimmsg.filecontentv2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMContentAllFilesListView extends ListView {

    public MMContentAllFilesListView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the form that inflating from XML calls.
     */
    public MMContentAllFilesListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
