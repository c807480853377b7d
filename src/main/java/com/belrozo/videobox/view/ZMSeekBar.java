/*
 * AppCompatSeekBar subclass limited to two pass-through constructors; range, progress and change
 * listeners behave exactly as in the AppCompat seek bar.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ZMSeekBar extends AppCompatSeekBar {

    public ZMSeekBar(@NonNull Context context) {
        super(context);
    }

    public ZMSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
