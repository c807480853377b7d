/*
 * Binds the zm_directory_contact_request_item layout to typed fields. inflate creates the view
 * tree and passes its root to bind. bind finds five child views by ID, reuses the root as rlGroup,
 * and constructs the binding. The first child that cannot be found stops the lookups and is named
 * in a NullPointerException, so a returned binding has no null fields.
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

public final class ZmDirectoryContactRequestItemBinding implements ViewBinding {
    public final LinearLayout contactCountLayout;
    public final ImageView dot;
    public final ImageView imgCateExpand;
    /**
     * Holds the same object as rootView; bind passes the root for both arguments.
     */
    public final RelativeLayout rlGroup;
    private final RelativeLayout rootView;
    public final ZMSimpleEmojiTextView txtCateName;
    public final TextView txtCount;

    public static ZmDirectoryContactRequestItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation. Attachment is done
     * separately through addView, which requires a non-null parent when attachToParent is true.
     */
    public static ZmDirectoryContactRequestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.zm_directory_contact_request_item, parent, false);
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

    private ZmDirectoryContactRequestItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contactCountLayout, @NonNull ImageView dot, @NonNull ImageView imgCateExpand, @NonNull RelativeLayout rlGroup, @NonNull ZMSimpleEmojiTextView txtCateName, @NonNull TextView txtCount) {
        this.rootView = rootView;
        this.contactCountLayout = contactCountLayout;
        this.dot = dot;
        this.imgCateExpand = imgCateExpand;
        this.rlGroup = rlGroup;
        this.txtCateName = txtCateName;
        this.txtCount = txtCount;
    }

    @NonNull
    public static ZmDirectoryContactRequestItemBinding bind(@NonNull View rootView) {
        // Lookups run in this order: contactCountLayout, dot, imgCateExpand, txtCateName,
        // txtCount. id is reassigned before each one, so if dot is missing the throw names dot and
        // the remaining three are never searched.
        int id = R.id.contactCountLayout;
        LinearLayout contactCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contactCountLayout != null) {
            id = R.id.dot;
            ImageView dot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dot != null) {
                id = R.id.imgCateExpand;
                ImageView imgCateExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgCateExpand != null) {
                    // The root is cast here rather than looked up, since findChildViewById
                    // searches only under the root. A root of another type fails with a
                    // ClassCastException before txtCateName is searched.
                    RelativeLayout rlGroup = (RelativeLayout) rootView;
                    id = R.id.txtCateName;
                    ZMSimpleEmojiTextView txtCateName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtCateName != null) {
                        id = R.id.txtCount;
                        TextView txtCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtCount != null) {
                            return new ZmDirectoryContactRequestItemBinding(rlGroup, contactCountLayout, dot, imgCateExpand, rlGroup, txtCateName, txtCount);
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup. id still holds that lookup's ID, which
        // getResourceName turns into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
