/*
 * Binds a breakout-room list item layout, a LinearLayout root with an ImageView, a
 * ZMCommonTextView and an inner LinearLayout, to typed fields. inflate creates the item view,
 * optionally adds it to a parent, and passes it to bind. bind resolves the three children in order
 * and throws on the first missing one. zmBoRoomView is found with ViewBindings.findChildViewById,
 * which searches only below the root, so it is a descendant distinct from rootView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmBoRoomItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imUserSelect;

    @NonNull
    public final ZMCommonTextView txBoName;

    @NonNull
    public final LinearLayout zmBoRoomView;

    @NonNull
    public static ZmBoRoomItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with no parent leaves the item without parent-generated LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBoRoomItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the inflater return the item root itself. The parent is used only to
        // generate LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.zm_bo_room_item, viewGroup, false);
        // attachToParent=true requires a non-null viewGroup, since the view is added here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The private constructor means only bind builds instances, after all three lookups have
     * succeeded.
     */
    private ZmBoRoomItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ZMCommonTextView commonTextView, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.imUserSelect = imageView;
        this.txBoName = commonTextView;
        this.zmBoRoomView = linearLayout2;
    }

    @NonNull
    public static ZmBoRoomItemBinding bind(@NonNull View view) {
        // id is updated before every lookup, so the throw below reports the first missing view.
        // For example, if txBoName is absent, the message ends with the resource name of
        // R.id.txBoName.
        int id = R.id.imUserSelect;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.txBoName;
            ZMCommonTextView commonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (commonTextView != null) {
                id = R.id.zmBoRoomView;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    // The root is cast to LinearLayout only after the three lookups succeed.
                    // Another root type throws ClassCastException here.
                    return new ZmBoRoomItemBinding((LinearLayout) view, imageView, commonTextView, linearLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
