/*
 * Holds typed references to the icon and the four text views of a chat-list action row whose root
 * is a linear layout. inflate builds the row from its layout resource and defers to bind. bind
 * finds each child by ID, casts the root, and passes everything to the private constructor. The
 * fields are final, so the binding cannot be changed after construction. If a child is missing,
 * bind throws, and the message names the first missing ID in lookup order.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmChatsListActionItemBinding implements ViewBinding {

    @NonNull
    public final ImageView imgIcon;

    /**
     * Exposed only through getRoot; bind sets it to the same view it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtLabel2;

    @NonNull
    public final TextView txtLabel3;

    @NonNull
    public static ZmMmChatsListActionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a detached row without parent layout params; callers that need the row inside a
        // container must add it themselves.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListActionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup while keeping attachment false lets the inflater build the root's
        // layout params from that parent, yet still returns the row's own root to bind.
        View view = layoutInflater.inflate(R.layout.zm_mm_chats_list_action_item, viewGroup, false);
        if (z) {
            // Attachment happens only after inflation and before binding; with z true, viewGroup
            // must not be null.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatsListActionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView txtDesc, @NonNull TextView txtLabel, @NonNull TextView txtLabel2, @NonNull TextView txtLabel3) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtDesc = txtDesc;
        this.txtLabel = txtLabel;
        this.txtLabel2 = txtLabel2;
        this.txtLabel3 = txtLabel3;
    }

    @NonNull
    public static ZmMmChatsListActionItemBinding bind(@NonNull View view) {
        int id;
        // Five lookups run in the order imgIcon, txtDesc, txtLabel, txtLabel2, txtLabel3, each
        // nested in the previous success, so no later view is searched once one is missing.
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imgIcon != null) {
            TextView txtDesc = (TextView) ViewBindings.findChildViewById(view, R.id.txtDesc);
            if (txtDesc != null) {
                TextView txtLabel = (TextView) ViewBindings.findChildViewById(view, R.id.txtLabel);
                if (txtLabel != null) {
                    TextView txtLabel2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtLabel2);
                    if (txtLabel2 != null) {
                        TextView txtLabel3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtLabel3);
                        if (txtLabel3 != null) {
                            // The root is cast only after all five children are found, so a wrong
                            // root type surfaces as a ClassCastException, not as a missing-view
                            // error.
                            return new ZmMmChatsListActionItemBinding((LinearLayout) view, imgIcon, txtDesc, txtLabel, txtLabel2, txtLabel3);
                        }
                        id = R.id.txtLabel3;
                    } else {
                        id = R.id.txtLabel2;
                    }
                } else {
                    id = R.id.txtLabel;
                }
            } else {
                id = R.id.txtDesc;
            }
        } else {
            id = R.id.imgIcon;
        }
        // With imgIcon present but txtDesc absent, id is set to R.id.txtDesc and the message ends
        // in id/txtDesc, whatever the state of the three labels.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
