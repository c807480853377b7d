/*
 * AppCompatEditText subclass limited to two pass-through constructors; input type, filters and
 * listeners come from its layout or owner as for any EditText.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

public class ConfNumberEditText extends AppCompatEditText {

    public ConfNumberEditText(@NonNull Context context) {
        super(context);
    }

    public ConfNumberEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
