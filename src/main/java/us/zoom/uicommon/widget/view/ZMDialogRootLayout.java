/*
 * FrameLayout subclass that overrides nothing; children stack in the order they are added, later
 * ones drawn over earlier ones, as in any FrameLayout.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root of the dialogs' content.
 */
public class ZMDialogRootLayout extends FrameLayout {
    public ZMDialogRootLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * The inflater's form, with the XML tag's attributes.
     */
    public ZMDialogRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMDialogRootLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
