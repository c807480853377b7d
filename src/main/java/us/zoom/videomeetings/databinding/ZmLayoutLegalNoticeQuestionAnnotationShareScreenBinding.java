/*
 * Binds the share-screen form of the legal notice question annotation layout. It adds a tip text,
 * tvLegalNoticeTip, to the same close image and question text that the plain annotation binding
 * exposes. Both bindings look up those shared views with the same R.id values and the same types,
 * so code can handle the shared fields alike through either class. Only this one offers the tip.
 * inflate feeds bind, which checks all three children before constructing.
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

public final class ZmLayoutLegalNoticeQuestionAnnotationShareScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnClose;

    public final TextView tvLegalNoticeQuestion;

    public final TextView tvLegalNoticeTip;

    public static ZmLayoutLegalNoticeQuestionAnnotationShareScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation. The root is added to it
     * afterwards, and only if attachToParent is true, so viewGroup must not be null then.
     */
    public static ZmLayoutLegalNoticeQuestionAnnotationShareScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_layout_legal_notice_question_annotation_share_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutLegalNoticeQuestionAnnotationShareScreenBinding(LinearLayout rootView, ImageView btnClose, TextView tvLegalNoticeQuestion, TextView tvLegalNoticeTip) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvLegalNoticeQuestion = tvLegalNoticeQuestion;
        this.tvLegalNoticeTip = tvLegalNoticeTip;
    }

    public static ZmLayoutLegalNoticeQuestionAnnotationShareScreenBinding bind(View view) {
        // The three lookups run in the order btnClose, tvLegalNoticeQuestion, tvLegalNoticeTip. A
        // tree with only the first two children passes two checks, then fails on the third, and
        // the exception reports tvLegalNoticeTip.
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.tvLegalNoticeQuestion;
            TextView tvLegalNoticeQuestion = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLegalNoticeQuestion != null) {
                id = R.id.tvLegalNoticeTip;
                TextView tvLegalNoticeTip = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvLegalNoticeTip != null) {
                    return new ZmLayoutLegalNoticeQuestionAnnotationShareScreenBinding((LinearLayout) view, btnClose, tvLegalNoticeQuestion, tvLegalNoticeTip);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
