/*
 * A ListView with no behaviour of its own. Both constructors pass the context, and the attributes
 * when inflated from XML, straight to ListView.
 */
package us.zoom.zphone.zpbx.ui.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class PBXContentFilesListView extends ListView {

    public PBXContentFilesListView(@NonNull Context context) {
        super(context);
    }

    public PBXContentFilesListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
