/*
 * Holds typed references for the sent-message list item and builds them from an inflated
 * ConstraintLayout root. inflate creates the layout unattached, optionally appends it to a parent,
 * and hands the root to bind. bind looks up each required child by resource id in a fixed order
 * and stops at the first one it cannot find. In that case it throws, naming that id. Only when
 * every lookup succeeds does it call the private constructor. The root fills two of the sixteen
 * fields, rootView and layout_2, so those two fields point at one object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmItemViewSentMessageBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same ConstraintLayout instance that bind stores in layout_2.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView checkImageView;

    @NonNull
    public final CommonEmojiTextView contentTextview;

    @NonNull
    public final TextView datetimeTextview;

    @NonNull
    public final TextView editedTextview;

    @NonNull
    public final ImageView fileImageview;

    @NonNull
    public final TextView fileTextview;

    @NonNull
    public final ImageView imgE2EFlag;

    /**
     * Never looked up by id: bind casts the root view and passes it in. Changes made through this
     * field therefore apply to the item's root.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final ImageButton menuImageButton;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final CommonEmojiTextView replytoTextview;

    @NonNull
    public final RelativeLayout rvAvatarLayout;

    @NonNull
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;

    @NonNull
    public final ImageView uncheckImageView;

    @NonNull
    public static ZmItemViewSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmItemViewSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to inflate. Adding the view by hand below keeps the
        // return value equal to the item root, since inflating with attach set to true would
        // return the parent. A true flag with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.zm_item_view_sent_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, and only after every lookup has returned non-null. So no field of a
     * built instance is null.
     */
    private ZmItemViewSentMessageBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull AvatarView avatarView,
         @NonNull ImageView checkImageView,
         @NonNull CommonEmojiTextView contentTextview,
         @NonNull TextView datetimeTextview,
         @NonNull TextView editedTextview,
         @NonNull ImageView fileImageview,
         @NonNull TextView fileTextview,
         @NonNull ImageView imgE2EFlag,
         @NonNull ConstraintLayout layout_2,
         @NonNull ImageButton menuImageButton,
         @NonNull CircularProgressIndicator progressIndicator,
         @NonNull CommonEmojiTextView replytoTextview,
         @NonNull RelativeLayout rvAvatarLayout,
         @NonNull ZmSessionBriefInfoTitleView sessionListItemTitleView,
         @NonNull ImageView uncheckImageView
    ) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.checkImageView = checkImageView;
        this.contentTextview = contentTextview;
        this.datetimeTextview = datetimeTextview;
        this.editedTextview = editedTextview;
        this.fileImageview = fileImageview;
        this.fileTextview = fileTextview;
        this.imgE2EFlag = imgE2EFlag;
        this.layout_2 = layout_2;
        this.menuImageButton = menuImageButton;
        this.progressIndicator = progressIndicator;
        this.replytoTextview = replytoTextview;
        this.rvAvatarLayout = rvAvatarLayout;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.uncheckImageView = uncheckImageView;
    }

    @NonNull
    public static ZmItemViewSentMessageBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress. When any lookup returns null,
        // control drops to the throw at the end with id still naming that view. For example, if
        // avatar_view is found but check_image_view is not, the exception reports
        // check_image_view.
        int id = R.id.avatar_view;
        // findChildViewById searches rootView's descendants, not rootView itself, and returns null
        // when none carries the id. The cast then assumes the layout declares a view of the
        // matching class there, or it throws ClassCastException.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.check_image_view;
            ImageView checkImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkImageView != null) {
                id = R.id.content_textview;
                CommonEmojiTextView contentTextview = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                if (contentTextview != null) {
                    id = R.id.datetime_textview;
                    TextView datetimeTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (datetimeTextview != null) {
                        id = R.id.edited_textview;
                        TextView editedTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (editedTextview != null) {
                            id = R.id.file_imageview;
                            ImageView fileImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (fileImageview != null) {
                                id = R.id.file_textview;
                                TextView fileTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (fileTextview != null) {
                                    id = R.id.imgE2EFlag;
                                    ImageView imgE2EFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imgE2EFlag != null) {
                                        // The root view itself doubles as the layout_2 binding.
                                        ConstraintLayout layout2 = (ConstraintLayout) rootView;
                                        // The cast of the root to layout2 above takes no null
                                        // check and does not update id. A wrong root type throws
                                        // ClassCastException there instead of reaching the
                                        // missing-view message.
                                        id = R.id.menu_image_button;
                                        ImageButton menuImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                        if (menuImageButton != null) {
                                            id = R.id.progress_indicator;
                                            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                                            if (progressIndicator != null) {
                                                id = R.id.replyto_textview;
                                                CommonEmojiTextView replytoTextview = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (replytoTextview != null) {
                                                    id = R.id.rvAvatarLayout;
                                                    RelativeLayout rvAvatarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (rvAvatarLayout != null) {
                                                        id = R.id.sessionListItemTitleView;
                                                        ZmSessionBriefInfoTitleView sessionListItemTitleView = (ZmSessionBriefInfoTitleView) ViewBindings.findChildViewById(rootView, id);
                                                        if (sessionListItemTitleView != null) {
                                                            id = R.id.uncheck_image_view;
                                                            ImageView uncheckImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (uncheckImageView != null) {
                                                                // layout2 is passed twice, once for rootView and
                                                                // once for layout_2. Arguments must follow the
                                                                // constructor's parameter order exactly: several
                                                                // neighbours share a type, such as the ImageViews
                                                                // and TextViews, so a swap would still compile but
                                                                // bind the wrong views.
                                                                return new ZmItemViewSentMessageBinding(
                                                                    layout2,
                                                                    avatarView,
                                                                    checkImageView,
                                                                    contentTextview,
                                                                    datetimeTextview,
                                                                    editedTextview,
                                                                    fileImageview,
                                                                    fileTextview,
                                                                    imgE2EFlag,
                                                                    layout2,
                                                                    menuImageButton,
                                                                    progressIndicator,
                                                                    replytoTextview,
                                                                    rvAvatarLayout,
                                                                    sessionListItemTitleView,
                                                                    uncheckImageView
                                                                );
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

        // Reached only after a failed lookup. getResourceName turns the numeric id into its full
        // package:type/entry name for the message. It throws Resources.NotFoundException itself if
        // the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
