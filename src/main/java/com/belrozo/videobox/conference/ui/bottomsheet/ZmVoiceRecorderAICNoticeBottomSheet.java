/*
 * Shows an AI companion notice sheet built from the default conference status, reusing fields
 * inherited from ZmAICompanionNoticeBottomSheet. refreshNotice splits the description at a marker
 * into body text and a styled "learn more" line, fills the list adapter with the notice items, and
 * hides the turn-off button. initConfUICmdLiveData is overridden with an empty body.
 */
package com.belrozo.videobox.conference.ui.bottomsheet;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.helper.AICompanionNoticeItem;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;

import us.zoom.libtools.utils.StringUtils2;
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.markdown.RoundedSpanBgTextView;

public class ZmVoiceRecorderAICNoticeBottomSheet extends ZmAICompanionNoticeBottomSheet {

    /**
     * Uses its own tag, so shouldShow and showNow track this sheet apart from other fragments.
     */
    private static final String TAG2 ="ZmVoiceRecorderAICNoticeBottomSheet";

    public static void show(FragmentManager fragmentManager) {
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG2, null)) {
            ZmVoiceRecorderAICNoticeBottomSheet fragment = new ZmVoiceRecorderAICNoticeBottomSheet();
            fragment.showNow(fragmentManager, TAG2);
        }
    }

    @Override
    public void refreshNotice() {
        if (aiRecyclerView == null || adapter == null) {
            return;
        }
        IDefaultConfStatus defaultConfStatus = ConfInstanceMgr.getInstance().getDefaultConfStatus();
        if (defaultConfStatus == null) {
            return;
        }
        noticeItemHelper = getAICompanionNoticeItemHelpers(defaultConfStatus);
        String title = noticeItemHelper.getDescription();
        if (StringUtils2.isEmptyOrNull(title)) {
            dismiss();
            return;
        }
        if (descText != null && learnMoreText != null) {
            // Example: "Body<br><br>%@ tail" splits into ["Body", " tail"], so descText gets
            // "Body" and learnMoreText gets the link text followed by " tail". If the marker is at
            // the very end, split drops the trailing empty piece, the length is 1, and the
            // learn-more line is hidden.
            if (title.contains("<br><br>%@")) {
                String[] titleArr = title.split("<br><br>%@");
                if (titleArr.length >= 1) {
                    descText.setText(titleArr[0]);
                }
                if (titleArr.length >=2) {
                    learnMoreText.setVisibility(View.VISIBLE);
                    learnMoreText.setMovementMethod(RoundedSpanBgTextView.ClickableMovementMethod.getInstance());
                    SpannableString spannableString = createClickableText(titleArr, noticeItemHelper);
                    learnMoreText.setText(spannableString);
                    // The span's onClick is empty, so this view-level listener handles a tap
                    // anywhere on the line and opens the notice's link URL.
                    learnMoreText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (noticeItemHelper != null) {
                                us.zoom.libtools.utils.DensityUtils.openUrl(getContext(), noticeItemHelper.getLinkUrl());
                            }
                        }
                    });
                } else {
                    learnMoreText.setVisibility(View.GONE);
                }
            } else {
                // Without the marker, the whole description goes to descText and learnMoreText
                // keeps its current visibility.
                descText.setText(title);
            }

        }
        // Items are replaced on every refresh.
        items = noticeItemHelper.getItems();
        adapter.setData(items);
        if (turnOffButton != null) {
            turnOffButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds link text followed by the second split piece and styles only the link-text range.
     * Example: link "Learn more" (10 chars) plus " here" gives a span over [0, 10). A null link
     * text becomes empty through safeString, which leaves a zero-length span. Pieces after index 1
     * are ignored.
     */
    private SpannableString createClickableText(String[] title, AICompanionNoticeItem noticeItemHelper) {
        StringBuffer sb = new StringBuffer();
        String subTitle = StringUtils2.safeString(noticeItemHelper.getLinkText());
        sb.append(subTitle).append(title[1]);
        final SpannableString spannableString = new SpannableString(sb);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {}

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link with the template link colour and no underline, and only while
                // the fragment is attached to an activity.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ds.setColor(ContextCompat.getColor(activity, R.color.zm_template_link));
                    ds.setUnderlineText(false);
                }
            }
        };

        int linkStartIndex = 0;
        int linkEndIndex = subTitle.length();
        spannableString.setSpan(clickableSpan, linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void initConfUICmdLiveData() {}

    @Override
    public View onGetContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.zm_voice_recorder_ai_companion_notice_bottom_sheet, parent, false);
    }
}
