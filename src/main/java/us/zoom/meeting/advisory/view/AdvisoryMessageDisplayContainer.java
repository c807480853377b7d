/*
 * A FrameLayout that adds no behaviour of its own. Its two constructors let it be built in code or
 * inflated from layout XML.
 */
package us.zoom.meeting.advisory.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class AdvisoryMessageDisplayContainer extends FrameLayout {

    public AdvisoryMessageDisplayContainer(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the constructor that takes attributes.
     */
    public AdvisoryMessageDisplayContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
