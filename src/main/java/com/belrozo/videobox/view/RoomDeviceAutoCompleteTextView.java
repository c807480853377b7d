/*
 * AppCompatAutoCompleteTextView subclass with just the context and attribute constructors;
 * suggestions appear only from an adapter its owner sets, as in the base class.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class RoomDeviceAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public RoomDeviceAutoCompleteTextView(@NonNull Context context) {
        super(context);
    }

    public RoomDeviceAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
