/*
 * AppCompatAutoCompleteTextView subclass that adds nothing past its two constructors; text entry
 * and the suggestion list work exactly as the AppCompat base class provides.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class VanityUrlAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public VanityUrlAutoCompleteTextView(@NonNull Context context) {
        super(context);
    }

    public VanityUrlAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
