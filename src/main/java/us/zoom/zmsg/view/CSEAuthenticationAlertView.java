/*
 * A LinearLayout with a constructor for code and one with attributes for inflation from XML. Both
 * go straight to LinearLayout, and it adds no fields or behavior of its own.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class CSEAuthenticationAlertView extends LinearLayout {

    public CSEAuthenticationAlertView(@NonNull Context context) {
        super(context);
    }

    public CSEAuthenticationAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
