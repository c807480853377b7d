/*
 * Binds the chat card layout: a ConstraintLayout root holding a button, an icon, an invite text
 * and a name. inflate optionally adds the inflated root to the parent and then calls bind on it.
 * bind casts the root and checks the four children in order. It keeps the root as both rootView
 * and panelZappMessage, so either field reaches the same view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmZappCardConfChatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout panelZappMessage;

    @NonNull
    public final Button zmZappButton;

    @NonNull
    public final ImageView zmZappIcon;

    @NonNull
    public final TextView zmZappInviteText;

    @NonNull
    public final TextView zmZappName;

    @NonNull
    public static ZmZappCardConfChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached form: the card is inflated with no parent and is not added anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmZappCardConfChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the card's own root. If attaching is
        // requested, addView just below does it.
        View root = layoutInflater.inflate(R.layout.zm_zapp_card_conf_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmZappCardConfChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panelZappMessage, @NonNull Button zmZappButton, @NonNull ImageView zmZappIcon, @NonNull TextView zmZappInviteText, @NonNull TextView zmZappName) {
        this.rootView = rootView;
        this.panelZappMessage = panelZappMessage;
        this.zmZappButton = zmZappButton;
        this.zmZappIcon = zmZappIcon;
        this.zmZappInviteText = zmZappInviteText;
        this.zmZappName = zmZappName;
    }

    @NonNull
    public static ZmZappCardConfChatBinding bind(@NonNull View view) {
        ConstraintLayout panelZappMessage = (ConstraintLayout) view;
        // Each step overwrites id before its lookup, so on failure id names the first view not
        // found.
        int id = R.id.zm_zapp_button;
        Button zmZappButton = (Button) ViewBindings.findChildViewById(view, id);
        if (zmZappButton != null) {
            id = R.id.zm_zapp_icon;
            ImageView zmZappIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (zmZappIcon != null) {
                id = R.id.zm_zapp_invite_text;
                TextView zmZappInviteText = (TextView) ViewBindings.findChildViewById(view, id);
                if (zmZappInviteText != null) {
                    id = R.id.zm_zapp_name;
                    TextView zmZappName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (zmZappName != null) {
                        return new ZmZappCardConfChatBinding(panelZappMessage, panelZappMessage, zmZappButton, zmZappIcon, zmZappInviteText, zmZappName);
                    }
                }
            }
        }
        // For example, with the button present but zm_zapp_icon absent, the chain stops at the
        // icon. The invite text and name are never looked up, and the message reports the icon's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
