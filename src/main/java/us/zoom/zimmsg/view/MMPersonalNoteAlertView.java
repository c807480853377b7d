/*
 * A LinearLayout with no behavior of its own; both constructors pass through unchanged, for
 * creation in code and for inflation from layout XML.
 */
package us.zoom.zimmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MMPersonalNoteAlertView extends LinearLayout {

    public MMPersonalNoteAlertView(@NonNull Context context) {
        super(context);
    }

    public MMPersonalNoteAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
