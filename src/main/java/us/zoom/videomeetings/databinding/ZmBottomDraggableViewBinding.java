/*
 * Binds the R.layout.zm_bottom_draggable_view layout. Under a LinearLayout root it holds three
 * FrameLayout containers, a pull-bar ImageView, a close ImageView and a right-hand TextView.
 * inflate builds the tree and bind resolves the six children by id, one at a time, before calling
 * the private constructor. The containers are exposed as plain FrameLayout fields, so callers can
 * add their own content into them. If any child is missing or the root is not a LinearLayout,
 * binding throws and no holder is created.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBottomDraggableViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ImageView pullBar;

    @NonNull
    public final FrameLayout pullBarContainer;

    @NonNull
    public final ImageView topbarCloseBtn;

    @NonNull
    public final FrameLayout topbarContainer;

    @NonNull
    public final TextView topbarRightButton;

    @NonNull
    public static ZmBottomDraggableViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the returned root is detached and has
        // no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmBottomDraggableViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so it always returns the new root for
        // bind; parent is used only to build layout params.
        View root = inflater.inflate(R.layout.zm_bottom_draggable_view, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmBottomDraggableViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull ImageView pullBar,
            @NonNull FrameLayout pullBarContainer, @NonNull ImageView topbarCloseBtn,
            @NonNull FrameLayout topbarContainer, @NonNull TextView topbarRightButton) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.pullBar = pullBar;
        this.pullBarContainer = pullBarContainer;
        this.topbarCloseBtn = topbarCloseBtn;
        this.topbarContainer = topbarContainer;
        this.topbarRightButton = topbarRightButton;
    }

    @NonNull
    public static ZmBottomDraggableViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            id = R.id.contentContainer;
            // findChildViewById is generic, so its result is cast to FrameLayout on assignment; a
            // different view type under this id throws ClassCastException before the null check.
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.pullBar;
            ImageView pullBar = ViewBindings.findChildViewById(rootView, id);
            if (pullBar == null) {
                break missingId;
            }

            id = R.id.pullBarContainer;
            FrameLayout pullBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (pullBarContainer == null) {
                break missingId;
            }

            id = R.id.topbarCloseBtn;
            ImageView topbarCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (topbarCloseBtn == null) {
                break missingId;
            }

            id = R.id.topbarContainer;
            FrameLayout topbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topbarContainer == null) {
                break missingId;
            }

            id = R.id.topbarRightButton;
            TextView topbarRightButton = ViewBindings.findChildViewById(rootView, id);
            if (topbarRightButton == null) {
                break missingId;
            }

            // Built only after all six lookups succeed; a root that is not a LinearLayout throws
            // at this cast.
            return new ZmBottomDraggableViewBinding((LinearLayout) rootView, contentContainer,
                    pullBar, pullBarContainer, topbarCloseBtn, topbarContainer, topbarRightButton);
        }
        // id keeps the first id whose lookup failed. For example, if pullBar is found but
        // pullBarContainer is not, the message names pullBarContainer and the last three lookups
        // are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
