/*
 * Extends the receive-side turn-off dialog with its own dialog type and with observers on the
 * activity-scoped conference view model. Host and co-host flag changes may dismiss it, while four
 * status and recording LiveData sources each redraw it through the inherited refreshDialog. A
 * selected option is applied as host or as attendee, depending on the user's role at the moment it
 * is picked.
 */
package us.zoom.aicplus.conf.dialog.internal;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.helper.ConfStateHelper;

import us.zoom.aicplus.base.viewmodel.ViewModelRegistry;
import us.zoom.aicplus.conf.data.AicDialogFragmentType;
import us.zoom.aicplus.conf.dialog.receive.ZmReceiveAicTurnOffDialogFramgent;
import us.zoom.aicplus.conf.viewmodel.AicPlusReceiveConfViewModel;
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder;

public class ZmAicSelfClickTurnOffDialogFragment extends ZmReceiveAicTurnOffDialogFramgent {

    @Override
    public AicDialogFragmentType getDialogType() {
        return AicDialogFragmentType.ZmAicSelfClickTurnOffDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeViewModel();
    }

    private void observeViewModel() {
        final FragmentActivity activity = getActivity();
        // Without an activity no observers are attached, so the dialog neither refreshes nor
        // dismisses on meeting changes.
        if (activity == null) {
            return;
        }
        // The view model is fetched with the activity as scope, so its LiveData is shared with
        // other fragments of that activity.
        AicPlusReceiveConfViewModel vm = ViewModelRegistry.getInstance().getViewModel(activity,AicPlusReceiveConfViewModel.class);
        // These observers use this fragment as lifecycle owner, so they are removed when the
        // fragment is destroyed.
        vm.getHostChangeLiveData().observe(this, this::onHostFlagChanged);
        vm.getAssignCoHostLiveData().observe(this, this::onCoHostFlagChanged);
        vm.getMeetingStatusRefreshQueryLiveData().observe(this, this::onMeetingStateChanged);
        vm.getMeetingStatusRefreshSummaryLiveData().observe(this, this::onAudioStateChanged);
        vm.getMeetingStatusQuerySettingLiveData().observe(this, this::onVideoStateChanged);
        vm.getCmrRecordingLiveData().observe(this, this::onRecordingStateChanged);
    }

    /**
     * The Boolean value is ignored; any change to the host or co-host flag re-checks the role.
     */
    private void onHostFlagChanged(Boolean enabled) {
        dismissIfNeeded();
    }

    private void onCoHostFlagChanged(Boolean enabled) {
        dismissIfNeeded();
    }

    private void onMeetingStateChanged(Boolean enabled) {
        refreshDialog();
    }

    private void onAudioStateChanged(Boolean enabled) {
        refreshDialog();
    }

    private void onVideoStateChanged(Boolean enabled) {
        refreshDialog();
    }

    private void onRecordingStateChanged(Boolean enabled) {
        refreshDialog();
    }

    private void dismissIfNeeded() {
        // Example: for a user who is not host or co-host the check is true, so the next host or
        // co-host change dismisses the dialog; for a host it stays open only while AIC control is
        // enabled.
        if (isSelfTurnOffAllowed()) {
            dismiss();
        }
    }

    private boolean isSelfTurnOffAllowed() {
        return !ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()
                || !ConfStateHelper.isAicControlEnabled();
    }

    @Override
    public void onTurnOffOptionSelected(boolean enable) {
        // The role is read again at selection time, so a role change after the dialog opened still
        // picks the matching apply call; both pass the current conference instance, the inherited
        // turnOffOptions and enable unchanged.
        if (ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()) {
            MeetingSdkHolder.getInstance().getMeetingApi().getAicApi().getControl()
                    .applyAsHost(MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst(), turnOffOptions, enable);
        } else {
            MeetingSdkHolder.getInstance().getMeetingApi().getAicApi().getControl()
                    .applyAsAttendee(MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst(), turnOffOptions, enable);
        }
    }
}
