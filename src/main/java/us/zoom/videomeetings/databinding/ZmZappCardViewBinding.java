/*
 * Binds a chat message card layout that is inflated into an existing parent. The layout carries
 * two parallel sets of card views, one whose ids have a basic prefix and one without, plus an
 * avatar, a status image, a star image, a progress bar, a meta info view and a header stub.
 * inflate attaches the layout to the given parent and binds that parent, so the parent is the
 * root. bind requires all seventeen children and checks them in a fixed order, throwing at the
 * first absent one. None of them is optional.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmZappCardViewBinding implements ViewBinding {

    /**
     * Unlike the chat card bindings, the root here is whatever view was passed to bind, or the
     * parent given to inflate, not a view created from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * Found as a descendant of the root, not cast from the root itself as in the chat card
     * bindings.
     */
    @NonNull
    public final ConstraintLayout basicPanelTextMessage;

    @NonNull
    public final ImageView imgStatus;

    /**
     * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, and this field
     * still refers to the stub, not to the view that replaced it.
     */
    @NonNull
    public final ViewStub messageHeader;

    @NonNull
    public final ConstraintLayout panelTextMessage;

    @NonNull
    public final ProgressBar progressBar1;

    /**
     * The field is typed as CommMsgMetaInfoView, so the view with this id must be of that class or
     * a subclass. Otherwise the cast in bind raises ClassCastException.
     */
    @NonNull
    public final CommMsgMetaInfoView subMsgMetaView;

    @NonNull
    public final TextView zmBasicDescription;

    /**
     * The basic and plain buttons are separate lookups with distinct ids, so both must exist in
     * the layout at the same time. The same holds for each pair of icons, invite texts and names.
     */
    @NonNull
    public final Button zmBasicZappButton;

    @NonNull
    public final ImageView zmBasicZappIcon;

    @NonNull
    public final TextView zmBasicZappInviteText;

    @NonNull
    public final TextView zmBasicZappName;

    @NonNull
    public final ImageView zmMmStarred;

    @NonNull
    public final Button zmZappButton;

    @NonNull
    public final ImageView zmZappIcon;

    @NonNull
    public final TextView zmZappInviteText;

    @NonNull
    public final TextView zmZappName;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private ZmZappCardViewBinding(@NonNull View rootView, @NonNull AvatarView avatarView, @NonNull ConstraintLayout basicPanelTextMessage, @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader, @NonNull ConstraintLayout panelTextMessage, @NonNull ProgressBar progressBar1, @NonNull CommMsgMetaInfoView subMsgMetaView, @NonNull TextView zmBasicDescription, @NonNull Button zmBasicZappButton, @NonNull ImageView zmBasicZappIcon, @NonNull TextView zmBasicZappInviteText, @NonNull TextView zmBasicZappName, @NonNull ImageView zmMmStarred, @NonNull Button zmZappButton, @NonNull ImageView zmZappIcon, @NonNull TextView zmZappInviteText, @NonNull TextView zmZappName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.basicPanelTextMessage = basicPanelTextMessage;
        this.imgStatus = imgStatus;
        this.messageHeader = messageHeader;
        this.panelTextMessage = panelTextMessage;
        this.progressBar1 = progressBar1;
        this.subMsgMetaView = subMsgMetaView;
        this.zmBasicDescription = zmBasicDescription;
        this.zmBasicZappButton = zmBasicZappButton;
        this.zmBasicZappIcon = zmBasicZappIcon;
        this.zmBasicZappInviteText = zmBasicZappInviteText;
        this.zmBasicZappName = zmBasicZappName;
        this.zmMmStarred = zmMmStarred;
        this.zmZappButton = zmZappButton;
        this.zmZappIcon = zmZappIcon;
        this.zmZappInviteText = zmZappInviteText;
        this.zmZappName = zmZappName;
    }

    @NonNull
    public static ZmZappCardViewBinding bind(@NonNull View view) {
        ProgressBar progressBar1;
        // The lookups run from avatarView to zm_zapp_name in the order below. id is updated before
        // each one, so it always holds the id currently being checked.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.basic_panel_textMessage;
            ConstraintLayout basicPanelTextMessage = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (basicPanelTextMessage != null) {
                id = R.id.imgStatus;
                ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgStatus != null) {
                    id = R.id.messageHeader;
                    ViewStub messageHeader = (ViewStub) ViewBindings.findChildViewById(view, id);
                    if (messageHeader != null) {
                        id = R.id.panel_textMessage;
                        ConstraintLayout panelTextMessage = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (panelTextMessage != null) {
                            id = R.id.progressBar1;
                            progressBar1 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar1 != null) {
                                id = R.id.subMsgMetaView;
                                CommMsgMetaInfoView subMsgMetaView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(view, id);
                                if (subMsgMetaView != null) {
                                    id = R.id.zm_basic_description;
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
                                                        id = R.id.zm_mm_starred;
                                                        ImageView zmMmStarred = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (zmMmStarred != null) {
                                                            id = R.id.zm_zapp_button;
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
                                                                            // All seventeen lookups succeeded. view is passed as
                                                                            // the root, so getRoot returns exactly the view
                                                                            // given to bind.
                                                                            return new ZmZappCardViewBinding(view, avatarView, basicPanelTextMessage, imgStatus, messageHeader, panelTextMessage, progressBar1, subMsgMetaView, zmBasicDescription, zmBasicZappButton, zmBasicZappIcon, zmBasicZappInviteText, zmBasicZappName, zmMmStarred, zmZappButton, zmZappIcon, zmZappInviteText, zmZappName);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through zm_basic_zapp_name exists but zm_mm_starred does not, id
        // holds zm_mm_starred's id when the nested ifs fall through. The four plain views after it
        // are never searched, and the message names zm_mm_starred.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmZappCardViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null viewGroup is rejected before inflating, with a NullPointerException whose message
        // is "parent".
        if (viewGroup != null) {
            // Attaching during inflation puts the layout's views into viewGroup. viewGroup, not
            // the returned view, is then bound and becomes the root.
            layoutInflater.inflate(R.layout.zm_zapp_card_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
