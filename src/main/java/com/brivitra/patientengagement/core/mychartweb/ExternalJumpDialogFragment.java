/*
 * Shows a non-cancelable yes/no dialog that asks the user to confirm either opening a link in
 * another app or downloading a file, and reports the choice. newInstance packs the action, target
 * URI and file arguments into the fragment arguments. onCreate restores them from saved state or
 * from those arguments, and adopts the target fragment as listener if it implements the interface.
 * Both buttons go through notifyYes and notifyNo, which call the listener when there is one and
 * otherwise just dismiss.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.R;

public class ExternalJumpDialogFragment extends DialogFragment
{
    /**
     * These Bundle keys are shared by newInstance, the saved-state read in onCreate and its
     * argument read.
     */
    private static final String ACTION_KEY = "ExternalJumpDialogFragment.ACTION_KEY";
    private static final String TARGET_URI_KEY = "ExternalJumpDialogFragment.TARGET_URI_KEY";
    private static final String FILE_ARGS_KEY = "ExternalJumpDialogFragment.FILE_ARGS_KEY";

    public Uri targetUri;
    public ExternalJumpDialogListener listener;
    public FileDownloadArgs fileArgs;
    public Action action;

    public interface ExternalJumpDialogListener
    {
        void onYesClicked(Action action, Uri targetUri, FileDownloadArgs fileArgs);

        void onNoClicked(Uri targetUri);
    }

    /**
     * Each action maps to a fixed int so it can be stored in a Bundle and turned back into an
     * action by fromInt.
     */
    public enum Action
    {
        LAUNCH_APP(0),
        DOWNLOAD_FILE(1);

        private int value;

        Action(int value)
        {
            this.value = value;
        }

        public static int toValue(Action action)
        {
            return action.value;
        }

        /**
         * Any int other than 0 or 1 gives null. In that case onCreateDialog sets no message and
         * leaves both button texts at 0.
         */
        public static Action fromInt(int value)
        {
            return fromValue(value);
        }

        private static Action fromValue(int value)
        {
            switch (value)
            {
                case 0:
                    return Action.LAUNCH_APP;
                case 1:
                    return Action.DOWNLOAD_FILE;
                default:
                    return null;
            }
        }
    }

    /**
     * The action must not be null, since toValue reads its int value directly.
     */
    public static ExternalJumpDialogFragment newInstance(Action action, Uri targetUri, FileDownloadArgs fileArgs)
    {
        ExternalJumpDialogFragment result = new ExternalJumpDialogFragment();

        Bundle args = new Bundle();
        args.putInt(ACTION_KEY, Action.toValue(action));
        args.putParcelable(TARGET_URI_KEY, targetUri);
        args.putParcelable(FILE_ARGS_KEY, fileArgs);
        result.setArguments(args);

        return result;
    }

    /**
     * When a listener is set, the dialog is not dismissed here. Only the no-listener path closes
     * it.
     */
    public final void notifyNo()
    {
        if (null != listener)
        {
            listener.onNoClicked(targetUri);
        }
        else
        {
            //Default behavior if there is no listener
            dismiss();
        }
    }

    public final void notifyYes()
    {
        if (null != listener)
        {
            listener.onYesClicked(action, targetUri, fileArgs);
        }
        else
        {
            //Default behavior if there is no listener
            dismiss();
        }
    }

    public void setListener(ExternalJumpDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Get values passed into fragment when instance state is restored (i.e. after fragment is recreated)
        if (savedInstanceState != null)
        {
            this.action = Action.fromInt(savedInstanceState.getInt(ACTION_KEY));
            this.targetUri = savedInstanceState.getParcelable(TARGET_URI_KEY);
            this.fileArgs = savedInstanceState.getParcelable(FILE_ARGS_KEY);
        }

        // Falls back to the arguments whenever the URI or the file arguments are still null, and
        // then overwrites all three fields. For example, a LAUNCH_APP dialog created with null
        // fileArgs always reloads from its arguments, even after restoring saved state.
        if ((targetUri == null || fileArgs == null) && getArguments() != null)
        {
            this.action = Action.fromInt(getArguments().getInt(ACTION_KEY));
            this.targetUri = getArguments().getParcelable(TARGET_URI_KEY);
            this.fileArgs = getArguments().getParcelable(FILE_ARGS_KEY);
        }

        // This runs on every creation, so a recreated dialog reconnects to a target fragment that
        // implements the listener interface.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof ExternalJumpDialogListener)
        {
            this.listener = (ExternalJumpDialogListener) targetFragment;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The back key and outside taps cannot close the dialog, so the user must pick one of the
        // two buttons.
        setCancelable(false);
        // Both texts stay 0 when action is null.
        int confirmText = 0;
        int refuseText = 0;
        if (null != action)
        {
            switch (action)
            {
                case DOWNLOAD_FILE:
                    builder.setMessage(R.string.wp_core_mychartweb_download);
                    confirmText = R.string.wp_core_mychartweb_download_yes;
                    refuseText = R.string.wp_core_mychartweb_download_no;
                    break;
                // This branch covers LAUNCH_APP. The URI is shown inside the message text, and
                // without a URI no message is set.
                default:
                    if(null != targetUri)
                    {
                        builder.setMessage(getString(R.string.wp_core_mychartweb_opennewapp, targetUri.toString()));
                    }
                    confirmText = R.string.wp_core_mychartweb_opennewapp_yes;
                    refuseText = R.string.wp_core_mychartweb_opennewapp_no;
                    break;
            }
        }
        // Both handlers ignore the dialog and the button index and go straight to the notify
        // methods.
        builder.setPositiveButton(confirmText, (dialogInterface, i) -> notifyYes());
        builder.setNegativeButton(refuseText, (dialogInterface, which) -> onNoButtonClick(dialogInterface, which));
        return builder.create();
    }

    public final void onNoButtonClick(DialogInterface dialogInterface, int i) {
        notifyNo();
    }
}
