/*
 * A plain LinearLayout that only adds the context and the context-plus-attributes constructors,
 * the second being the one layout inflation calls.
 */
package com.belrozo.videobox.login.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZMPhoneEmailInputView extends LinearLayout {

    public ZMPhoneEmailInputView(@NonNull Context context) {
        super(context);
    }

    public ZMPhoneEmailInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
