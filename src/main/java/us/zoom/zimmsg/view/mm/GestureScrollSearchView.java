/*
 * A LinearLayout subclass whose code only forwards its two constructors, one for creating it in
 * code and one for inflating it from XML, to the superclass.
 */
package us.zoom.zimmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class GestureScrollSearchView extends LinearLayout {

    public GestureScrollSearchView(@NonNull Context context) {
        super(context);
    }

    public GestureScrollSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
