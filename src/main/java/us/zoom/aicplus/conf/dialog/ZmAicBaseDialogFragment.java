/*
 * Base for the dialogs in this package: each subclass supplies a dialog type and its Dialog, and
 * this class registers the fragment with ZmAicPlusMgr under that type when the dialog is built,
 * removes it in onDestroy, and dismisses it once the meeting view mode turns to SILENT_VIEW.
 */
package us.zoom.aicplus.conf.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

import us.zoom.aicplus.base.viewmodel.ViewModelRegistry;
import us.zoom.aicplus.conf.data.AicDialogFragmentType;
import us.zoom.aicplus.conf.mgr.ZmAicPlusMgr;
import us.zoom.aicplus.conf.viewmodel.AicPlusMeetingUiLayerViewModel;
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo;
import us.zoom.uicommon.fragment.ZMDialogFragment;

public abstract class ZmAicBaseDialogFragment extends ZMDialogFragment {

    protected ConfInstInfo meetingApi;

    private void onViewModeChanged(ZmConfViewMode mode) {
        // isAdded skips dismissing a detached fragment, and the state-loss variant avoids an
        // exception when the mode changes after state was saved.
        if (mode == ZmConfViewMode.SILENT_VIEW && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public abstract AicDialogFragmentType getDialogType();

    public abstract Dialog createDialog(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AicPlusMeetingUiLayerViewModel meetingViewModel =
                ViewModelRegistry.getInstance().getViewModel(this,AicPlusMeetingUiLayerViewModel.class);
        meetingViewModel.getModeLiveData().observe(this, this::onViewModeChanged);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(savedInstanceState);
        // A null from createDialog falls back to the default dialog instead of failing.
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        // Registration and removal both use the getDialogType key, so it must return the same
        // value for the fragment's whole life.
        ZmAicPlusMgr.getInstance().addDialog(getDialogType(), this);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZmAicPlusMgr.getInstance().removeDialog(getDialogType());
    }
}
