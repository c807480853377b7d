/*
 * Shows the mention-group members screen as a dialog. Dismissing it finishes the fragment, and
 * ZmDialogUtils builds the dialog with the factor 0.7. Once the view exists, it gets bottom
 * padding and, when it is shown inside an AlertDialog, becomes that dialog's content view.
 */
package us.zoom.zmsg.fragment.tablet.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.utils.ZmDialogUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.fragment.MentionGroupMembersFragment;

public abstract class MentionGroupMembersDialogFragment extends MentionGroupMembersFragment {
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return ZmDialogUtils.createDialog(this.requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = ZmBaseApplication.getAppContext();
        // With no application context, neither the padding nor the dialog view is applied.
        if (context != null) {
            view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
            Dialog dialog = this.getDialog();
            // The view is set on the dialog only when the fragment is actually showing as a dialog
            // and that dialog is an AlertDialog.
            if (dialog instanceof AlertDialog && this.getShowsDialog()) {
                ((AlertDialog)dialog).setView(view);
            }

        }
    }
}
