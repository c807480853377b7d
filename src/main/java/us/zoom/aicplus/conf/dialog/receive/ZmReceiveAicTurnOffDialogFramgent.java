package us.zoom.aicplus.conf.dialog.receive;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.aicplus.conf.dialog.ZmAicBaseDialogFragment;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder;
import us.zoom.videomeetings.R;

/**
 * The dialog that turns off the AI Companion features a user received: it asks to stop them, and
 * Turn off hands the choice (not enabled) to {@link #onTurnOffOptionSelected}, with the features
 * to turn off in {@link #turnOffOptions}; Cancel only closes it.
 */
public abstract class ZmReceiveAicTurnOffDialogFramgent extends ZmAicBaseDialogFragment {

    protected static final String ARG_OPTIONS = "arg_options";

    /** The AI Companion features the dialog turns off, as given in its arguments. */
    protected int turnOffOptions;

    /** The user's choice: enable false turns the features in turnOffOptions off. */
    public abstract void onTurnOffOptionSelected(boolean enable);

    /** The dialog shows fixed text, so a change of the meeting's state has nothing to redraw. */
    protected void refreshDialog() {
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        Bundle args = getArguments();
        if (args != null) {
            turnOffOptions = args.getInt(ARG_OPTIONS);
        }
        ZMAlertDialog.Builder builder = new ZMAlertDialogBuilder.Builder(activity)
                .setPositiveButton(R.string.zm_btn_turn_off, (dialog, which) -> onTurnOffOptionSelected(false))
                .setNegativeButton(R.string.zm_btn_cancel, null);
        builder.setTitle(R.string.zm_aic_plus_host_stop_features_806694);
        return builder.create();
    }
}
