/*
 * A LinearLayout that adds no logic: both constructors pass straight to the framework, leaving its
 * children and attributes to the layout declaring it.
 */
package us.zoom.zmsg.view.threadsview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ThreadsAlertViewGroup extends LinearLayout {

    public ThreadsAlertViewGroup(@NonNull Context context) {
        super(context);
    }

    public ThreadsAlertViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
