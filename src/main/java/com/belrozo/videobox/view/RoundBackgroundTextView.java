/*
 * AppCompatTextView subclass with only two constructors; any background comes from layout
 * attributes or its owner, since the class draws nothing of its own.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundBackgroundTextView extends AppCompatTextView {

    public RoundBackgroundTextView(@NonNull Context context) {
        super(context);
    }

    public RoundBackgroundTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
