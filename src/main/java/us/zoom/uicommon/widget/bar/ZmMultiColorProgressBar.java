/*
 * ProgressBar subclass with two constructors, for code and for XML inflation, that pass straight
 * to ProgressBar; colours and drawing come from ProgressBar and its attributes.
 */
package us.zoom.uicommon.widget.bar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ProgressBar;

public class ZmMultiColorProgressBar extends ProgressBar {

    public ZmMultiColorProgressBar(@NonNull Context context) {
        super(context);
    }

    public ZmMultiColorProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
