/*
 * AppCompatTextView subclass that forwards each constructor and adds nothing, so text, font, tint
 * and auto-size handling are AppCompatTextView's own.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the meeting screens.
 */
public class ZMCommonTextView extends AppCompatTextView {
    public ZMCommonTextView(@NonNull Context context) {
        super(context);
    }

    public ZMCommonTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr lets a theme attribute provide default values the XML leaves out.
     */
    public ZMCommonTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
