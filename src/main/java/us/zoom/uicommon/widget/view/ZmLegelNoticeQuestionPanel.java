/*
 * A LinearLayout subclass that adds no behaviour, so the content and arrangement of the panel come
 * from its XML or the code that fills it.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Panel with the legal notice of a meeting's questions.
 */
public class ZmLegelNoticeQuestionPanel extends LinearLayout {
    public ZmLegelNoticeQuestionPanel(@NonNull Context context) {
        super(context);
    }

    public ZmLegelNoticeQuestionPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr points at a theme attribute that supplies defaults missing from attrs.
     */
    public ZmLegelNoticeQuestionPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
