/*
 * Shows a bottom sheet with a countdown and role-specific tips for a simulive session. It keeps
 * itself current in two ways: a Handler loop that rewrites the time text once a second, and
 * observers that are registered in onResume and removed in onPause. Each event goes through
 * updateViewVisibility, which reads ConfStateHelper and GRMgr fresh on every call and closes the
 * sheet once the user is neither simulive host nor attendee. onViewCreated binds the views and
 * creates the handler before any tick can run, and onDestroyView stops the loop. The start button
 * opens the reminder dialog, and the enter-webinar text leaves GR.
 */
package com.belrozo.videobox.conference.ui.bottomsheet;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.model.data.UserStatusData;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl;
import com.belrozo.videobox.dialog.ZmSimuliveStartReminderDialog;

import us.zoom.libtools.utils.CrashReporter;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment;
import us.zoom.uicommon.utils.TimeUtils;
import us.zoom.videomeetings.R;

public class ZmSimuliveBottomSheet extends ZMBaseBottomSheetFragment implements
        View.OnClickListener {
    private static final String TAG = "ZmBaseInMeetingInfoBottomSheet";
    protected static final String COUNTDOWN_KEY = "isCountdownTime";
    /**
     * Compared with <=, so a countdown of exactly 120 seconds triggers the highlight and tips
     * while 121 does not.
     */
    private static final int MAX_COUNTDOWN_SECONDS = 120;
    private TextView startView;
    private TextView contentText;
    private TextView contentTitleText;
    private TextView timeText;
    /**
     * Created in onViewCreated and null before that, so callers that may fire earlier check it
     * first.
     */
    private Handler handler;
    private View tipLayout;
    private TextView standardTipText;
    private TextView enterWebinarText;
    /**
     * Holds every observer added in onResume so that onPause can remove them all with a single
     * call.
     */
    private AddOrRemoveConfLiveDataImpl liveDataRegistry = new AddOrRemoveConfLiveDataImpl();

    /**
     * Returns true only when the user is in GR and GRMgr allows leaving via the entrance; if there
     * is no own user record, the GRMgr permission is not asked and the result is false.
     */
    public boolean canLeaveViaEntrance() {
        boolean isInGr = GRMgr.getInstance().isInGR();
        boolean canLeaveViaEntrance = false;
        if (ConfInstanceMgr.getInstance().getUserList().getMyself() != null) {
            canLeaveViaEntrance = GRMgr.getInstance().canILeaveViaEntrance();
        }
        return isInGr && canLeaveViaEntrance;
    }

    /**
     * Looks the sheet up by the same TAG that show() uses, so it finds the instance that show()
     * added.
     */
    public static boolean dismiss(@NonNull FragmentManager fragmentManager) {
        return dismiss(fragmentManager, TAG);
    }

    /**
     * Removing before reposting leaves exactly one pending tick, and that tick now comes a full
     * second after this event.
     */
    public void onCountdownChanged(long second) {
        updateViewVisibility();
        if (handler != null) {
            handler.removeCallbacks(timeRunnable);
            handler.postDelayed(timeRunnable, 1000);
        }
    }



    /**
     * The steps run in a fixed order: highlight and tips, then the role check that may dismiss,
     * then the content layout. This method only ever shows the tip layout, start button and
     * enter-webinar text; it does not hide them again.
     */
    private void updateViewVisibility() {
        // Highlight the countdown once the start is at most two minutes away
        if (ConfStateHelper.getSimuliveCountdownSeconds() <= MAX_COUNTDOWN_SECONDS
                && (ConfStateHelper.isSimuliveHost() || ConfStateHelper.isSimuliveAttendee())) {
            if (getActivity() != null && timeText != null) {
                timeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.zm_v1_yellow_B700));
            }
            // In a webinar, attendees get the tip only when outside GR. Hosts always get the tip,
            // and they also get the enter-webinar link when canLeaveViaEntrance() is true.
            if (ConfStateHelper.isSimuliveWebinar()) {
                if (tipLayout != null && ConfStateHelper.isSimuliveAttendee() && !GRMgr.getInstance().isInGR()) {
                    tipLayout.setVisibility(View.VISIBLE);
                }
                if (ConfStateHelper.isSimuliveHost()) {
                    if (tipLayout != null) {
                        tipLayout.setVisibility(View.VISIBLE);
                    }
                    if (enterWebinarText != null && canLeaveViaEntrance()) {
                        enterWebinarText.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // Returns right after dismissing so that no content views are touched for a user without a
        // simulive role.
        if (!ConfStateHelper.isSimuliveHost() && !ConfStateHelper.isSimuliveAttendee()) {
            dismiss();
            return;
        }

        // A non-webinar simulive shows only the standard tip and hides the content block; the
        // start button is not shown on this path.
        if (!ConfStateHelper.isSimuliveWebinar()) {
            if (standardTipText != null) {
                standardTipText.setVisibility(View.VISIBLE);
            }
            if (contentTitleText != null) {
                contentTitleText.setVisibility(View.GONE);
            }
            if (contentText != null) {
                contentText.setVisibility(View.GONE);
            }
            return;
        }

        // Only a host outside GR gets the start button. Everyone else still reaching this point
        // sees just the content title and text.
        if ( ConfStateHelper.isSimuliveHost() && !GRMgr.getInstance().isInGR()) {
            if (startView != null) {
                startView.setVisibility(View.VISIBLE);
            }
            if (contentTitleText != null) {
                contentTitleText.setVisibility(View.VISIBLE);
            }
            if (contentText != null) {
                contentText.setVisibility(View.VISIBLE);
            }

        } else {
            if (contentTitleText != null) {
                contentTitleText.setVisibility(View.VISIBLE);
            }
            if (contentText != null) {
                contentText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Reschedules itself after each update, so the loop stops only when onDestroyView removes it.
     */
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimeText();
            handler.removeCallbacks(timeRunnable);
            handler.postDelayed(timeRunnable, 1000);
        }
    };

    /**
     * Reads the current countdown from ConfStateHelper rather than a pushed value, so every tick
     * shows the latest state.
     */
    private void updateTimeText() {
        long version = ConfStateHelper.getSimuliveCountdownSeconds();
        String time = TimeUtils.formatCountdown(version);
        if (timeText != null) {
            timeText.setText(time);
        }
    }

    /**
     * shouldShow checks the FragmentManager under TAG before a new instance is created. showNow
     * commits synchronously, so the sheet exists as soon as this returns.
     */
    public static void show(FragmentManager fragmentManager) {
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            ZmSimuliveBottomSheet fragment = new ZmSimuliveBottomSheet();
            fragment.showNow(fragmentManager, TAG);
        }
    }

    public void onUserStatusEnded() {
        dismiss();
    }

    public void onUserStatusChanged() {
        updateViewVisibility();
    }

    @Override
    public void onClick(View v) {
        if (v == startView) {
            if (getActivity() instanceof ZMActivity) {
                ZmSimuliveStartReminderDialog.show((ZMActivity) getActivity());
                dismiss();
            }
        }else if(v == enterWebinarText) {
            // GR is left before the sheet closes.
            GRMgr.getInstance().leaveGR();
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the self-reposting tick before the views go away, so no update runs against a
        // destroyed view.
        if (handler != null) {
            handler.removeCallbacks(timeRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public View onGetContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.zm_new_simulive_bottom_sheet, parent, false);
    }

    @Override
    public void onPause() {
        liveDataRegistry.removeConfLiveDatas();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Long observer forwards to onCountdownChanged. The Boolean observer closes the sheet
        // when it receives false.
        SparseArray<Observer> countdownLiveData = new SparseArray<>();
        countdownLiveData.put(310, new Observer<Long>(){
            @Override
            public void onChanged(Long time) {
                onCountdownChanged(time);
            }
        });
        countdownLiveData.put(309, new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean time) {
                if (!time) {
                    dismiss();
                }
            }
        });
        liveDataRegistry.addConfUICmdObservers(getActivity(), DensityUtils.getLifecycleOwner(this), countdownLiveData);

      
        // For all three user-command keys, a null payload is reported to CrashReporter and
        // ignored. Key 54 closes the sheet, while keys 53 and 1 re-run updateViewVisibility.
        SparseArray<Observer> statusLiveData = new SparseArray<>();
        statusLiveData.put(53, new Observer<UserStatusData>(){
            @Override
            public void onChanged(UserStatusData userStatusData) {
                if(userStatusData == null) {
                    String text = "USER_STATUS_CHANGED";
                    CrashReporter.report(text);
                    return;
                }
                onUserStatusChanged();
            }
        });
        statusLiveData.put(54, new Observer<UserStatusData>(){
            @Override
            public void onChanged(UserStatusData userStatusData) {
                if(userStatusData == null) {
                    String text = "USER_STATUS_CHANGED";
                    CrashReporter.report(text);
                    return;
                }
                onUserStatusEnded();
            }
        });
        statusLiveData.put(1, new Observer<UserStatusData>(){
            @Override
            public void onChanged(UserStatusData cmd) {
                if(cmd == null) {
                    String text = "USER_STATUS_CHANGED";
                    CrashReporter.report(text);
                    return;
                }
                onUserStatusUpdated();
            }
        });
        liveDataRegistry.addUserCmdObservers(getActivity(), DensityUtils.getLifecycleOwner(this), statusLiveData);

    }

    public void onUserStatusUpdated() {
        updateViewVisibility();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // updateTimeText runs right away so the time is not blank before the first tick. The
        // no-argument Handler binds to this thread's looper, and the first tick comes one second
        // later.
        super.onViewCreated(view, savedInstanceState);
        startView = view.findViewById(R.id.txtSimuliveStart);
        timeText = view.findViewById(R.id.txtSimuliveTime);
        tipLayout = view.findViewById(R.id.llSimuliveTip);
        standardTipText = view.findViewById(R.id.txtStardardSimulive);
        contentTitleText = view.findViewById(R.id.txtSimuliveContentTitle);
        contentText = view.findViewById(R.id.txtSimuliveContent);
        enterWebinarText = view.findViewById(R.id.txtSimuliveEnterWebinar);
        if (enterWebinarText != null) {
            enterWebinarText.setOnClickListener(this);
        }
        if (startView != null) {
            startView.setOnClickListener(this);
        }
        updateViewVisibility();
        updateTimeText();
        handler = new Handler();
        handler.postDelayed(timeRunnable, 1000);
    }

}
