/*
 * A ListView with nothing added: both constructors pass straight to ListView's, so it scrolls and
 * recycles rows exactly as ListView does.
 */
package us.zoom.zphone.zpsi.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class PSICallHistoryListview extends ListView {

    public PSICallHistoryListview(@NonNull Context context) {
        super(context);
    }

    /**
     * This constructor is the one used for XML inflation.
     */
    public PSICallHistoryListview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
