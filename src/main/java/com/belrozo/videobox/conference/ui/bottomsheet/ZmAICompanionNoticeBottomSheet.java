/*
 * Shows a bottom sheet listing the AI companion features reported by the default conference
 * status, with a description, a learn-more link and a turn-off button. onViewCreated builds the
 * adapter and calls refreshNotice once. It then subscribes to the notice-changed conf live data,
 * so each later change calls refreshNotice again, and onDestroyView removes that subscription.
 * refreshNotice converts the protobuf notice into helper items and splits the description into
 * plain text and a link line. It then feeds the adapter and calls updateTurnOffBtn, which sets the
 * button's visibility and label from the item count and the user's host role. Clicking the button
 * either asks a host to stop the features or opens the stop dialog.
 */
package com.belrozo.videobox.conference.ui.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.belrozo.videobox.conference.helper.AICompanionNoticeItem.ZmAICompanionItemHelper;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.sdk.SDKDimensionHelper;
import com.belrozo.videobox.sdk.SDKDimensionUIType;
import com.belrozo.videobox.utils.ZmAicLinkUtils;
import com.belrozo.videobox.utils.meeting.MeetingStateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.aicplus.conf.mgr.ZmAicPlusMgr;
import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.libtools.utils.ZmDeviceUtils2;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment;
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;

public class ZmAICompanionNoticeBottomSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {
    public static final String TAG = "ZmAICompanionNoticeBottomSheet";
    /**
     * Fixed value passed as the mode argument of showAskHostStopDialog when a non-host asks the
     * host to stop.
     */
    private final int mode = 1;

    /**
     * Notice built by the latest refreshNotice call; the learn-more click listener reads its link
     * URL when clicked, so it always uses the newest notice.
     */
    protected AICompanionNoticeItem noticeItemHelper;

    protected RecyclerView aiRecyclerView;
    protected NoticeAdapter adapter;
    protected ZMCommonTextView descText;
    protected ZMCommonTextView learnMoreText;
    protected ZMCommonTextView turnOffButton;//btnTurnOffAI

    /**
     * Keeps the observers registered in initConfUICmdLiveData so that onDestroyView can remove
     * them again.
     */
    private final AddOrRemoveConfLiveDataImpl liveDataHelper = new AddOrRemoveConfLiveDataImpl();

    /**
     * List last handed to the adapter; refreshNotice replaces it on every successful refresh.
     */
    List<ZmAICompanionItemHelper> items = new ArrayList<>();

    public class NoticeAdapter extends BaseRecyclerAdapter<ZmAICompanionItemHelper> {
        private final Context context;

        //create ViewHolder
        @Override
        public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item layout is chosen at inflate time by voice recorder mode; both layouts need
            // the ids NoticeViewHolder looks up, or refresh binds nothing.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(ConfStateHelper.isVoiceRecorderMode() ? R.layout.zm_voice_recorder_ai_companion_notice_item :
                            R.layout.zm_ai_companion_notice_item, parent, false);
            return new NoticeViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.BaseViewHolder vh, int position) {
            // The cast holds because onCreateViewHolder only creates NoticeViewHolder instances.
            Logger2.i(TAG, "Performance, onBindViewHolder " + position);
            ((NoticeViewHolder) vh).refresh(position, getItem(position), context);
        }

        public NoticeAdapter(Context context) {
            super(context);
            this.context = context;
        }

    }

    //ViewHolder
    public class NoticeViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private final AppCompatImageView iconView;
        private final TextView nameView;
        private final TextView serviceView;
        private final ImageButton openUrlButton;
        private ZmAICompanionItemHelper item;

        /**
         * Any of these lookups yields null if the inflated layout lacks that id; refresh checks
         * for that before binding.
         */
        public NoticeViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.imgAiIcon);
            this.nameView = itemView.findViewById(R.id.txtAiNoticeName);
            this.serviceView = itemView.findViewById(R.id.txtAiNoticeService);
            this.openUrlButton = itemView.findViewById(R.id.imgOpenUrl);
        }

        /**
         * Returns without binding when the name, service or icon view is missing or the item is
         * null, leaving the holder's previous content. Otherwise it stores the item so the
         * open-URL listener can read it later.
         */
        public void refresh(int i, ZmAICompanionItemHelper item, Context context) {
            Logger2.i(TAG, "Performance, refresh " + i + " start");
            if (iconView == null || nameView == null || serviceView == null) {
                return;
            }
            if (item == null) {
                return;
            }
            this.item = item;
            nameView.setText(item.getTitle());
            serviceView.setText(item.getServicesText());
            //imgOpenUrl
            if (openUrlButton != null) {
                // The open-URL button is hidden when the learn-more URL is null or empty and shown
                // with a fresh listener otherwise.
                if (StringUtils2.isEmptyOrNull(this.item.getLearnMoreUrl())) {
                    openUrlButton.setVisibility(View.GONE);
                } else {
                    openUrlButton.setVisibility(View.VISIBLE);
                    openUrlButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item is read through the holder at click time, so a recycled
                            // holder opens the URL and title of the item it currently shows.
                            ZmAicLinkUtils.openLearnMoreLink(getOuter(), getBoundItem(NoticeViewHolder.this).getLearnMoreUrl(), getBoundItem(NoticeViewHolder.this).getTitle());
                        }
                    });
                }
            }
            // The AI companion panel dimension is applied to each bound item view as well as to
            // the sheet's root view.
            SDKDimensionHelper.getInstance().applyUIDimension(SDKDimensionUIType.SDK_DIMENSION_UI_TYPE_AI_COMPANION_PANEL, itemView);
        }

        final ZmAICompanionNoticeBottomSheet getOuter() {
            return ZmAICompanionNoticeBottomSheet.this;
        }

        public static ZmAICompanionItemHelper getBoundItem(NoticeViewHolder outer) {
            return outer.item;
        }
    }


    /**
     * True only for a user who is neither host nor co-host while a host or co-host is in the
     * meeting. For example, an attendee with the host present gets true, while the host gets false
     * whoever else is present.
     */
    private boolean canAskHostCohost() {
        if (ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()) {
            return false;
        }
        if (ZmCmmUserMultiHelper.getInstance().hasHostCoHostInMeeting()) {
            return true;
        }
        return false;
    }

    /**
     * A null manager is ignored. The sheet is found by the same tag string as TAG and is dismissed
     * only if it is currently visible.
     */
    public static void checkAndDismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        Fragment shareBottoSheet = fragmentManager.findFragmentByTag("ZmAICompanionNoticeBottomSheet");
        if (shareBottoSheet != null && shareBottoSheet.isVisible() && shareBottoSheet instanceof ZmAICompanionNoticeBottomSheet) {
            ((ZmAICompanionNoticeBottomSheet) shareBottoSheet).dismiss();
        }
    }

    /**
     * dismiss this bottom sheet.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        // Delegates to the base class dismiss with the tag that show uses, so it finds the
        // instance added there.
        return dismiss(fragmentManager, "ZmAICompanionNoticeBottomSheet");
    }

    /**
     * Decides if we need show turn off ai button.
     */

    private boolean isCanShowTurnOffBtn() {
        //Turn off btn shows only when it has data to show.
        Logger2.i(TAG, "isCanShowTurnOffBtn, ZmConfHelper.isSupportTurnOffAI() = " + ConfStateHelper.isSupportTurnOffAI()
                + ",ZmMeetingUtils.isInRecordingOnCloud()=" + MeetingStateHelper.isInRecordingOnCloud() + ",!ZmConfHelper.isAutoCMRForbidManualStop()="
                + !ConfStateHelper.isAutoCMRForbidManualStop());
        // The log prints cloud recording and CMR values for diagnostics. The result needs at least
        // one adapter item, support for turning off AI, and MeetingStateHelper allowing it.
        return (adapter != null && adapter.getItemCount() > 0) && ConfStateHelper.isSupportTurnOffAI()
                && MeetingStateHelper.isTurnOffAIAllowed();
    }

    /**
     * To turn off AI when user clicked on TurnOffAI button.
     */
    private void onClickTurnOff() {
        Logger2.i(TAG, ",onClickTurnOff begin");
        if (canAskHostCohost()) {
            Logger2.i(TAG, ",onClickTurnOff canAskHostCohost");
            FragmentActivity activity = getActivity();
            // Without a ZMActivity this returns before tracking and dismissing, so the sheet stays
            // open.
            if (!(activity instanceof ZMActivity)) {
                return;
            }
            ZmAicPlusMgr.getInstance().showAskHostStopDialog(activity.getSupportFragmentManager(), mode);
        } else if (ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isSupportControlAICompanion()) {
            Logger2.i(TAG, ",onClickTurnOff isSupportControlAICompanion");
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ZmAicPlusMgr.getInstance().showStopFeaturesDialog(activity.getSupportFragmentManager());
            }
        }

        ZmUiTrackHelper.track(87, 420, 205);
        dismiss();
    }

    /**
     * show this bottom sheet.
     */
    public static void show(FragmentManager fragmentManager) {
        // Creates a new sheet only when the base class allows showing under TAG; showNow adds it
        // synchronously with that tag.
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            ZmAICompanionNoticeBottomSheet fragment = new ZmAICompanionNoticeBottomSheet();
            fragment.showNow(fragmentManager, TAG);
        }
    }

    /**
     * Builds a fresh helper on each call. When the status has no notice, the helper is returned
     * with none of its fields or items set.
     */
    public AICompanionNoticeItem getAICompanionNoticeItemHelpers(IDefaultConfStatus confStatus) {
        Logger2.i(TAG, "getConfAppItemHelpers, start");
        AICompanionNoticeItem mAICompanionItemHelpers = new AICompanionNoticeItem();
        ConfAppProtos.AICompanionNotice aiCompanionNotice = confStatus.getAICompanionNotice();
        if (aiCompanionNotice != null) {
            mAICompanionItemHelpers.setDescription(aiCompanionNotice.getDescription());
            mAICompanionItemHelpers.setLinkText(aiCompanionNotice.getLinkText());
            mAICompanionItemHelpers.setLinkUrl(aiCompanionNotice.getLinkUrl());

            List<ZmAICompanionItemHelper> aiCompanionItems = new ArrayList<>();
            Logger2.i(TAG, "getConfAppItemHelpers, aiCompanionNotice==" + aiCompanionNotice.toString());

            // Null entries in the protobuf list are skipped, so the helper list can be shorter
            // than the source list.
            for (int i = 0; i < aiCompanionNotice.getAICompanionItemsList().size(); i++) {
                ConfAppProtos.AICompanionItem aiCompanionItem = aiCompanionNotice.getAICompanionItemsList().get(i);
                if (aiCompanionItem != null) {
                    ZmAICompanionItemHelper aiCompanionItemHelper = new ZmAICompanionItemHelper();
                    Logger2.i(TAG, "getConfAppItemHelpers, aiCompanionItem.getId() = " + aiCompanionItem.getId());
                    aiCompanionItemHelper.setId(aiCompanionItem.getId());
                    aiCompanionItemHelper.setTitle(aiCompanionItem.getTitle());
                    aiCompanionItemHelper.setLearnMoreUrl(aiCompanionItem.getLearnMoreUrl());
                    // The services are copied into a new ArrayList so the helper holds its own
                    // list rather than the protobuf one.
                    aiCompanionItemHelper.setServices(new ArrayList<>(aiCompanionItem.getServicesList()));
                    aiCompanionItems.add(aiCompanionItemHelper);
                }
            }
            mAICompanionItemHelpers.setItems(aiCompanionItems);
        }
        Logger2.i(TAG, "getConfAppItemHelpers, end,mAICompanionItemHelpers = " + mAICompanionItemHelpers.toString());
        return mAICompanionItemHelpers;
    }

    /**
     * Registers only when hosted by a ZMActivity. The observer ignores the Boolean value and
     * simply rebuilds the whole notice.
     */
    public void initConfUICmdLiveData() {
        Logger2.d(TAG, "initConfUICmdLiveData: ", new Object[0]);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        HashMap<ZmConfLiveDataType, Observer> hashMap = new HashMap<>();

        hashMap.put(ZmConfLiveDataType.CMD_CONF_AI_COMPANION_NOTICE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                refreshNotice();
            }
        });

        liveDataHelper.addConfLiveDatas(activity, activity, hashMap);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the observers added in initConfUICmdLiveData; a recreated view registers them
        // again from onViewCreated.
        liveDataHelper.removeConfLiveDatas();
    }

    @Override
    public View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.zm_ai_companion_notice_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aiRecyclerView = view.findViewById(R.id.recyclerViewAIs);
        descText = view.findViewById(R.id.txtAppsDesc);
        learnMoreText = view.findViewById(R.id.txtAppsLearnMore);
        turnOffButton = view.findViewById(R.id.btnTurnOffAI);

        // Without the recycler view, no adapter, refresh, live data or click listener is set up.
        // refreshNotice and isCanShowTurnOffBtn then see a null adapter.
        if (aiRecyclerView == null) {
            return;
        }
        adapter = new NoticeAdapter(getContext());
        aiRecyclerView.setVisibility(View.VISIBLE);
        aiRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // When accessibility services are on, item animations are disabled and stable ids are
        // requested before the adapter is attached.
        if (ZmDeviceUtils2.isAccessibilityEnabled(getContext())) {
            aiRecyclerView.setItemAnimator(null);
            adapter.setHasStableIds(true);
        }
        aiRecyclerView.setAdapter(adapter);

        // The first refresh runs before subscribing so content appears at once; later updates
        // arrive through the live data observer.
        refreshNotice();
        initConfUICmdLiveData();
        if (turnOffButton != null) {
            turnOffButton.setOnClickListener(this);
        }

        SDKDimensionHelper.getInstance().applyUIDimension(SDKDimensionUIType.SDK_DIMENSION_UI_TYPE_AI_COMPANION_PANEL, view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnTurnOffAI) {
            onClickTurnOff();
        }
    }

    /**
     * Refreshes AI companion app notice.
     */
    public void refreshNotice() {
        // Does nothing until onViewCreated has set up both the recycler view and its adapter.
        if (aiRecyclerView == null || adapter == null) {
            return;
        }
        IDefaultConfStatus status = ConfInstanceMgr.getInstance().getDefaultConfStatus();
        if (status == null) {
            return;
        }
        noticeItemHelper = getAICompanionNoticeItemHelpers(status);
        String description = noticeItemHelper.getDescription();
        // A missing or empty description dismisses the sheet instead of showing an empty notice.
        if (StringUtils2.isEmptyOrNull(description)) {
            dismiss();
            return;
        }

        if (descText != null && learnMoreText != null) {
            // The marker separates the body text from the link sentence. For "Intro<br><br>%@ for
            // details.", descText shows "Intro" and learnMoreText shows the link text followed by
            // " for details.". String.split drops trailing empty parts, so "Intro<br><br>%@" gives
            // one part and the link line is hidden. Parts after a second marker are ignored.
            // Without a marker, learnMoreText keeps its previous visibility.
            if (description.contains("<br><br>%@")) {
                String[] desc = description.split("<br><br>%@");
                if (desc.length >= 1) {
                    descText.setText(desc[0]);
                }
                if (desc.length >= 2) {
                    learnMoreText.setVisibility(View.VISIBLE);
                    learnMoreText.setMovementMethod(RoundedSpanBgTextView.ClickableMovementMethod.getInstance());
                    StringBuffer sb = new StringBuffer();
                    String urlLink = StringUtils2.safeString(noticeItemHelper.getLinkText());
                    sb.append(urlLink);
                    sb.append(desc[1]);
                    SpannableString spanText = new SpannableString(sb);
                    // The span only colours the link text, over the first urlLink.length()
                    // characters, without an underline; its onClick is empty because clicks are
                    // handled by the listener on the whole text view.
                    spanText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            ds.setColor(ContextCompat.getColor(activity, R.color.zm_template_link));
                            ds.setUnderlineText(false);
                        }
                    }, 0, urlLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    learnMoreText.setText(spanText);
                    learnMoreText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads noticeItemHelper at click time, so a later refresh changes
                            // which URL is opened.
                            DensityUtils.openUrl(getContext(), noticeItemHelper.getLinkUrl());
                        }
                    });
                } else {
                    learnMoreText.setVisibility(View.GONE);
                }
            } else {
                descText.setText(description);
            }
        }


        items = noticeItemHelper.getItems();
        adapter.setData(items);
        // Called after setData so isCanShowTurnOffBtn counts the new items.
        updateTurnOffBtn();
    }

    public void refreshNoticeForSDK() {
        refreshNotice();
    }

    /**
     * Visibility is first set from isCanShowTurnOffBtn. The role checks then only set the label or
     * hide the button, never show it. For example, an attendee with a host present and no
     * restriction keeps the first visibility with the ask-host label. A host gets the
     * stop-features label.
     */
    public void updateTurnOffBtn() {
        if (turnOffButton == null) {
            return;
        }
        if (isCanShowTurnOffBtn()) {
            turnOffButton.setVisibility(View.VISIBLE);
        } else {
            turnOffButton.setVisibility(View.GONE);
        }
        if (!ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()
                && ZmCmmUserMultiHelper.getInstance().hasHostCoHostInMeeting()) {
            if (ConfStateHelper.isAICompanionTurnOffRestricted()) {
                turnOffButton.setVisibility(View.GONE);
            } else {
                turnOffButton.setText(R.string.zm_aic_plus_ask_host_stop_features_806694);
                turnOffButton.setContentDescription(
                        getResources().getString(R.string.zm_accessibility_button_99142,
                                getResources().getString(R.string.zm_aic_plus_ask_host_stop_features_806694)));
            }
        } else if (ConfStateHelper.isAICompanionTurnOffRestricted() && !ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().isHostCoHost()) {
            turnOffButton.setVisibility(View.GONE);
        } else {
            turnOffButton.setText(R.string.zm_aic_plus_host_stop_features_806694);
            turnOffButton.setContentDescription(
                    getResources().getString(R.string.zm_accessibility_button_99142,
                            getResources().getString(R.string.zm_aic_plus_host_stop_features_806694)));
        }

        // In the SDK the button is always hidden, overriding every earlier branch.
        boolean isSDK = SDKDimensionHelper.getInstance().isSDK();
        if (isSDK) {
            turnOffButton.setVisibility(View.GONE);
        }
    }
}
