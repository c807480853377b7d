/*
 * Binds the zm_polling_list_item_single_choice layout: a root ConstraintLayout, a divider, two
 * ImageViews, two Barriers and a ZMCommonTextView. inflate builds the view hierarchy and passes it
 * to bind. bind looks up the six children one after another and calls the private constructor only
 * once all of them are found. Otherwise it throws a NullPointerException that names the first
 * missing id.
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

public final class ZmPollingListItemSingleChoiceBinding implements ViewBinding {
    public final View divider;
    public final ImageView imgCheck;
    public final ImageView imgCorrect;
    /**
     * Barriers are ConstraintLayout helpers that are not drawn; they only position against the
     * edges of the views they reference. bind still requires both barriers to exist.
     */
    public final Barrier leftBarrier;
    public final Barrier rightBarrier;
    private final ConstraintLayout rootView;
    public final ZMCommonTextView txtContent;

    public static ZmPollingListItemSingleChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPollingListItemSingleChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.zm_polling_list_item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * imgCheck and imgCorrect share a type, as do leftBarrier and rightBarrier. Swapping either
     * pair in a call still compiles but binds the wrong view to each field.
     */
    private ZmPollingListItemSingleChoiceBinding(ConstraintLayout rootView, View divider, ImageView imgCheck, ImageView imgCorrect, Barrier leftBarrier, Barrier rightBarrier, ZMCommonTextView txtContent) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgCheck = imgCheck;
        this.imgCorrect = imgCorrect;
        this.leftBarrier = leftBarrier;
        this.rightBarrier = rightBarrier;
        this.txtContent = txtContent;
    }

    /**
     * Each nested check runs only if the previous lookup succeeded. For example, with divider,
     * imgCheck and imgCorrect present but leftBarrier absent, id holds R.id.leftBarrier when
     * control falls through to the throw, and rightBarrier and txtContent are never searched.
     */
    public static ZmPollingListItemSingleChoiceBinding bind(View view) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            id = R.id.imgCheck;
            ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCheck);
            if (imgCheck != null) {
                id = R.id.imgCorrect;
                ImageView imgCorrect = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCorrect);
                if (imgCorrect != null) {
                    id = R.id.leftBarrier;
                    Barrier leftBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.leftBarrier);
                    if (leftBarrier != null) {
                        id = R.id.rightBarrier;
                        Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.rightBarrier);
                        if (rightBarrier != null) {
                            id = R.id.txtContent;
                            ZMCommonTextView txtContent = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtContent);
                            if (txtContent != null) {
                                // Reached only after all six lookups return non-null. The root is
                                // cast to ConstraintLayout, which fails with a ClassCastException
                                // if the layout's top-level element is another class.
                                return new ZmPollingListItemSingleChoiceBinding((ConstraintLayout) view, divider, imgCheck, imgCorrect, leftBarrier, rightBarrier, txtContent);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // exception type is NullPointerException even though the cause is a layout that does not
        // match.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
