/*
 * Holds the close ImageView and the content TextView of the zm_scheduled_message_banner_view
 * layout, whose root is a ConstraintLayout. An inflate overload builds the tree and passes it to
 * bind, or a caller binds an existing root directly. bind finds both children in order and throws
 * with the missing view's resource name if either is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmScheduledMessageBannerViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView closeImageview;

    public final TextView contentTextview;

    /**
     * Private so that every instance comes from bind with all views non-null.
     */
    private ZmScheduledMessageBannerViewBinding(ConstraintLayout rootView, ImageView closeImageview,
                                       TextView contentTextview) {
        this.rootView = rootView;
        this.closeImageview = closeImageview;
        this.contentTextview = contentTextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ZmScheduledMessageBannerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only for layout params; attaching is done separately with
     * addView, so a true attachToParent needs a non-null parent.
     */
    public static ZmScheduledMessageBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_scheduled_message_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resource IDs use underscores, such as close_imageview, while the fields use camel case.
     * Example: if close_imageview is missing, the break leaves id as R.id.close_imageview and
     * content_textview is never searched.
     */
    public static ZmScheduledMessageBannerViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.close_imageview;
            ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
            if (closeImageview != null) {
                id = R.id.content_textview;
                TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
                if (contentTextview != null) {
                    // Both children were found; the root must be a ConstraintLayout for the cast
                    // to succeed.
                    return new ZmScheduledMessageBannerViewBinding((ConstraintLayout) rootView, closeImageview,
                            contentTextview);
                }
            }
            break missingId;
        }
        // Only reached after a failed lookup; the message carries the resource name of the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
