/*
 * Binds zm_im_more_reply_view, whose root is itself a MoreReplyView. bind casts the root and
 * stores it in both fields, so rootView and moreReplyView always hold the same object, and no
 * child lookup is needed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.MoreReplyView;

public final class ZmImMoreReplyViewBinding implements ViewBinding {

    private final MoreReplyView rootView;

    /**
     * Same object as getRoot(); it is set from the root in bind.
     */
    public final MoreReplyView moreReplyView;

    public static ZmImMoreReplyViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImMoreReplyViewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_im_more_reply_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind receives the root that was just inflated, which is never null here, so only the
        // cast can fail.
        return bind(view);
    }

    @Override
    public MoreReplyView getRoot() {
        return this.rootView;
    }

    private ZmImMoreReplyViewBinding(MoreReplyView rootView,
            MoreReplyView moreReplyView) {
        this.rootView = rootView;
        this.moreReplyView = moreReplyView;
    }

    public static ZmImMoreReplyViewBinding bind(View view) {
        // Only null is rejected. A view of another type throws ClassCastException on the cast
        // below.
        if (view != null) {
            MoreReplyView replyView = (MoreReplyView) view;
            return new ZmImMoreReplyViewBinding(replyView, replyView);
        }
        // The message names the parameter, since no resource ID is involved.
        throw new NullPointerException("rootView");
    }
}
