/*
 * Binds the transcription legal notice layout: a LinearLayout root with a close image, a
 * btnLegalQuestion text, a legalNotice text and a panelShowDialog LinearLayout. bind resolves
 * these four in that order and constructs the binding only if all are found; otherwise it throws,
 * naming the first missing id. The inflate overloads only create the tree, optionally attach it,
 * and delegate to bind.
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

public final class ZmLayoutLegalNoticeQuestionTranscriptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnClose;

    /**
     * btnLegalQuestion is typed as TextView, so the binding offers only TextView methods on it,
     * whatever its name suggests.
     */
    public final TextView btnLegalQuestion;

    public final TextView legalNotice;

    public final LinearLayout panelShowDialog;

    public static ZmLayoutLegalNoticeQuestionTranscriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates without attaching so the parent supplies layout parameters, then adds the root
     * itself when attachToParent is true. A null viewGroup is allowed only when attachToParent is
     * false.
     */
    public static ZmLayoutLegalNoticeQuestionTranscriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_layout_legal_notice_question_transcription, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutLegalNoticeQuestionTranscriptionBinding(LinearLayout rootView, ImageView btnClose, TextView btnLegalQuestion, TextView legalNotice, LinearLayout panelShowDialog) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLegalQuestion = btnLegalQuestion;
        this.legalNotice = legalNotice;
        this.panelShowDialog = panelShowDialog;
    }

    public static ZmLayoutLegalNoticeQuestionTranscriptionBinding bind(View view) {
        // The id tracks the lookup in progress. With btnClose and btnLegalQuestion present but
        // legalNotice absent, the third check fails and the exception names legalNotice, and
        // panelShowDialog is never searched.
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.btnLegalQuestion;
            TextView btnLegalQuestion = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnLegalQuestion != null) {
                id = R.id.legalNotice;
                TextView legalNotice = (TextView) ViewBindings.findChildViewById(view, id);
                if (legalNotice != null) {
                    id = R.id.panelShowDialog;
                    LinearLayout panelShowDialog = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (panelShowDialog != null) {
                        // Argument order must match the constructor, because btnLegalQuestion and
                        // legalNotice are both TextView and a swap would still compile.
                        return new ZmLayoutLegalNoticeQuestionTranscriptionBinding((LinearLayout) view, btnClose, btnLegalQuestion, legalNotice, panelShowDialog);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
