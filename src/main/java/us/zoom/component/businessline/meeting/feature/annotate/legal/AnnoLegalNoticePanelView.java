/*
 * A LinearLayout subclass that adds no behavior, drawing or state: its two constructors hand their
 * arguments straight to the superclass.
 */
package us.zoom.component.businessline.meeting.feature.annotate.legal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class AnnoLegalNoticePanelView extends LinearLayout {

    public AnnoLegalNoticePanelView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout XML inflation calls this one, passing the tag's attributes.
     */
    public AnnoLegalNoticePanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
