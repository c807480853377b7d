/*
 * A LinearLayout under its own class name that adds no behaviour beyond the two standard
 * constructors.
 */
package us.zoom.videomeetings.richtext.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZMFontPickerView extends LinearLayout {

    public ZMFontPickerView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the constructor LayoutInflater uses when the view is declared in XML.
     */
    public ZMFontPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
