/*
 * A LinearLayout subclass that overrides nothing, so its children lay out as in any LinearLayout;
 * it can be made in code or inflated from XML.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ShapePopupChildView extends LinearLayout {

    public ShapePopupChildView(@NonNull Context context) {
        super(context);
    }

    public ShapePopupChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
