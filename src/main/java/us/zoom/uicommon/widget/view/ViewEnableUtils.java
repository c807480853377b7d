package us.zoom.uicommon.widget.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** Enables or disables a view together with every view inside it (a settings panel and its rows). */
public final class ViewEnableUtils {

    private ViewEnableUtils() {
    }

    public static void setEnabled(@NonNull View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
