/*
 * Binds the zm_share_invite_link_dialog_header layout, a LinearLayout root with two required text
 * views, to typed fields. bind checks the subtitle before the title.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmShareInviteLinkDialogHeaderBinding implements ViewBinding {

    public final TextView shareInviteLinkDialogSubTitle;

    public final TextView shareInviteLinkDialogTitle;
    /**
     * The LinearLayout passed to bind, exposed through getRoot.
     */
    private final LinearLayout rootView;

    public static ZmShareInviteLinkDialogHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup throws NullPointerException at addView. Otherwise
     * the parent only guides the root's layout parameters.
     */
    public static ZmShareInviteLinkDialogHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_share_invite_link_dialog_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmShareInviteLinkDialogHeaderBinding(LinearLayout rootView, TextView shareInviteLinkDialogSubTitle, TextView shareInviteLinkDialogTitle) {
        this.rootView = rootView;
        this.shareInviteLinkDialogSubTitle = shareInviteLinkDialogSubTitle;
        this.shareInviteLinkDialogTitle = shareInviteLinkDialogTitle;
    }

    /**
     * If the subtitle is missing, the title is never looked up, so only
     * share_invite_link_dialog_sub_title is named. If only the title is missing, missingId holds
     * the title's ID. A root that is not a LinearLayout throws ClassCastException at construction.
     */
    public static ZmShareInviteLinkDialogHeaderBinding bind(View view) {
        int missingId;
        TextView shareInviteLinkDialogSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.share_invite_link_dialog_sub_title);
        if (shareInviteLinkDialogSubTitle != null) {
            TextView shareInviteLinkDialogTitle = (TextView) ViewBindings.findChildViewById(view, R.id.share_invite_link_dialog_title);
            if (shareInviteLinkDialogTitle != null) {
                return new ZmShareInviteLinkDialogHeaderBinding((LinearLayout) view, shareInviteLinkDialogSubTitle, shareInviteLinkDialogTitle);
            }
            missingId = R.id.share_invite_link_dialog_title;
        } else {
            missingId = R.id.share_invite_link_dialog_sub_title;
        }
        // getResourceName gives the readable name of whichever ID was recorded in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
