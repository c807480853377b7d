/*
 * AppCompatAutoCompleteTextView subclass that adds nothing beyond the context and attribute
 * constructors, so suggestions, typing and tinting behave exactly as in the AppCompat base class.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class ConfNumberAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public ConfNumberAutoCompleteTextView(@NonNull Context context) {
        super(context);
    }

    public ConfNumberAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
