package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmLegalNoticeAnnotationShareScreenPanel extends LinearLayout {

    public ZmLegalNoticeAnnotationShareScreenPanel(@NonNull Context context) {
        super(context);
    }

    public ZmLegalNoticeAnnotationShareScreenPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
