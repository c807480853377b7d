/*
 * Gives typed access to the PBX call feedback layout: a ConstraintLayout root holding title and
 * notice TextViews, cancel and submit Buttons, a divider, an AppCompatEditText for feedback text,
 * two LinearLayout choices, two constraint Groups and a Barrier. The inflate overloads expand the
 * layout and hand it to bind, which looks up all twelve children in a fixed order and throws at
 * the first one missing. The private constructor keeps each reference in a final field, and
 * getRoot returns the ConstraintLayout that the Groups and Barrier act within.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFragmentPbxCallFeedbackBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView askTitle;

    @androidx.annotation.NonNull
    public final Button btnCancel;

    @androidx.annotation.NonNull
    public final Button btnSubmit;

    /**
     * Plain View, so bind accepts any view class under R.id.divider without a cast.
     */
    @androidx.annotation.NonNull
    public final View divider;

    /**
     * AppCompatEditText is a TextView subclass, so its text is read and written through the usual
     * TextView methods.
     */
    @androidx.annotation.NonNull
    public final AppCompatEditText edtFeedback;

    /**
     * Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references, so toggling gpAsk or gpWhatWrong shows or hides its referenced views together.
     */
    @androidx.annotation.NonNull
    public final Group gpAsk;

    @androidx.annotation.NonNull
    public final Group gpWhatWrong;

    @androidx.annotation.NonNull
    public final LinearLayout llGreat;

    @androidx.annotation.NonNull
    public final LinearLayout llHadIssues;

    /**
     * Barrier is a ConstraintLayout helper that places itself at the edge of the views it
     * references. It draws nothing, yet bind still requires it to be present.
     */
    @androidx.annotation.NonNull
    public final Barrier topBarBarrier;

    @androidx.annotation.NonNull
    public final TextView tvReachedLimit;

    @androidx.annotation.NonNull
    public final TextView whatWrongTitle;

    @androidx.annotation.NonNull
    public static ZmFragmentPbxCallFeedbackBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ZmFragmentPbxCallFeedbackBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The inflater never attaches. The parent only lends layout params, and the addView below
        // joins it when asked.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_pbx_call_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentPbxCallFeedbackBinding(
            @androidx.annotation.NonNull ConstraintLayout constraintLayout,
            @androidx.annotation.NonNull TextView textView,
            @androidx.annotation.NonNull Button button,
            @androidx.annotation.NonNull Button button2, @androidx.annotation.NonNull View view,
            @androidx.annotation.NonNull AppCompatEditText appCompatEditText,
            @androidx.annotation.NonNull Group group, @androidx.annotation.NonNull Group group2,
            @androidx.annotation.NonNull LinearLayout linearLayout,
            @androidx.annotation.NonNull LinearLayout linearLayout2,
            @androidx.annotation.NonNull Barrier barrier,
            @androidx.annotation.NonNull TextView textView2,
            @androidx.annotation.NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.askTitle = textView;
        this.btnCancel = button;
        this.btnSubmit = button2;
        this.divider = view;
        this.edtFeedback = appCompatEditText;
        this.gpAsk = group;
        this.gpWhatWrong = group2;
        this.llGreat = linearLayout;
        this.llHadIssues = linearLayout2;
        this.topBarBarrier = barrier;
        this.tvReachedLimit = textView2;
        this.whatWrongTitle = textView3;
    }

    @androidx.annotation.NonNull
    public static ZmFragmentPbxCallFeedbackBinding bind(@androidx.annotation.NonNull View view) {
        // Twelve lookups run in field order with id overwritten before each, so the exception
        // names the first gap. For example, if btnSubmit is missing after askTitle and btnCancel
        // were found, id stays R.id.btnSubmit and the remaining nine are skipped.
        int id = R.id.askTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.btnCancel;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.btnSubmit;
                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                if (button2 != null) {
                    id = R.id.divider;
                    // Left as plain View, matching the divider field type.
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        id = R.id.edtFeedback;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                        if (appCompatEditText != null) {
                            id = R.id.gpAsk;
                            // Groups are cast like any other view; an element of another type
                            // under gpAsk or gpWhatWrong throws ClassCastException.
                            Group group = (Group) ViewBindings.findChildViewById(view, id);
                            if (group != null) {
                                id = R.id.gpWhatWrong;
                                Group group2 = (Group) ViewBindings.findChildViewById(view, id);
                                if (group2 != null) {
                                    id = R.id.llGreat;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.llHadIssues;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout2 != null) {
                                            id = R.id.topBarBarrier;
                                            // The Barrier must be found like any visible widget;
                                            // removing it from the layout makes bind throw with
                                            // topBarBarrier named.
                                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                            if (barrier != null) {
                                                id = R.id.tvReachedLimit;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.whatWrongTitle;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        // Arguments go to the constructor in field order.
                                                        // The root is cast last, so a non-ConstraintLayout
                                                        // root throws ClassCastException only after all
                                                        // twelve children were found.
                                                        return new ZmFragmentPbxCallFeedbackBinding((ConstraintLayout) view,
                                                                textView, button, button2, findChildViewById,
                                                                appCompatEditText, group, group2, linearLayout,
                                                                linearLayout2, barrier, textView2, textView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
