package epic.mychart.android.library.springboard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import epic.mychart.android.library.alerts.AlertManager;

/**
 * The home screen's alert dialog: the current patient's alerts, as AlertManager last loaded them.
 */
public class AlertDialogFragment extends DialogFragment {

    /** The screen that hosts the dialog. */
    public interface AlertDialogListener {
    }

    public static AlertDialogFragment newInstance() {
        return new AlertDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return AlertManager.getInstance().createAlertsDialog(requireContext(), AlertManager.getInstance().getAlerts());
    }
}
