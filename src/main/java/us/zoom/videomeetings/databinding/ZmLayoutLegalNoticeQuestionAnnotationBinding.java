/*
 * Binds the legal notice question annotation layout, a LinearLayout root with a close image and a
 * question text. inflate hands the new tree to bind. bind requires btnClose and
 * tvLegalNoticeQuestion and throws, naming the first one that is absent. The resulting binding
 * exposes both views as final fields and the root through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutLegalNoticeQuestionAnnotationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnClose;

    public final TextView tvLegalNoticeQuestion;

    public static ZmLayoutLegalNoticeQuestionAnnotationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is passed as false so the layout keeps its parent-based parameters without
     * being added. addView then runs only when attachToParent is true, which needs a non-null
     * viewGroup.
     */
    public static ZmLayoutLegalNoticeQuestionAnnotationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_layout_legal_notice_question_annotation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutLegalNoticeQuestionAnnotationBinding(LinearLayout rootView, ImageView btnClose, TextView tvLegalNoticeQuestion) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvLegalNoticeQuestion = tvLegalNoticeQuestion;
    }

    public static ZmLayoutLegalNoticeQuestionAnnotationBinding bind(View view) {
        // A tree holding tvLegalNoticeQuestion but no btnClose fails on the first check. The
        // message names btnClose even though the second child exists.
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.tvLegalNoticeQuestion;
            TextView tvLegalNoticeQuestion = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLegalNoticeQuestion != null) {
                return new ZmLayoutLegalNoticeQuestionAnnotationBinding((LinearLayout) view, btnClose, tvLegalNoticeQuestion);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
