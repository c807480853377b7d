/*
 * Gives typed access to the views of one list-item layout, either by inflating that layout or by
 * binding a view that is already inflated. Both inflate overloads end in bind. bind checks each
 * required child by ID in a fixed order and throws a NullPointerException that names the first one
 * missing. All fields are final and set once in the private constructor, so a binding shows the
 * view tree as it stood when bind ran.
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

public final class ZmMmSelectAddNewContactItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout addExternalUserLayout;

    public final TextView addExternalUserTxt;

    public final TextView inviteAsANewMemberTxt;

    public final ImageView newExternalImage;

    public final ConstraintLayout noEmailFoundLayout;

    public final TextView txtHolder;

    /**
     * Passes no parent, so the root's layout_ attributes have no container to build LayoutParams
     * from and are dropped.
     */
    public static ZmMmSelectAddNewContactItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSelectAddNewContactItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets matching LayoutParams. attachToRoot is always
        // false, and attaching is done by hand below, so the inflated root, not the parent,
        // reaches bind. viewGroup must be non-null whenever attachToParent is true, because
        // addView is called on it.
        View view = layoutInflater.inflate(R.layout.zm_mm_select_add_new_contact_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSelectAddNewContactItemBinding(ConstraintLayout rootView, ConstraintLayout addExternalUserLayout, TextView addExternalUserTxt, TextView inviteAsANewMemberTxt, ImageView newExternalImage, ConstraintLayout noEmailFoundLayout, TextView txtHolder) {
        this.rootView = rootView;
        this.addExternalUserLayout = addExternalUserLayout;
        this.addExternalUserTxt = addExternalUserTxt;
        this.inviteAsANewMemberTxt = inviteAsANewMemberTxt;
        this.newExternalImage = newExternalImage;
        this.noEmailFoundLayout = noEmailFoundLayout;
        this.txtHolder = txtHolder;
    }

    /**
     * Each step sets id before its lookup. When a check fails, id still holds the ID that was not
     * found, and the code after the nested ifs reports it. A view of the wrong class under a
     * matching ID fails its cast with ClassCastException instead.
     */
    public static ZmMmSelectAddNewContactItemBinding bind(View rootView) {
        ConstraintLayout noEmailFoundLayout;
        int id = R.id.add_external_user_layout;
        ConstraintLayout addExternalUserLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (addExternalUserLayout != null) {
            id = R.id.add_external_user_txt;
            TextView addExternalUserTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addExternalUserTxt != null) {
                id = R.id.invite_as_a_new_member_txt;
                TextView inviteAsANewMemberTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (inviteAsANewMemberTxt != null) {
                    id = R.id.new_external_image;
                    ImageView newExternalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (newExternalImage != null) {
                        // No child lookup happens here, because this layout is the root view
                        // itself. noEmailFoundLayout and getRoot therefore return the same object,
                        // and id is not changed for this step.
                        noEmailFoundLayout = (ConstraintLayout) rootView;
                        id = R.id.txt_holder;
                        TextView txtHolder = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtHolder != null) {
                            return new ZmMmSelectAddNewContactItemBinding((ConstraintLayout) rootView, addExternalUserLayout, addExternalUserTxt, inviteAsANewMemberTxt, newExternalImage, noEmailFoundLayout, txtHolder);
                        }
                    }
                }
            }
        }
        // Turns the integer ID into its full resource name for the message. If the ID is unknown
        // to these Resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
