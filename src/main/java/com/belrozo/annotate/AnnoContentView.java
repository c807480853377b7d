/*
 * A TextureView that adds no behaviour of its own; its two constructors let code create it and
 * layouts inflate it with attributes.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.TextureView;

public class AnnoContentView extends TextureView {

    public AnnoContentView(@NonNull Context context) {
        super(context);
    }

    public AnnoContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
