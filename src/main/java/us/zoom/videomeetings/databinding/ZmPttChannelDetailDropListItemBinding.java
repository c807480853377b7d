/*
 * Binds one row of the channel drop-down list: the channelName and count text views plus a
 * guideline inside a constraint-layout root. bind looks up the three children in the order
 * channelName, count, guideline, and builds the binding only if all exist. The first missing one
 * is named in the NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPttChannelDetailDropListItemBinding implements ViewBinding {
    @NonNull
    public final ZMPrismTextView channelName;
    @NonNull
    public final ZMPrismTextView count;
    /**
     * A guideline only positions other views and draws nothing, but bind still requires it.
     * Removing it from the layout makes every bind of this row throw.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public static ZmPttChannelDetailDropListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPttChannelDetailDropListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_ptt_channel_detail_drop_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The two text-view parameters are positional and share a type. bind passes channelName before
     * count; swapping them would compile but bind each field to the other's view.
     */
    private ZmPttChannelDetailDropListItemBinding(@NonNull ZMPrismConstraintLayout zMPrismConstraintLayout, @NonNull ZMPrismTextView zMPrismTextView, @NonNull ZMPrismTextView zMPrismTextView2, @NonNull Guideline guideline) {
        this.rootView = zMPrismConstraintLayout;
        this.channelName = zMPrismTextView;
        this.count = zMPrismTextView2;
        this.guideline = guideline;
    }

    @NonNull
    public static ZmPttChannelDetailDropListItemBinding bind(@NonNull View view) {
        int id = R.id.channelName;
        ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
        if (zMPrismTextView != null) {
            id = R.id.count;
            ZMPrismTextView zMPrismTextView2 = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (zMPrismTextView2 != null) {
                // Reached only when both text views were found. If the guideline is missing, id
                // already holds R.id.guideline when the throw runs.
                id = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    return new ZmPttChannelDetailDropListItemBinding((ZMPrismConstraintLayout) view, zMPrismTextView, zMPrismTextView2, guideline);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
