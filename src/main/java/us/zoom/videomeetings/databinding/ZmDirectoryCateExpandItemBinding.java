/*
 * Binds the zm_directory_cate_expand_item layout to typed fields. inflate creates the view tree
 * and passes its root to bind. bind resolves six child views by ID, uses the root itself as
 * rlGroup, and builds the binding through the private constructor. Lookups run in a fixed order
 * and stop at the first missing view, which is reported in a NullPointerException; a binding that
 * is returned holds a non-null reference in every field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmDirectoryCateExpandItemBinding implements ViewBinding {
    public final ImageView btnRefresh;
    public final LinearLayout contactCountLayout;
    public final ImageView imgCateExpand;
    /**
     * Points to the same RelativeLayout object as rootView, because bind passes the root for both
     * arguments.
     */
    public final RelativeLayout rlGroup;
    private final RelativeLayout rootView;
    public final ZMSimpleEmojiTextView txtCateName;
    public final TextView txtCount;
    public final TextView txtUnreadCount;

    public static ZmDirectoryCateExpandItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the parent only provides layout parameters, and
     * attachment happens afterwards through addView. A true attachToParent with a null parent
     * throws at that call.
     */
    public static ZmDirectoryCateExpandItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.zm_directory_cate_expand_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmDirectoryCateExpandItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh, @NonNull LinearLayout contactCountLayout, @NonNull ImageView imgCateExpand, @NonNull RelativeLayout rlGroup, @NonNull ZMSimpleEmojiTextView txtCateName, @NonNull TextView txtCount, @NonNull TextView txtUnreadCount) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.contactCountLayout = contactCountLayout;
        this.imgCateExpand = imgCateExpand;
        this.rlGroup = rlGroup;
        this.txtCateName = txtCateName;
        this.txtCount = txtCount;
        this.txtUnreadCount = txtUnreadCount;
    }

    @NonNull
    public static ZmDirectoryCateExpandItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the throw at the end reports the
        // first view that was not found. For example, if btnRefresh is found but
        // contactCountLayout is not, the message names contactCountLayout.
        int id = R.id.btnRefresh;
        ImageView btnRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnRefresh != null) {
            id = R.id.contactCountLayout;
            LinearLayout contactCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactCountLayout != null) {
                id = R.id.imgCateExpand;
                ImageView imgCateExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgCateExpand != null) {
                    // rlGroup comes from casting the root instead of from a lookup, because
                    // findChildViewById searches only the root's children and would not return the
                    // root itself. A root that is not a RelativeLayout fails here with a
                    // ClassCastException.
                    RelativeLayout rlGroup = (RelativeLayout) rootView;
                    id = R.id.txtCateName;
                    ZMSimpleEmojiTextView txtCateName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtCateName != null) {
                        id = R.id.txtCount;
                        TextView txtCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtCount != null) {
                            id = R.id.txtUnreadCount;
                            TextView txtUnreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtUnreadCount != null) {
                                // rlGroup is passed twice: once as the root and once for the
                                // rlGroup field.
                                return new ZmDirectoryCateExpandItemBinding(rlGroup, btnRefresh, contactCountLayout, imgCateExpand, rlGroup, txtCateName, txtCount, txtUnreadCount);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the integer held in id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
