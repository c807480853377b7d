/*
 * Holds typed references to an AI-companion notice bottom sheet: a LinearLayout root with a
 * turn-off label, a recycler list, a description label and a learn-more label. The inflate
 * overloads create the root, attach it only on request, and hand it to bind. bind verifies the
 * four children in order and throws naming the first that is absent, so a built holder has all
 * fields set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmVoiceRecorderAiCompanionNoticeBottomSheetBinding implements ViewBinding {
    public final ZMCommonTextView btnTurnOffAI;

    private final LinearLayout rootView;

    public final ZMRecyclerView recyclerViewAIs;

    public final ZMCommonTextView txtAppsDesc;

    public final ZMCommonTextView txtAppsLearnMore;

    /**
     * Delegates with a null parent and attach false, so nothing is added to any hierarchy.
     */
    public static ZmVoiceRecorderAiCompanionNoticeBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmVoiceRecorderAiCompanionNoticeBottomSheetBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // Always inflates detached so the inflater returns the root itself, which bind needs;
        // attaching is then done explicitly.
        View inflate = layoutInflater.inflate(R.layout.zm_voice_recorder_ai_companion_notice_bottom_sheet, viewGroup,
                false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmVoiceRecorderAiCompanionNoticeBottomSheetBinding(LinearLayout rootView2,
            ZMCommonTextView btnTurnOffAI2, ZMRecyclerView recyclerViewAIs2,
            ZMCommonTextView txtAppsDesc2, ZMCommonTextView txtAppsLearnMore2) {
        this.rootView = rootView2;
        this.btnTurnOffAI = btnTurnOffAI2;
        this.recyclerViewAIs = recyclerViewAIs2;
        this.txtAppsDesc = txtAppsDesc2;
        this.txtAppsLearnMore = txtAppsLearnMore2;
    }

    public static ZmVoiceRecorderAiCompanionNoticeBottomSheetBinding bind(View view) {
        int id = R.id.btnTurnOffAI;
        // btnTurnOffAI is bound as a ZMCommonTextView, so the layout's class for this id must
        // match or the cast throws.
        ZMCommonTextView btnTurnOffAI2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (btnTurnOffAI2 != null) {
            ZMRecyclerView recyclerViewAIs2 = (ZMRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewAIs);
            if (recyclerViewAIs2 != null) {
                ZMCommonTextView txtAppsDesc2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtAppsDesc);
                if (txtAppsDesc2 != null) {
                    ZMCommonTextView txtAppsLearnMore2 = (ZMCommonTextView) ViewBindings.findChildViewById(view,
                            R.id.txtAppsLearnMore);
                    if (txtAppsLearnMore2 != null) {
                        return new ZmVoiceRecorderAiCompanionNoticeBottomSheetBinding((LinearLayout) view,
                                btnTurnOffAI2, recyclerViewAIs2, txtAppsDesc2, txtAppsLearnMore2);
                    }
                    id = R.id.txtAppsLearnMore;
                } else {
                    id = R.id.txtAppsDesc;
                }
            } else {
                // Reached when btnTurnOffAI resolved but recyclerViewAIs did not; later children
                // are not searched.
                id = R.id.recyclerViewAIs;
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
