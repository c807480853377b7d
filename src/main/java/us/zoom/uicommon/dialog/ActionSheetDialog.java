package us.zoom.uicommon.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog that an action sheet (ZmBaseActionSheet) shows its list in; a sheet makes it
 * cancelable or not by touch outside and back press.
 */
public class ActionSheetDialog extends AppCompatDialog {

    public ActionSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }
}
