/*
 * Binds the R.layout.zm_bookmark_empty_view layout, which has an image view and two
 * ZMPrismTextView children under a ConstraintLayout root. inflate creates the tree and delegates
 * to bind. bind resolves each child by id in declaration order and builds the immutable holder
 * only when all three are present. A missing child ends binding with an exception that names the
 * absent id, so a caller never receives a binding with null fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmBookmarkEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView mlTvEmptyIcon;

    @NonNull
    public final ZMPrismTextView mlTvEmptyTips;

    @NonNull
    public final ZMPrismTextView mlTvEmptyTipsDesc;

    @NonNull
    public static ZmBookmarkEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmBookmarkEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the return value is always the new
        // root; the parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.zm_bookmark_empty_view, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmBookmarkEmptyViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView mlTvEmptyIcon, @NonNull ZMPrismTextView mlTvEmptyTips,
            @NonNull ZMPrismTextView mlTvEmptyTipsDesc) {
        this.rootView = rootView;
        this.mlTvEmptyIcon = mlTvEmptyIcon;
        this.mlTvEmptyTips = mlTvEmptyTips;
        this.mlTvEmptyTipsDesc = mlTvEmptyTipsDesc;
    }

    @NonNull
    public static ZmBookmarkEmptyViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            id = R.id.ml_tv_empty_icon;
            // findChildViewById is generic, so the returned view is cast to the declared type on
            // assignment; a view of another class under this id fails there, not with the
            // missing-id message.
            AppCompatImageView mlTvEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (mlTvEmptyIcon == null) {
                break missingId;
            }

            id = R.id.ml_tv_empty_tips;
            ZMPrismTextView mlTvEmptyTips = ViewBindings.findChildViewById(rootView, id);
            if (mlTvEmptyTips == null) {
                break missingId;
            }

            id = R.id.ml_tv_empty_tips_desc;
            ZMPrismTextView mlTvEmptyTipsDesc = ViewBindings.findChildViewById(rootView, id);
            if (mlTvEmptyTipsDesc == null) {
                break missingId;
            }

            // Only reached once all three lookups succeed; the root must actually be a
            // ConstraintLayout or this cast throws.
            return new ZmBookmarkEmptyViewBinding((ConstraintLayout) rootView, mlTvEmptyIcon,
                    mlTvEmptyTips, mlTvEmptyTipsDesc);
        }
        // id holds the lookup that failed first. For example, if the icon is found but
        // ml_tv_empty_tips is not, the message names ml_tv_empty_tips and the third lookup never
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
