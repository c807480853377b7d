/*
 * Inflates the zm_polling_list_item_rank_order layout and keeps typed references to its root
 * ConstraintLayout, a divider View, a ZMCommonTextView and a nested ZmPollingDropdownBinding
 * wrapped around the popupList child. Both inflate overloads lead into bind. bind looks up each
 * required child by id and stops at the first one that is missing. It calls the private
 * constructor only after all three are found, so every field of a returned instance is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingListItemRankOrderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final ZmPollingDropdownBinding popupList;
    public final ZMCommonTextView questionContent;

    public static ZmPollingListItemRankOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToParent false, so parent only supplies layout params, and
     * it is added by hand afterwards. If attachToParent is true, parent must not be null, or
     * addView throws a NullPointerException.
     */
    public static ZmPollingListItemRankOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.zm_polling_list_item_rank_order, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingListItemRankOrderBinding(ConstraintLayout rootView, View divider, ZmPollingDropdownBinding popupList, ZMCommonTextView questionContent) {
        this.rootView = rootView;
        this.divider = divider;
        this.popupList = popupList;
        this.questionContent = questionContent;
    }

    /**
     * id is reassigned before each lookup, so it always names the view being searched. For
     * example, if divider is found but popupList is not, the exception names popupList.
     */
    public static ZmPollingListItemRankOrderBinding bind(View view) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            id = R.id.popupList;
            View popupListView = ViewBindings.findChildViewById(view, R.id.popupList);
            if (popupListView != null) {
                // The popupList child is not stored directly; it is wrapped in its own binding
                // object, which is exposed through the popupList field.
                ZmPollingDropdownBinding popupListBinding = ZmPollingDropdownBinding.bind(popupListView);
                id = R.id.questionContent;
                ZMCommonTextView questionContent = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.questionContent);
                if (questionContent != null) {
                    return new ZmPollingListItemRankOrderBinding((ConstraintLayout) view, divider, popupListBinding, questionContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
