/*
 * A LinearLayout subclass whose constructors forward unchanged and which overrides nothing, so the
 * order and sizing of its children follow LinearLayout rules and the XML.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row of a participant list: the name, then the role.
 */
public class PListNameRoleLayout extends LinearLayout {
    public PListNameRoleLayout(@NonNull Context context) {
        super(context);
    }

    public PListNameRoleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr picks a theme style for defaults.
     */
    public PListNameRoleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
