/*
 * A LinearLayout that adds no behaviour; its two constructors pass the context, and the layout's
 * attributes when inflated, unchanged to the parent.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmOldLegalNoticeAnnotationPanel extends LinearLayout {

    public ZmOldLegalNoticeAnnotationPanel(@NonNull Context context) {
        super(context);
    }

    public ZmOldLegalNoticeAnnotationPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
