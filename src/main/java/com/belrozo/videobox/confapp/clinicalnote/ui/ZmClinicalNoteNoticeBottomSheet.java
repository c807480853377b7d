/*
 * Shows the meeting's AI companion notice as a bottom sheet: a description, an optional link line,
 * a list of AI items and a turn-off button. refreshNotice reads the notice from the default
 * conference status, converts it with getAICompanionNoticeItemHelpers, fills the text views and
 * the adapter, then calls updateTurnOffBtn. onViewCreated runs the first refresh and registers a
 * conference live-data observer that refreshes again whenever the notice changes; onDestroyView
 * removes that observer. If the notice description is empty or null, the sheet dismisses itself.
 * The adapter and view holder are inner classes, so item clicks can open links through this
 * fragment.
 */
package com.belrozo.videobox.confapp.clinicalnote.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ZmUiTrackHelper;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.helper.AICompanionNoticeItem;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl;
import com.belrozo.videobox.sdk.SDKDimensionUIType;
import com.belrozo.videobox.sdk.SDKDimensionHelper;
import com.belrozo.videobox.utils.ZmAicLinkUtils;
import com.belrozo.videobox.utils.meeting.MeetingStateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.aicplus.conf.mgr.ZmAicPlusMgr;
import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.libtools.utils.ZmDeviceUtils2;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment;
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;

public class ZmClinicalNoteNoticeBottomSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {

    public static final String TAG = "ZmClinicalNoteNoticeBottomSheet";

    /**
     * Holds the live-data registrations made in initConfUICmdLiveData; onDestroyView clears them
     * through this same instance.
     */
    private final AddOrRemoveConfLiveDataImpl mAddOrRemoveConfLiveDataImpl = new AddOrRemoveConfLiveDataImpl();

    protected RecyclerView mRecyclerViewAi;
    /**
     * Created in onViewCreated only when the recycler view exists, so it stays null otherwise and
     * refreshNotice and isCanShowTurnOffBtn treat null as "no items".
     */
    protected ZmRecyclerViewAdapter mAdapter;
    protected ZMCommonTextView mTxtAppsDesc;
    protected ZMCommonTextView mTxtAppsLearnMore;
    /**
     * Result of the latest refresh; the learn-more click listener reads the link URL from it at
     * click time, so a later refresh changes which URL opens.
     */
    protected AICompanionNoticeItem mZmAICompanionNoticeUIHelper;
    protected ZMCommonTextView mTurnOffAI;

    /**
     * Replaced with the item list of each refresh, then handed to the adapter.
     */
    List<AICompanionNoticeItem.ZmAICompanionItemHelper> mDataList;

    /**
     * Fixed at 1 in the constructor and passed unchanged to showAskHostStopDialog.
     */
    private final int options;

    public ZmClinicalNoteNoticeBottomSheet() {
        super();
        mDataList = new ArrayList<>();
        options = 1;
    }

    /**
     * True only when the local user is not host or co-host and some host or co-host is in the
     * meeting; a host or co-host always gets false.
     */
    private boolean canAskHostCohost() {
        boolean canAskHostCohost = false;
        if (ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()) {
            return canAskHostCohost;
        }
        if (ZmCmmUserMultiHelper.getInstance().hasHostCoHostInMeeting()) {
            canAskHostCohost = true;
        }
        return canAskHostCohost;
    }

    /**
     * Unlike dismiss(FragmentManager), this closes the sheet only if the fragment under TAG is
     * visible and is this class; a null manager is ignored.
     */
    public static void checkAndDismiss(@Nullable final FragmentManager fm) {
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment != null && fragment.isVisible() && fragment instanceof ZmClinicalNoteNoticeBottomSheet) {
            ((ZmClinicalNoteNoticeBottomSheet) fragment).dismiss();
        }
    }

    public static boolean dismiss(@Nullable final FragmentManager fm) {
        return ZMBaseBottomSheetFragment.dismiss(fm, TAG);
    }

    /**
     * True only when the adapter holds at least one item and both conference checks allow turning
     * the AI off; the logged values are diagnostics and do not feed the result.
     */
    private boolean isCanShowTurnOffBtn() {
        Logger2.log(TAG, "isCanShowTurnOffBtn, ZmConfHelper.isSupportTurnOffAI() = " + ConfStateHelper.isSupportTurnOffAI() + ",ZmMeetingUtils.isInRecordingOnCloud()=" + MeetingStateHelper.isInRecordingOnCloud() + ",!ZmConfHelper.isAutoCMRForbidManualStop()=" + !ConfStateHelper.isAutoCMRForbidManualStop());
        return mAdapter != null && mAdapter.getItemCount() > 0 &&
                ConfStateHelper.isSupportTurnOffAI() && MeetingStateHelper.isTurnOffAIAllowed();
    }

    /**
     * Picks the turn-off flow by role: ask a host/co-host when one can be asked, otherwise show
     * the stop dialog if the user may control the AI companion, otherwise open nothing.
     */
    private void onClickTurnOff() {
        Logger2.log(TAG, ",onClickTurnOff begin");
        if (canAskHostCohost()) {
            Logger2.log(TAG, ",onClickTurnOff canAskHostCohost");
            FragmentActivity activity = getActivity();
            // Leaving here skips both the tracking event and the dismiss below, so the sheet stays
            // open when the activity is not a ZMActivity.
            if (!(activity instanceof ZMActivity)) {
                return;
            }

            ZmAicPlusMgr.getInstance().showAskHostStopDialog(activity.getSupportFragmentManager(), options);
        } else if (ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isSupportControlAICompanion()) {
            Logger2.log(TAG, ",onClickTurnOff isSupportControlAICompanion");
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ZmAicPlusMgr.getInstance().showStopFeaturesDialog(activity.getSupportFragmentManager());
            }
        }
        // Reached after either dialog branch and also when neither applies, so the event is
        // tracked and the sheet closes in all those cases.
        ZmUiTrackHelper.trackEvent(87, 420, 205);
        dismiss();
    }

    /**
     * shouldShow decides whether a new sheet is needed under TAG; showNow commits the fragment
     * transaction right away instead of queueing it.
     */
    public static void show(@Nullable FragmentManager fm) {

        if (ZMBaseBottomSheetFragment.shouldShow(fm, TAG, null)) {
            ZmClinicalNoteNoticeBottomSheet fragment = new ZmClinicalNoteNoticeBottomSheet();
            fragment.showNow(fm, TAG);
        }
    }

    /**
     * Converts the protobuf notice into UI items; when the status has no notice, the returned
     * object is new and none of its setters are called.
     */
    public AICompanionNoticeItem getAICompanionNoticeItemHelpers(IDefaultConfStatus defaultConfStatus) {

        Logger2.log(TAG, "getConfAppItemHelpers, start");

        AICompanionNoticeItem mAICompanionItemHelper = new AICompanionNoticeItem();

        ConfAppProtos.AICompanionNotice aiCompanionNotice = defaultConfStatus.getAICompanionNotice();
        if (aiCompanionNotice != null) {

            mAICompanionItemHelper.setDescription(aiCompanionNotice.getDescription());
            mAICompanionItemHelper.setLinkText(aiCompanionNotice.getLinkText());
            mAICompanionItemHelper.setLinkUrl(aiCompanionNotice.getLinkUrl());

            List<AICompanionNoticeItem.ZmAICompanionItemHelper> mAICompanionItemHelpers = new ArrayList<>();
            Logger2.log(TAG, "getConfAppItemHelpers, aiCompanionNotice==" + aiCompanionNotice.toString());

            // Null entries are skipped, so the item count can be smaller than the protobuf list
            // size; order of the remaining items is kept.
            for (int i = 0; i < aiCompanionNotice.getAICompanionItemsList().size(); i++) {
                ConfAppProtos.AICompanionItem aiCompanionItem = aiCompanionNotice.getAICompanionItemsList().get(i);
                if (aiCompanionItem == null) {
                    continue;
                }
                AICompanionNoticeItem.ZmAICompanionItemHelper itemHelper = new AICompanionNoticeItem.ZmAICompanionItemHelper();

                Logger2.log(TAG, "getConfAppItemHelpers, aiCompanionItem.getId() = " + aiCompanionItem.getId());
                itemHelper.setId(aiCompanionItem.getId());
                itemHelper.setTitle(aiCompanionItem.getTitle());
                itemHelper.setLearnMoreUrl(aiCompanionItem.getLearnMoreUrl());
                // The services list is copied into a new ArrayList, so the helper does not hold
                // the protobuf list itself.
                itemHelper.setServices(new ArrayList<>(aiCompanionItem.getServicesList()));
                mAICompanionItemHelpers.add(itemHelper);
            }
            mAICompanionItemHelper.setItems(mAICompanionItemHelpers);

        }

        Logger2.log(TAG, "getConfAppItemHelpers, end,mAICompanionItemHelpers = " + mAICompanionItemHelper.toString());

        return mAICompanionItemHelper;
    }

    /**
     * Registers a single observer for notice changes, using the activity as both context and
     * lifecycle owner; the Boolean value is ignored and each change triggers a full refreshNotice.
     */
    public void initConfUICmdLiveData() {
        Logger2.logFormat(TAG, "initConfUICmdLiveData: ", new Object[0]);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        Map<ZmConfLiveDataType, Observer> liveDataList = new HashMap<>();
        liveDataList.put(ZmConfLiveDataType.CMD_CONF_AI_COMPANION_NOTICE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                refreshNotice();
            }
        });

        // Nothing is registered unless the activity is a ZMActivity, in which case only the
        // initial refresh from onViewCreated populates the sheet.
        mAddOrRemoveConfLiveDataImpl.addConfLiveDatas(activity, activity, liveDataList);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnTurnOffAI) {
            onClickTurnOff();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observers added in initConfUICmdLiveData so refreshNotice is not called for
        // a destroyed view.
        mAddOrRemoveConfLiveDataImpl.removeConfLiveDatas();
    }

    @Nullable
    @Override
    public View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_ai_companion_notice_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerViewAi = view.findViewById(R.id.recyclerViewAIs);
        mTxtAppsDesc = view.findViewById(R.id.txtAppsDesc);
        mTxtAppsLearnMore = view.findViewById(R.id.txtAppsLearnMore);
        mTurnOffAI = view.findViewById(R.id.btnTurnOffAI);

        // Without the recycler view, setup stops here: no adapter, no initial refresh, no
        // live-data observer and no turn-off click listener.
        if (mRecyclerViewAi == null) {
            return;
        }

        mAdapter = new ZmRecyclerViewAdapter(getContext());

        mRecyclerViewAi.setVisibility(View.VISIBLE);
        mRecyclerViewAi.setLayoutManager(new LinearLayoutManager(getContext()));
        if (ZmDeviceUtils2.shouldDisableItemAnimation(getContext())) {
            // Turn off item animations and use stable ids in this mode
            mRecyclerViewAi.setItemAnimator(null);
            mAdapter.setHasStableIds(true);
        }
        mRecyclerViewAi.setAdapter(mAdapter);
        // Runs before the observer is registered so the sheet shows current data immediately; the
        // observer then covers later changes.
        refreshNotice();
        initConfUICmdLiveData();

        if (mTurnOffAI != null) {
            mTurnOffAI.setOnClickListener(this);
        }

        SDKDimensionHelper.getInstance().applyUIDimension(SDKDimensionUIType.SDK_DIMENSION_UI_TYPE_AI_COMPANION_PANEL, view);
    }

    /**
     * Returns early until onViewCreated has set up the recycler and adapter, and also when no
     * default conference status exists.
     */
    public void refreshNotice() {
        if (mRecyclerViewAi == null || mAdapter == null) {
            return;
        }

        IDefaultConfStatus status = ConfInstanceMgr.getInstance().getDefaultConfStatus();
        if (status == null) {
            return;
        }

        mZmAICompanionNoticeUIHelper = getAICompanionNoticeItemHelpers(status);

        String noticeText = mZmAICompanionNoticeUIHelper.getDescription();
        // An empty or null description means there is nothing to show, so the sheet dismisses
        // itself instead of rendering.
        if (StringUtils2.isEmptyOrNull(noticeText)) {
            dismiss();
            return;
        }
        if (mTxtAppsDesc != null && mTxtAppsLearnMore != null) {
            // The part after the marker is shown behind the clickable link text
            if (noticeText.contains("<br><br>%@")) {
                String[] array = noticeText.split("<br><br>%@");
                if (array.length >= 1) {
                    mTxtAppsDesc.setText(array[0]);
                }

                // A notice ending in the marker, like "Intro<br><br>%@", splits into one element
                // because split drops trailing empty strings, so the link line is hidden.
                if (array.length >= 2) {
                    mTxtAppsLearnMore.setVisibility(View.VISIBLE);
                    mTxtAppsLearnMore.setMovementMethod(RoundedSpanBgTextView.ClickableMovementMethod.getInstance());
                    StringBuffer sb = new StringBuffer();
                    String learnMoreText = StringUtils2.safeString(mZmAICompanionNoticeUIHelper.getLinkText());
                    sb.append(learnMoreText).append(array[1]);
                    SpannableString spannableString = new SpannableString(sb);
                    // The span only styles the link text in the link color without underline;
                    // clicks are handled by the TextView listener below, which opens the URL
                    // wherever the line is tapped.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                ds.setColor(ContextCompat.getColor(activity, R.color.zm_template_link));
                                ds.setUnderlineText(false);
                            }
                        }

                    }, 0, learnMoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTxtAppsLearnMore.setText(spannableString);
                    mTxtAppsLearnMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DensityUtils.openUrl(getContext(), mZmAICompanionNoticeUIHelper.getLinkUrl());
                        }
                    });
                } else {
                    mTxtAppsLearnMore.setVisibility(View.GONE);
                }

            } else {
                // Without the marker the full description goes to the first view, and the link
                // line keeps whatever visibility it had before.
                mTxtAppsDesc.setText(noticeText);
            }
        }

        //refresh the list
        mDataList = mZmAICompanionNoticeUIHelper.getItems();
        mAdapter.setData(mDataList);

        // Runs after setData because isCanShowTurnOffBtn checks the adapter's item count.
        updateTurnOffBtn();
    }

    public void refreshNoticeForSDK() {
        refreshNotice();
    }

    /**
     * Visibility is decided in three passes: isCanShowTurnOffBtn sets it first, the role branch
     * may only hide it or change its label, and the SDK setting can hide it last. A button hidden
     * by an earlier pass is never shown again here.
     */
    public void updateTurnOffBtn() {
        if (mTurnOffAI == null) {
            return;
        }

        if (isCanShowTurnOffBtn()) {
            mTurnOffAI.setVisibility(View.VISIBLE);
        } else {
            mTurnOffAI.setVisibility(View.GONE);
        }

        if (!ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost() && ZmCmmUserMultiHelper.getInstance().hasHostCoHostInMeeting()) {  //not host/cohost, but a host/cohost is in the meeting

            // Example: a participant with a host present and no restriction keeps the first pass's
            // visibility but gets the ask-host label and matching accessibility text.
            if (ConfStateHelper.isTurnOffAIRestricted()) {
                mTurnOffAI.setVisibility(View.GONE);
            } else {
                mTurnOffAI.setText(R.string.zm_aic_plus_ask_host_stop_features_806694);
                mTurnOffAI.setContentDescription(getResources().getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_aic_plus_ask_host_stop_features_806694)));
            }

        } else {
            // Hosts and co-hosts are not hidden by the restriction; they, and participants with no
            // host/co-host present, get the host-stop label.
            if (ConfStateHelper.isTurnOffAIRestricted() && !ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()) {
                mTurnOffAI.setVisibility(View.GONE);
            } else {
                mTurnOffAI.setText(R.string.zm_aic_plus_host_stop_features_806694);
                mTurnOffAI.setContentDescription(getResources().getString(R.string.zm_accessibility_button_99142, getResources().getString(R.string.zm_aic_plus_host_stop_features_806694)));
            }
        }
        // Applied last so the SDK setting overrides every earlier visibility decision.
        if (SDKDimensionHelper.getInstance().isTurnOffAIHidden()) {
            mTurnOffAI.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each AI item into a row, using the voice-recorder row layout when that mode is active
     * at view-holder creation time.
     */
    public class ZmRecyclerViewAdapter extends BaseRecyclerAdapter<AICompanionNoticeItem.ZmAICompanionItemHelper> {

        /**
         * The context passed at construction, forwarded to every ViewHolder.refresh call.
         */
        private final Context mContext;

        public ZmRecyclerViewAdapter(Context context) {
            super(context);
            mContext = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ConfStateHelper.isVoiceRecorderMode() ? R.layout.zm_voice_recorder_ai_companion_notice_item : R.layout.zm_ai_companion_notice_item, parent, false);

            return new ZmClinicalNoteNoticeBottomSheet.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecyclerAdapter.BaseViewHolder holder, int position) {
            Logger2.log(TAG, "Performance, onBindViewHolder " + position);
            // The cast relies on onCreateViewHolder creating only this class's ViewHolder.
            ZmClinicalNoteNoticeBottomSheet.ViewHolder viewHolder = (ZmClinicalNoteNoticeBottomSheet.ViewHolder) holder;
            viewHolder.refresh(position, (AICompanionNoticeItem.ZmAICompanionItemHelper) this.getItem(position), mContext);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

    }

    /**
     * One row for an AI item: icon, title, services text and an optional link button.
     */
    public class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private final AppCompatImageView mAvatarView;
        private final TextView mTxtAiNoticeName;
        private final TextView mTxtAiNoticeService;

        private final ImageButton mOpenUrlBtn;

        /**
         * Set on each bind so the reused click listener opens the link of the item currently
         * bound, not one from an earlier bind of a recycled row.
         */
        private AICompanionNoticeItem.ZmAICompanionItemHelper mCompanionItemHelper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAvatarView = itemView.findViewById(R.id.imgAiIcon);
            mTxtAiNoticeName = itemView.findViewById(R.id.txtAiNoticeName);
            mTxtAiNoticeService = itemView.findViewById(R.id.txtAiNoticeService);
            mOpenUrlBtn = itemView.findViewById(R.id.imgOpenUrl);
        }

        public void refresh(int position, AICompanionNoticeItem.ZmAICompanionItemHelper companionItemHelper, Context context) {

            Logger2.log(TAG, "Performance, refresh " + position + " start");

            // If any required view is missing from the layout, or the item is null, the row keeps
            // its previous contents and the stored item is not replaced.
            if (mAvatarView == null || mTxtAiNoticeName == null || mTxtAiNoticeService == null) {
                return;
            }

            if (companionItemHelper == null) {
                return;
            }

            mCompanionItemHelper = companionItemHelper;

            mTxtAiNoticeName.setText(companionItemHelper.getTitle());
            mTxtAiNoticeService.setText(companionItemHelper.getServicesText());

            if (mOpenUrlBtn != null) {
                // The link button appears only for items with a learn-more URL; a new click
                // listener is set on every bind.
                if (StringUtils2.isEmptyOrNull(mCompanionItemHelper.getLearnMoreUrl())) {
                    mOpenUrlBtn.setVisibility(View.GONE);
                } else {
                    mOpenUrlBtn.setVisibility(View.VISIBLE);
                    mOpenUrlBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ZmAicLinkUtils.openLearnMoreLink(ZmClinicalNoteNoticeBottomSheet.this,
                                    mCompanionItemHelper.getLearnMoreUrl(), mCompanionItemHelper.getTitle());
                        }
                    });
                }
            }

            // Applies the SDK's AI companion panel dimension settings to each bound row, as
            // onViewCreated does for the whole sheet.
            SDKDimensionHelper.getInstance().applyUIDimension(SDKDimensionUIType.SDK_DIMENSION_UI_TYPE_AI_COMPANION_PANEL, itemView);
        }
    }
}
