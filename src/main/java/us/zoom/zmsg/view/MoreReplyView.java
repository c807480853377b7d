/*
 * A LinearLayout with a code constructor and an XML-inflation constructor, both passed straight to
 * LinearLayout. It adds no fields or behavior.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MoreReplyView extends LinearLayout {

    public MoreReplyView(@NonNull Context context) {
        super(context);
    }

    public MoreReplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
