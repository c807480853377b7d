/*
 * A LinearLayout subclass that only forwards its constructors; its children are laid out entirely
 * by LinearLayout and the attributes given in the layout XML.
 */
package us.zoom.zmeetingmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZMMeetSnackbarView extends LinearLayout {

    public ZMMeetSnackbarView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    public ZMMeetSnackbarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
