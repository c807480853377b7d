package us.zoom.uicommon.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import us.zoom.libtools.utils.DensityUtils;

/**
 * Dialogs that hold a tablet screen's fragment: a window of a share of the screen's width.
 */
public class ZmDialogUtils {

    private ZmDialogUtils() {
    }

    /** A dialog whose window is widthRatio of the display wide (0.7f: seven tenths). */
    @NonNull
    public static Dialog createDialogForTablet(@NonNull Context context, float widthRatio) {
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (DensityUtils.getDisplayWidth(context) * widthRatio);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    @NonNull
    public static Dialog createDialog(@NonNull Context context, float widthRatio) {
        return createDialogForTablet(context, widthRatio);
    }
}
