/*
 * Binds the views of the layout zm_pbx_sms_schedule_msg_list_item to typed, final fields. inflate
 * builds the view tree and hands its root to bind; callers with an inflated root can call bind
 * directly. bind looks up fourteen child views by ID in a fixed order and builds the instance only
 * when all are found. The root ConstraintLayout is stored twice, as the private rootView returned
 * by getRoot and as the public layout_2.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * succeeds, so each public field refers to a view inside the one tree passed to bind.
 */
public final class ZmPbxSmsScheduleMsgListItemBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    /**
     * Typed as plain View, and bind applies no cast to it, so any view type carrying the
     * dividerLine ID is accepted.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final IMPresenceStateView imgPresence;
    /**
     * Not a looked-up child: bind assigns the root view itself here, so layout_2 and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout layout_2;


    @NonNull
    public final RelativeLayout layoutAvatar;
    @NonNull
    public final LinearLayout layoutImage;
    @NonNull
    public final ImageButton showDialog;
    @NonNull
    public final TextView tvBrief;

    @NonNull
    public final TextView tvErrorInfo;

    @NonNull
    public final CommonEmojiTextView tvExtraInfo;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvOwner;

    @NonNull
    public final TextView tvTeamLabel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYourTime;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * layout22 and rootView2 receive the same object from bind; they are separate parameters only
     * because both fields are filled.
     */
    private ZmPbxSmsScheduleMsgListItemBinding(@NonNull ConstraintLayout rootView2, @NonNull AvatarView avatarView2, @NonNull View dividerLine2, @NonNull IMPresenceStateView imgPresence2, @NonNull ConstraintLayout layout22, @NonNull RelativeLayout layoutAvatar2, @NonNull LinearLayout layoutImage2, @NonNull ImageButton showDialog2, @NonNull TextView tvBrief2, @NonNull TextView tvErrorInfo2, @NonNull CommonEmojiTextView tvExtraInfo2, @NonNull TextView tvImage2, @NonNull TextView tvOwner2, @NonNull TextView tvTeamLabel2, @NonNull TextView tvTitle2, @NonNull TextView tvYourTime2) {
        this.rootView = rootView2;
        this.avatarView = avatarView2;
        this.dividerLine = dividerLine2;
        this.imgPresence = imgPresence2;
        this.layout_2 = layout22;
        this.layoutAvatar = layoutAvatar2;
        this.layoutImage = layoutImage2;
        this.showDialog = showDialog2;
        this.tvBrief = tvBrief2;
        this.tvErrorInfo = tvErrorInfo2;
        this.tvExtraInfo = tvExtraInfo2;
        this.tvImage = tvImage2;
        this.tvOwner = tvOwner2;
        this.tvTeamLabel = tvTeamLabel2;
        this.tvTitle = tvTitle2;
        this.tvYourTime = tvYourTime2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as layout_2.
        return this.rootView;
    }

    @NonNull
    public static ZmPbxSmsScheduleMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: no parent layout parameters, and the root is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly.
     */
    @NonNull
    public static ZmPbxSmsScheduleMsgListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the return value is the inflated root, not parent;
        // attaching, if requested, follows as a separate step.
        View root = inflater.inflate(R.layout.zm_pbx_sms_schedule_msg_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxSmsScheduleMsgListItemBinding bind(@NonNull View rootView2) {
        // id is updated before each lookup so that, if one returns null, the throw at the end
        // reports that ID; for example, a layout without tv_owner reaches the throw with id equal
        // to R.id.tv_owner.
        int id = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(rootView2, id);
        if (avatarView2 != null) {
            id = R.id.dividerLine;
            // No cast, unlike the other lookups, so this one can fail only by being absent.
            View dividerLine2 = ViewBindings.findChildViewById(rootView2, id);
            if (dividerLine2 != null) {
                id = R.id.imgPresence;
                IMPresenceStateView imgPresence2 = (IMPresenceStateView) ViewBindings.findChildViewById(rootView2, id);
                if (imgPresence2 != null) {
                    // The root is cast here, between the third and fourth lookups, so a root that
                    // is not a ConstraintLayout throws ClassCastException after avatarView,
                    // dividerLine and imgPresence were found but before the remaining IDs are
                    // checked.
                    ConstraintLayout layout22 = (ConstraintLayout) rootView2;
                    id = R.id.layoutAvatar;
                    RelativeLayout layoutAvatar2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (layoutAvatar2 != null) {
                        id = R.id.layout_image;
                        LinearLayout layoutImage2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (layoutImage2 != null) {
                            id = R.id.showDialog;
                            ImageButton showDialog2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                            if (showDialog2 != null) {
                                id = R.id.tv_brief;
                                TextView tvBrief2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (tvBrief2 != null) {
                                    id = R.id.tv_error_info;
                                    TextView tvErrorInfo2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (tvErrorInfo2 != null) {
                                        id = R.id.tv_extra_info;
                                        CommonEmojiTextView tvExtraInfo2 = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (tvExtraInfo2 != null) {
                                            id = R.id.tv_image;
                                            TextView tvImage2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (tvImage2 != null) {
                                                id = R.id.tv_owner;
                                                TextView tvOwner2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (tvOwner2 != null) {
                                                    id = R.id.tv_team_label;
                                                    TextView tvTeamLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (tvTeamLabel2 != null) {
                                                        id = R.id.tv_title;
                                                        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (tvTitle2 != null) {
                                                            id = R.id.tv_your_time;
                                                            TextView tvYourTime2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (tvYourTime2 != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null; rootView2 is cast again for the root
                                                                // field, and arguments must follow the constructor's
                                                                // parameter order.
                                                                return new ZmPbxSmsScheduleMsgListItemBinding((ConstraintLayout) rootView2, avatarView2, dividerLine2, imgPresence2, layout22, layoutAvatar2, layoutImage2, showDialog2, tvBrief2, tvErrorInfo2, tvExtraInfo2, tvImage2, tvOwner2, tvTeamLabel2, tvTitle2, tvYourTime2);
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
        // Reached only after a failed lookup; getResourceName turns the integer ID into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
