/*
 * Binds the basic chat card layout: a ConstraintLayout root with a description, a button, an icon,
 * an invite text and a name. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and pass the inflated root to bind. bind casts the root and then looks up
 * the five children in a fixed order, stopping at the first one that is absent. The root is stored
 * twice, as rootView and as basicPanelTextMessage, so both fields reach the same view.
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

public final class ZmZappCardConfChatBasicBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout basicPanelTextMessage;

    @NonNull
    public final TextView zmBasicDescription;

    @NonNull
    public final Button zmBasicZappButton;

    @NonNull
    public final ImageView zmBasicZappIcon;

    @NonNull
    public final TextView zmBasicZappInviteText;

    @NonNull
    public final TextView zmBasicZappName;

    @NonNull
    public static ZmZappCardConfChatBasicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload for a detached card: it uses a null parent and does not attach. The
        // caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmZappCardConfChatBasicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_zapp_card_conf_chat_basic, viewGroup, false);
        if (attachToParent) {
            // Adding the root here, after inflating with attachToRoot false, has the same end
            // result as attaching during inflation. It also lets inflate keep returning the card's
            // own root.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmZappCardConfChatBasicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout basicPanelTextMessage, @NonNull TextView zmBasicDescription, @NonNull Button zmBasicZappButton, @NonNull ImageView zmBasicZappIcon, @NonNull TextView zmBasicZappInviteText, @NonNull TextView zmBasicZappName) {
        this.rootView = rootView;
        this.basicPanelTextMessage = basicPanelTextMessage;
        this.zmBasicDescription = zmBasicDescription;
        this.zmBasicZappButton = zmBasicZappButton;
        this.zmBasicZappIcon = zmBasicZappIcon;
        this.zmBasicZappInviteText = zmBasicZappInviteText;
        this.zmBasicZappName = zmBasicZappName;
    }

    @NonNull
    public static ZmZappCardConfChatBasicBinding bind(@NonNull View view) {
        // The root must itself be a ConstraintLayout. It is cast, not searched for, so no id check
        // applies to it.
        ConstraintLayout basicPanelTextMessage = (ConstraintLayout) view;
        // id always holds the id of the last lookup attempted. That is what lets the single throw
        // at the end name the missing view.
        int id = R.id.zm_basic_description;
        TextView zmBasicDescription = (TextView) ViewBindings.findChildViewById(view, id);
        if (zmBasicDescription != null) {
            id = R.id.zm_basic_zapp_button;
            Button zmBasicZappButton = (Button) ViewBindings.findChildViewById(view, id);
            if (zmBasicZappButton != null) {
                id = R.id.zm_basic_zapp_icon;
                ImageView zmBasicZappIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (zmBasicZappIcon != null) {
                    id = R.id.zm_basic_zapp_invite_text;
                    TextView zmBasicZappInviteText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (zmBasicZappInviteText != null) {
                        id = R.id.zm_basic_zapp_name;
                        TextView zmBasicZappName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (zmBasicZappName != null) {
                            // Reached only when all five lookups found their views.
                            return new ZmZappCardConfChatBasicBinding(basicPanelTextMessage, basicPanelTextMessage, zmBasicDescription, zmBasicZappButton, zmBasicZappIcon, zmBasicZappInviteText, zmBasicZappName);
                        }
                    }
                }
            }
        }
        // Example: if the description, button and icon are found but zm_basic_zapp_invite_text is
        // not, id still holds that id when the nested ifs fall through. The message then ends with
        // its resource name, and zm_basic_zapp_name is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
