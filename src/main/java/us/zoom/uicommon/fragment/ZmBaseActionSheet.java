package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.dialog.ActionSheetDialog;
import us.zoom.videomeetings.R;

/**
 * The base of the meeting library's action sheets, the dialogs that list actions to pick from.
 * The sheet shows in an {@link ActionSheetDialog}; its cancel button ({@code btnCancel}, when the
 * layout has one) closes it.
 */
public class ZmBaseActionSheet extends ZMDialogFragment implements View.OnClickListener {

    @Nullable
    protected View mCancelBtn;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new ActionSheetDialog(requireContext(), getTheme());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancelBtn = view.findViewById(R.id.btnCancel);
        if (mCancelBtn != null) {
            mCancelBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.btnCancel) {
            dismiss();
        }
    }
}
