/*
 * Binds the legal notice question layout, a FrameLayout root around one required text view,
 * tvLegalNoticeQuestion. Unlike the annotation bindings, it exposes no close view. inflate feeds
 * the new tree straight into bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutLegalNoticeQuestionBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvLegalNoticeQuestion;

    public static ZmLayoutLegalNoticeQuestionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflation never attaches by itself. The root is added to viewGroup only when attachToParent
     * is true, which makes a non-null viewGroup a precondition for that case.
     */
    public static ZmLayoutLegalNoticeQuestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_layout_legal_notice_question, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutLegalNoticeQuestionBinding(FrameLayout rootView, TextView tvLegalNoticeQuestion) {
        this.rootView = rootView;
        this.tvLegalNoticeQuestion = tvLegalNoticeQuestion;
    }

    public static ZmLayoutLegalNoticeQuestionBinding bind(View view) {
        // The single lookup decides the result. If the view is found, a binding is built with the
        // root cast to FrameLayout; if it is missing, a NullPointerException names
        // tvLegalNoticeQuestion.
        int id = R.id.tvLegalNoticeQuestion;
        TextView tvLegalNoticeQuestion = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLegalNoticeQuestion != null) {
            return new ZmLayoutLegalNoticeQuestionBinding((FrameLayout) view, tvLegalNoticeQuestion);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
