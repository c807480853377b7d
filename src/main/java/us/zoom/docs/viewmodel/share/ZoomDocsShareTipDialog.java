/*
 * Shows a one-button tip dialog for a docs-sharing case chosen by a DocsShareDialogType. show()
 * stores the type in the fragment arguments and shows the fragment right away. onCreateDialog
 * later reads the type back and builds the matching alert. If there are no arguments it returns an
 * empty dialog, and a type with no matching case also gets an empty dialog after being reported to
 * the crash reporter.
 */
package us.zoom.docs.viewmodel.share;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.AppContextHelper;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.CrashReporter;
import us.zoom.module.api.zoomdocs.DocsShareDialogType;
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class ZoomDocsShareTipDialog extends ZMDialogFragment {
    private static final String TAG = "ZoomDocsShareTipDialog";
    private static final String DIALOG_TYPE_KEY = "KEY_DIALOG_TYPE";

    public static void show(@NonNull FragmentActivity activity, @NonNull DocsShareDialogType type) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        Bundle bundle = new Bundle();
        // The type is passed as a serializable argument so onCreateDialog can read it back,
        // including after the fragment is recreated.
        bundle.putSerializable(DIALOG_TYPE_KEY, type);

        ZoomDocsShareTipDialog dialog = new ZoomDocsShareTipDialog();
        dialog.setArguments(bundle);
        // showNow commits synchronously, so the fragment is attached under TAG before show()
        // returns.
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = null;

        FragmentActivity activity = getActivity();
        Bundle bundle = getArguments();
        // With no host activity or arguments there is no type to read, so an empty dialog is
        // returned instead of null, as the @NonNull return requires.
        if (activity == null || bundle == null) {
            return createEmptyDialog();
        }
        DocsShareDialogType type = (DocsShareDialogType)(bundle.getSerializable(DIALOG_TYPE_KEY));
        Logger2.info(TAG, "open type = %s", type.ordinal());
        // Only NO_HOST_FOR_DOCS_TO_NORMAL builds a dialog; every other type leaves dialog null and
        // falls into the error branch below.
        switch (type) {
            case NO_HOST_FOR_DOCS_TO_NORMAL:
                String message = AppContextHelper.getString(R.string.zm_docs_open_tip_to_share_non_host_740757);
                dialog = new ZMAlertDialogBuilder.Builder(activity)
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(R.string.zm_btn_ok, null)
                        .create();
                break;
            default:
                break;
        }
        if (null != dialog) {
            // The back key can still cancel it through setCancelable(true), but taps outside the
            // dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false);
        } else {
            CrashReporter.report(new RuntimeException("create dialog type error"));
            return createEmptyDialog();
        }
        return dialog;
    }
}
