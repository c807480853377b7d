/*
 * Behaves as a plain LinearLayout. Its two constructors only forward to the framework, leaving
 * children and attributes to the XML or code using it.
 */
package us.zoom.zmsg.view.mm.message.messageHeader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class TemplateMsgMetaInfoView extends LinearLayout {

    public TemplateMsgMetaInfoView(@NonNull Context context) {
        super(context);
    }

    public TemplateMsgMetaInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
