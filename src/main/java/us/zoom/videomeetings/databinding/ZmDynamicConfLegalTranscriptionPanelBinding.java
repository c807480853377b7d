/*
 * Binds a legal transcription notice panel: a ConstraintLayout root holding a Barrier, a question
 * text, a close icon, an inner group layout and the notice text. bind resolves five children by id
 * in a fixed order, throwing with the first missing id's name, and reuses the root as
 * dynamicLegalTranscription. The static inflate methods inflate the layout and pass it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDynamicConfLegalTranscriptionPanelBinding implements ViewBinding {
    /**
     * A Barrier is a constraint helper view, but it still has to be present in the layout, since
     * bind treats a null result as a missing view.
     */
    public final Barrier barrier2;
    public final ZMCommonTextView btnLegalQuestion;
    public final ImageView ccBtnClose;
    /**
     * Same object as rootView. bind fills it from the root.
     */
    public final ConstraintLayout dynamicLegalTranscription;
    /**
     * A separate child found by id, unlike dynamicLegalTranscription.
     */
    public final ConstraintLayout groupTranscriptionLegal;
    private final ConstraintLayout rootView;
    public final ZMCommonTextView txtTranscriptionNotice;

    public static ZmDynamicConfLegalTranscriptionPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmDynamicConfLegalTranscriptionPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, viewGroup must
        // be non-null for the manual addView.
        View inflate = layoutInflater.inflate(R.layout.zm_dynamic_conf_legal_transcription_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmDynamicConfLegalTranscriptionPanelBinding(ConstraintLayout constraintLayout, Barrier barrier, ZMCommonTextView zMCommonTextView, ImageView imageView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ZMCommonTextView zMCommonTextView2) {
        this.rootView = constraintLayout;
        this.barrier2 = barrier;
        this.btnLegalQuestion = zMCommonTextView;
        this.ccBtnClose = imageView;
        this.dynamicLegalTranscription = constraintLayout2;
        this.groupTranscriptionLegal = constraintLayout3;
        this.txtTranscriptionNotice = zMCommonTextView2;
    }

    /**
     * Example of the reporting rule: if barrier2 and btnLegalQuestion are present but ccBtnClose
     * is not, id holds R.id.ccBtnClose when control drops to the throw.
     */
    public static ZmDynamicConfLegalTranscriptionPanelBinding bind(View view) {
        int id = R.id.barrier2;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.btnLegalQuestion;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                id = R.id.ccBtnClose;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // The cast runs after ccBtnClose is found, so a root of the wrong type fails
                    // with ClassCastException only after the first three lookups succeed.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.groupTranscriptionLegal;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout2 != null) {
                        id = R.id.txtTranscriptionNotice;
                        ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (zMCommonTextView2 != null) {
                            return new ZmDynamicConfLegalTranscriptionPanelBinding(constraintLayout, barrier, zMCommonTextView, imageView, constraintLayout, constraintLayout2, zMCommonTextView2);
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
