/*
 * Shows a stacked two-button alert that, on confirmation, sends a turn-off request for a stored
 * option value. show puts the value in the fragment arguments, createDialog copies it into options
 * and builds the alert, and the positive button reaches handleTurnOffRequest through
 * confirmTurnOff. That request goes through the legacy call or through the newer call gated by an
 * enabled-options check, depending on host/co-host control support.
 */
package us.zoom.aicplus.conf.dialog.internal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;

import us.zoom.aicplus.conf.data.AicDialogFragmentType;
import us.zoom.aicplus.conf.dialog.ZmAicBaseDialogFragment;
import us.zoom.aicplus.conf.mgr.AicPlusFeatureMgr;
import us.zoom.aicplus.conf.utils.AicOptionChecker;
import us.zoom.aicplus.conf.utils.AicUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder;
import us.zoom.videomeetings.R;

public class ZmAskHostTurnOffTurnOnAIDialogFragment extends ZmAicBaseDialogFragment {

    private static final String TAG = "ZmAskHostTurnOffTurnOnAIDialogFragment";

    private static final String ARG_OPTIONS = "arg_options";

    /**
     * Starts at 1 and is replaced in createDialog; arguments lacking ARG_OPTIONS give 0, the
     * Bundle.getInt default.
     */
    private int options = 1;

    public ZmAskHostTurnOffTurnOnAIDialogFragment() {
        setCancelable(false);
    }

    public static void show(FragmentManager fm, int options) {
        ZmAskHostTurnOffTurnOnAIDialogFragment dialog = new ZmAskHostTurnOffTurnOnAIDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPTIONS, options);
        dialog.setArguments(args);
        // The class name serves as the fragment tag, so FragmentManager can find a shown instance
        // by it.
        dialog.show(fm, ZmAskHostTurnOffTurnOnAIDialogFragment.class.getName());
    }

    public static void confirmTurnOff(ZmAskHostTurnOffTurnOnAIDialogFragment askHostTurnOffTurnOnAIDialogFragment){
        askHostTurnOffTurnOnAIDialogFragment.handleTurnOffRequest();
    }

    private void handleTurnOffRequest() {
        // A null activity fails the instanceof test as well, so nothing is sent once the fragment
        // is detached.
        if(!(getActivity() instanceof ZMActivity)){
            return ;
        }
        // Without host/co-host control support, the legacy request is sent unconditionally.
        // Otherwise the request is sent only if the stored options are among the enabled options.
        if (!ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().hasSupportControlAICompanionHostCoHost()) {
            AicPlusFeatureMgr.getInstance().requestTurnOffLegacy(options);
        } else {
            int enableReceiveAICompanion = (int) AicUtils.getEnabledOptions(false);
            if (AicOptionChecker.checker.containsOption(enableReceiveAICompanion, options)) {
                AicPlusFeatureMgr.getInstance().requestTurnOff(options);
            }
            // This interaction event is reported whether or not requestTurnOff ran, but only on
            // the control-supported branch; the legacy branch reports nothing.
            ConfInstanceMgr.getInstance().getConfContext().trackingMeetingInteract(ConfAppProtos.MeetingInteractInfo.newBuilder()
                    .setEventSource(86)
                    .setFeatureName(62)
                    .setEventType(2)
                    .setEventName(421)
                    .setEventLocation(206)
                    .build().toByteArray());
        }
    }

    private void dismissIfHostCoHost() {
        if (ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()) {
            dismiss();
        }
    }

    @Override
    public AicDialogFragmentType getDialogType() {
        return AicDialogFragmentType.ZmAskHostTurnOffTurnOnAIDialogFragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Returns before the arguments are read, so options keeps its prior value.
            return createEmptyDialog();
        }
        Bundle args = getArguments();
        if (args != null) {
            // options is set here, before any button exists, so the click handler sees the value
            // taken from the arguments.
            options = args.getInt(ARG_OPTIONS);
        }
        ZMAlertDialog.Builder builder = new ZMAlertDialogBuilder.Builder(activity)
                .setTheme(R.style.ZMDialog_Material_RoundRect).setCancelable(true)
                .setPositiveButton(R.string.zm_ask_host_turn_off_ai_ask_647125,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               confirmTurnOff(ZmAskHostTurnOffTurnOnAIDialogFragment.this);
                            }
                        })
                .setNegativeButton(R.string.zm_btn_cancel, null);
        builder.setButtonsStacked(true);
        builder.setTitle(R.string.zm_aic_plus_ask_host_stop_features_806694);
        return builder.create();
    }
}
