/*
 * Binds a layout whose root view is itself a ZmLegelNoticeQuestionPanel. No child lookups are
 * done: bind only rejects null and casts the root. The fields rootView and panelLegelNotice
 * therefore always refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

// ViewBinding for zm_meeting_legel_notice_question_view.xml layout.
public final class ZmMeetingLegelNoticeQuestionViewBinding implements ViewBinding {
    @NonNull
    private final ZmLegelNoticeQuestionPanel rootView;

    @NonNull
    public final ZmLegelNoticeQuestionPanel panelLegelNotice;

    private ZmMeetingLegelNoticeQuestionViewBinding(@NonNull ZmLegelNoticeQuestionPanel rootView,
            @NonNull ZmLegelNoticeQuestionPanel panelLegelNotice) {
        this.rootView = rootView;
        this.panelLegelNotice = panelLegelNotice;
    }

    @Override
    public @NonNull ZmLegelNoticeQuestionPanel getRoot() {
        return rootView;
    }

    public static ZmMeetingLegelNoticeQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMeetingLegelNoticeQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root, not parent. If
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.zm_meeting_legel_notice_question_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMeetingLegelNoticeQuestionViewBinding bind(@NonNull View rootView) {
        // This explicit check turns a null argument into a NullPointerException with the message
        // "rootView" before any cast runs, whatever the annotation says.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive this one cast. A root of any other view class throws
        // ClassCastException here, and no binding is returned.
        ZmLegelNoticeQuestionPanel panelLegelNotice = (ZmLegelNoticeQuestionPanel) rootView;

        return new ZmMeetingLegelNoticeQuestionViewBinding((ZmLegelNoticeQuestionPanel) rootView, panelLegelNotice);
    }
}
