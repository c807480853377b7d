/*
 * A ListView subclass that changes nothing. Its constructors forward straight to ListView, one for
 * building in code and one for layout attributes.
 */
package us.zoom.zimmsg.filecontent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class MMContentSearchFilesListView extends ListView {

    public MMContentSearchFilesListView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls.
     */
    public MMContentSearchFilesListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
