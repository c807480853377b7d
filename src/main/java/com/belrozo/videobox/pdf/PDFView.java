package com.belrozo.videobox.pdf;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class PDFView extends FrameLayout {

    public PDFView(@NonNull Context context) {
        super(context);
    }

    public PDFView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
