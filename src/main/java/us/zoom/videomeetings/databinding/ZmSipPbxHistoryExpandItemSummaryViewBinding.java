/*
 * Binds a summary panel layout to typed references, so callers can reach its vote buttons, its
 * copy, delete, edit and share controls, its visibility groups and its text views without repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every child by id in a
 * fixed order. An instance is built only when every lookup succeeds, so each public field is
 * non-null once construction returns, and a missing child aborts with an exception naming that
 * child's id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, since the constructor is private. The class holds view references
 * and no other state, so every caller sharing an instance works on the same views.
 */
public final class ZmSipPbxHistoryExpandItemSummaryViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object as layoutSummary, because
     * bind passes the root view for both.
     */
    private final ConstraintLayout rootView;
    public final ImageView btnDownVote;
    public final ImageView btnSummaryCopy;
    public final ImageView btnSummaryDelete;
    public final ImageView btnSummaryEdit;
    public final TextView btnSummaryShare;
    public final ImageView btnUpVote;
    /**
     * Each of the three Group fields is a ConstraintLayout helper whose visibility applies to all
     * the views it references, so setting one group's visibility shows or hides those views
     * together.
     */
    public final Group groupBtns;
    public final Group groupNextSteps;
    public final Group groupVote;
    public final ConstraintLayout layoutSummary;
    public final TextView tvEditedTag;
    public final TextView tvNextSteps;
    public final TextView tvNextStepsTag;
    public final TextView tvRateTag;
    public final TextView tvSummary;
    public final TextView tvSummaryTag;
    public final TextView tvViewFullSummary;

    /**
     * Passes a null parent and false, so the inflated view is attached nowhere and gets no layout
     * params from a parent.
     */
    public static ZmSipPbxHistoryExpandItemSummaryViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipPbxHistoryExpandItemSummaryViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false even when z is true, because inflating with attachment
        // would return the parent instead of the layout, and bind would then search the wrong
        // root; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.zm_sip_pbx_history_expand_item_summary_view, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are matched by position to the call in bind. Swapping two arguments of the same
     * type there would compile and silently wire fields to the wrong views.
     */
    private ZmSipPbxHistoryExpandItemSummaryViewBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, ImageView imageView5, Group group, Group group2, Group group3, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.btnDownVote = imageView;
        this.btnSummaryCopy = imageView2;
        this.btnSummaryDelete = imageView3;
        this.btnSummaryEdit = imageView4;
        this.btnSummaryShare = textView;
        this.btnUpVote = imageView5;
        this.groupBtns = group;
        this.groupNextSteps = group2;
        this.groupVote = group3;
        this.layoutSummary = constraintLayout2;
        this.tvEditedTag = textView2;
        this.tvNextSteps = textView3;
        this.tvNextStepsTag = textView4;
        this.tvRateTag = textView5;
        this.tvSummary = textView6;
        this.tvSummaryTag = textView7;
        this.tvViewFullSummary = textView8;
    }

    public static ZmSipPbxHistoryExpandItemSummaryViewBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the throw at the end reports the
        // first child that was missing. For example, if btnSummaryShare is absent, i was last set
        // to R.id.btnSummaryShare, and the message names that id.
        int i = R.id.btnDownVote;
        // findChildViewById returns null when no child has the id, which sends control straight to
        // the throw. Each cast assumes the child with that id has the listed type and throws
        // ClassCastException otherwise.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDownVote);
        if (imageView != null) {
            i = R.id.btnSummaryCopy;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSummaryCopy);
            if (imageView2 != null) {
                i = R.id.btnSummaryDelete;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSummaryDelete);
                if (imageView3 != null) {
                    i = R.id.btnSummaryEdit;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSummaryEdit);
                    if (imageView4 != null) {
                        i = R.id.btnSummaryShare;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSummaryShare);
                        if (textView != null) {
                            i = R.id.btnUpVote;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnUpVote);
                            if (imageView5 != null) {
                                i = R.id.groupBtns;
                                Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupBtns);
                                if (group != null) {
                                    i = R.id.groupNextSteps;
                                    Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.groupNextSteps);
                                    if (group2 != null) {
                                        i = R.id.groupVote;
                                        Group group3 = (Group) ViewBindings.findChildViewById(view, R.id.groupVote);
                                        if (group3 != null) {
                                            // The root is cast rather than looked up, so a view
                                            // that is not a ConstraintLayout fails here with
                                            // ClassCastException instead of the missing-view
                                            // exception; i is not updated for this step.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            i = R.id.tvEditedTag;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEditedTag);
                                            if (textView2 != null) {
                                                i = R.id.tvNextSteps;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNextSteps);
                                                if (textView3 != null) {
                                                    i = R.id.tvNextStepsTag;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNextStepsTag);
                                                    if (textView4 != null) {
                                                        i = R.id.tvRateTag;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRateTag);
                                                        if (textView5 != null) {
                                                            i = R.id.tvSummary;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSummary);
                                                            if (textView6 != null) {
                                                                i = R.id.tvSummaryTag;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSummaryTag);
                                                                if (textView7 != null) {
                                                                    i = R.id.tvViewFullSummary;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvViewFullSummary);
                                                                    if (textView8 != null) {
                                                                        // constraintLayout is passed twice, filling both
                                                                        // rootView and layoutSummary with the root view.
                                                                        return new ZmSipPbxHistoryExpandItemSummaryViewBinding(constraintLayout, imageView, imageView2, imageView3, imageView4, textView, imageView5, group, group2, group3, constraintLayout, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id in i into
        // its resource name, and throws Resources.NotFoundException if that id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
