package epic.mychart.android.library.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import epic.mychart.android.library.dialogs.MyChartDialogBuilder;

/**
 * The progress dialog of a screen, made from its MyChartDialogBuilder; its dismiss listener is told
 * when the user cancels it and when it goes away. Made again after the screen was made again, it
 * has no builder and goes away at once: the screen raises a new one when it needs it.
 */
public class ProgressDialogFragment extends DialogFragment {

    /** Told when the dialog is cancelled and when it is dismissed. */
    public interface DismissListener {
        void onCancel(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }

    @Nullable
    private MyChartDialogBuilder dialogBuilder;
    @Nullable
    private DismissListener dismissListener;

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    public void setDialogBuilder(MyChartDialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialogBuilder == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return dialogBuilder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
