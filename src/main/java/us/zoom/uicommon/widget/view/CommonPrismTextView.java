/*
 * Extends AppCompatTextView without overrides; its two constructors cover creation in code and
 * inflation from XML, and both forward unchanged to the parent.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonPrismTextView extends AppCompatTextView {

    public CommonPrismTextView(@NonNull Context context) {
        super(context);
    }

    public CommonPrismTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
