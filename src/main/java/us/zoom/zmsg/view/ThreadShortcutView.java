/*
 * A linear layout, horizontal by default, with no behaviour of its own: both constructors only
 * hand the context and attributes to LinearLayout.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ThreadShortcutView extends LinearLayout {

    public ThreadShortcutView(@NonNull Context context) {
        super(context);
    }

    public ThreadShortcutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
