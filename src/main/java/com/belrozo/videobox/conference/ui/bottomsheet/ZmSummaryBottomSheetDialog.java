/*
 * Offers meeting-summary actions in an action sheet whose single menu entry depends on the user's
 * role and on summary state. initDataSet creates the adapter and calls setData, which clears it
 * and rebuilds it through addMenuItems. Observers registered in onViewCreated call refresh on user
 * and meeting-status events, which rebuilds the menu; onDestroyView removes them. Taps map action
 * codes either to ConfStateHelper start/stop calls or to a request flow that posts to live events
 * on the conference view model.
 */
package com.belrozo.videobox.conference.ui.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.adapter.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.model.data.UserStatusData;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelMgr;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.fragment.ZmBaseClientActionSheet;
import com.belrozo.videobox.utils.meeting.MeetingStateHelper;

import java.util.HashMap;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.lifecycle.LiveEvent;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZmBaseActionSheet;
import us.zoom.uicommon.model.MenuActionItem;
import us.zoom.videomeetings.R;

public class ZmSummaryBottomSheetDialog extends ZmBaseClientActionSheet {

    private static final String TAG = "ZmSummaryBottomSheetDialog";
    /**
     * Observers are bound to the activity as lifecycle owner, so they are removed explicitly in
     * onDestroyView.
     */
    protected AddOrRemoveConfLiveDataImpl liveDataRegistry = new AddOrRemoveConfLiveDataImpl();

    public static void showDialog(FragmentManager fragmentManager) {
        if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
            ZmSummaryBottomSheetDialog fragment = new ZmSummaryBottomSheetDialog();
            fragment.showNow(fragmentManager, TAG);
        }
    }

    /**
     * Registers nothing when the host activity is not a ZMActivity. Every observer here ignores
     * its payload and simply rebuilds the menu.
     */
    private void observeLiveData() {
        SparseArray<Observer> uiCmdlivedata = new SparseArray<>();
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        uiCmdlivedata.put(1, new Observer<UserStatusData>() {
            @Override
            public void onChanged(UserStatusData cmd) {
                refresh(ZmSummaryBottomSheetDialog.this);
            }
        });

        uiCmdlivedata.put(53, new Observer<UserStatusData>() {
            @Override
            public void onChanged(UserStatusData cmd) {
                refresh(ZmSummaryBottomSheetDialog.this);
            }
        });
        liveDataRegistry.addUserCmdObservers(activity, activity, uiCmdlivedata);

        HashMap<ZmConfLiveDataType, Observer> confLiveDataObserver = new HashMap<>();
        confLiveDataObserver.put(ZmConfLiveDataType.MEETING_STATUS_REFRESH_SUMMARY, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAccept) {
                refresh(ZmSummaryBottomSheetDialog.this);
            }
        });
        liveDataRegistry.addConfLiveDatas(activity, activity, confLiveDataObserver);
    }



    @Override
    public boolean onActionClick(Object data) {
        if (getActivity() == null || mMenuAdapter == null) {
            return true;
        }

        if (data instanceof MenuActionItem) {
            MenuActionItem item = (MenuActionItem) data;
            Logger2.info(TAG, "onClick: item : " + item.getAction(), new Object[0]);
            switch (item.getAction()) {
                case 129:
                    ConfStateHelper.startOrStopSummary(true);
                    break;
                case 130:
                    ConfStateHelper.startOrStopSummary(false);
                    break;
                case 131:
                    requestSummaryStart();
                    break;
            }
        }
        return true;
    }


    /**
     * Closes the sheet when there is no adapter or summary is disabled. Otherwise it adds exactly
     * one item per call.
     */
    private void addMenuItems(Context context) {
        boolean isSummaryEnable = ConfStateHelper.isSummaryEnabled();
        if (mMenuAdapter == null || !isSummaryEnable) {
            dismiss();
            return;
        }
        ZmCmmUserMultiHelper cmmUserHelper = ZmCmmUserMultiHelper.getInstance();
        // Example: a host or co-host with no summary running gets start (129); once a summary is
        // running, they get stop (130). Any other user gets request (131) whatever the state.
        if (cmmUserHelper.getDefaultInstUserSetting().isHostCoHost()) {
            if (!MeetingStateHelper.isSummaryStarted()) {
                MenuActionItem summaryStartItem = new MenuActionItem(context.getString(R.string.zm_iq_summary_start_647125),
                        129, context.getResources().getColor(R.color.zm_v2_txt_primary));
                mMenuAdapter.add(summaryStartItem);
            } else {
                MenuActionItem summaryStopItem = new MenuActionItem(context.getString(R.string.zm_iq_summary_stop_647125),
                        130, context.getResources().getColor(R.color.zm_v2_txt_primary));
                mMenuAdapter.add(summaryStopItem);
            }

        } else {
            MenuActionItem summaryStartItem = new MenuActionItem(context.getString(R.string.zm_request_start_summary_647125),
                    131,  context.getResources().getColor(R.color.zm_v2_txt_primary));
            mMenuAdapter.add(summaryStartItem);
        }
    }


    @Override
    public void onDestroyView() {
        // Needed because the activity is the lifecycle owner and would otherwise keep these
        // observers alive after the sheet is gone.
        liveDataRegistry.removeConfLiveDatas();
        super.onDestroyView();
    }

    @Override
    public int onGetlayout() {
        return R.layout.zm_ai_request_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLiveData();
    }

    @Override
    public void setData(Context context) {
        // Clearing with null before adding keeps repeated refreshes from stacking duplicate items.
        if (mMenuAdapter == null) {
            return;
        }
        mMenuAdapter.setData(null);

        addMenuItems(context);
    }

    /**
     * If a summary is already running, it shows the AI tip instead of asking the host. It returns
     * silently when the activity is not a ZMActivity or has no conference view model.
     */
    private void requestSummaryStart() {
        if (MeetingStateHelper.isSummaryStarted()) {
            showAiTip();
            return;
        }
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        ZmBaseConfViewModel baseConfViewModel = ConfViewModelMgr.getInstance().getConfViewModel(activity);
        if (baseConfViewModel == null) {
            return;
        }
        // Posting true on this live event hands the ask-host prompt to whoever observes it, rather
        // than opening it here.
        LiveEvent<Boolean> uiCmdData = baseConfViewModel.getConfLiveDataHolder()
                .getMutableLiveData(ZmConfLiveDataType.SHOW_ASK_HOST_START_SUMMARY);
        if (uiCmdData != null) {
            uiCmdData.postValue(true);
        }
    }

    private void showAiTip() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        ZmBaseConfViewModel baseConfViewModel = ConfViewModelMgr.getInstance().getConfViewModel(activity);
        if (baseConfViewModel == null) {
            return;
        }
        LiveEvent<Boolean> uiCmdData = baseConfViewModel.getConfLiveDataHolder()
                .getMutableLiveData(ZmConfLiveDataType.SHOW_AI_TIP);
        if (uiCmdData != null) {
            uiCmdData.postValue(true);
        }
    }


    /**
     * Uses the activity as the context and does nothing once the sheet is detached.
     */
    private void refreshMenuData() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        setData(activity);

    }

    /**
     * The dialog passed in must not be null.
     */
    public static void refresh(ZmSummaryBottomSheetDialog aiBottomDialog) {
        aiBottomDialog.refreshMenuData();
    }

    @Override
    public void initDataSet() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        mMenuAdapter = new ZmBaseMenuActionSheetAdapter<>(context);

        setData(context);
    }
}
