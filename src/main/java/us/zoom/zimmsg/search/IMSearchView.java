/*
 * A LinearLayout that only hands its constructor arguments to its superclass.
 */
package us.zoom.zimmsg.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class IMSearchView extends LinearLayout {

    public IMSearchView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls, passing the XML attributes.
     */
    public IMSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
