/*
 * Gives typed access to the views of a draft list item whose root is a ConstraintLayout. inflate
 * builds the tree from the layout resource and hands its root to bind. bind finds each child by id
 * in field order, throws with the name of the first id it cannot find, and only with a complete
 * set calls the private constructor. Each field of a returned instance is therefore non-null.
 * layout2 is not a child at all but the root itself, so layout2 and getRoot refer to one view.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ZmMmDraftItemViewBinding implements ViewBinding {

    /**
     * bind casts the view it receives to ConstraintLayout, so the layout's root must be that class
     * or a subclass.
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
     * The same object as rootView; bind assigns the cast root here instead of searching for a
     * child.
     */
    @NonNull
    public final ConstraintLayout layout2;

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

    /**
     * Copies each argument into its field unchecked, since bind has already rejected missing
     * views.
     */
    private ZmMmDraftItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatarView, @NonNull ImageView checkImageView,
            @NonNull CommonEmojiTextView contentTextview, @NonNull TextView datetimeTextview,
            @NonNull TextView editedTextview, @NonNull ImageView fileImageview,
            @NonNull TextView fileTextview, @NonNull ImageView imgE2EFlag,
            @NonNull ConstraintLayout layout2, @NonNull ImageButton menuImageButton,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull CommonEmojiTextView replytoTextview, @NonNull RelativeLayout rvAvatarLayout,
            @NonNull ZmSessionBriefInfoTitleView sessionListItemTitleView,
            @NonNull ImageView uncheckImageView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.checkImageView = checkImageView;
        this.contentTextview = contentTextview;
        this.datetimeTextview = datetimeTextview;
        this.editedTextview = editedTextview;
        this.fileImageview = fileImageview;
        this.fileTextview = fileTextview;
        this.imgE2EFlag = imgE2EFlag;
        this.layout2 = layout2;
        this.menuImageButton = menuImageButton;
        this.progressIndicator = progressIndicator;
        this.replytoTextview = replytoTextview;
        this.rvAvatarLayout = rvAvatarLayout;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.uncheckImageView = uncheckImageView;
    }

    /**
     * Returns the ConstraintLayout root, the view to add to a list or container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root carries no layout params from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ZmMmDraftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the item's own root, which bind
     * needs, while a non-null parent still supplies layout params; the root is appended to parent
     * only when attachToParent is true.
     */
    @NonNull
    public static ZmMmDraftItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_draft_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast with the first absent id in field order. If avatar_view and menu_image_button are
     * both missing, the message names avatar_view because it is checked first.
     */
    @NonNull
    public static ZmMmDraftItemViewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            // id is updated before every lookup so that after a break it holds the id that failed.
            id = R.id.avatar_view;
            // The generic lookup casts to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of reaching the missing-view
            // error.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.check_image_view;
            ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
            if (checkImageView == null) {
                break missingId;
            }

            id = R.id.content_textview;
            CommonEmojiTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
            if (contentTextview == null) {
                break missingId;
            }

            id = R.id.datetime_textview;
            TextView datetimeTextview = ViewBindings.findChildViewById(rootView, id);
            if (datetimeTextview == null) {
                break missingId;
            }

            id = R.id.edited_textview;
            TextView editedTextview = ViewBindings.findChildViewById(rootView, id);
            if (editedTextview == null) {
                break missingId;
            }

            id = R.id.file_imageview;
            ImageView fileImageview = ViewBindings.findChildViewById(rootView, id);
            if (fileImageview == null) {
                break missingId;
            }

            id = R.id.file_textview;
            TextView fileTextview = ViewBindings.findChildViewById(rootView, id);
            if (fileTextview == null) {
                break missingId;
            }

            id = R.id.imgE2EFlag;
            ImageView imgE2EFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgE2EFlag == null) {
                break missingId;
            }

            // This step sets no id and cannot break; if the root is not a ConstraintLayout,
            // ClassCastException is thrown here, before menu_image_button and the later children
            // are checked.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            id = R.id.menu_image_button;
            ImageButton menuImageButton = ViewBindings.findChildViewById(rootView, id);
            if (menuImageButton == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.replyto_textview;
            CommonEmojiTextView replytoTextview = ViewBindings.findChildViewById(rootView, id);
            if (replytoTextview == null) {
                break missingId;
            }

            id = R.id.rvAvatarLayout;
            RelativeLayout rvAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (rvAvatarLayout == null) {
                break missingId;
            }

            id = R.id.sessionListItemTitleView;
            ZmSessionBriefInfoTitleView sessionListItemTitleView = ViewBindings.findChildViewById(rootView, id);
            if (sessionListItemTitleView == null) {
                break missingId;
            }

            id = R.id.uncheck_image_view;
            ImageView uncheckImageView = ViewBindings.findChildViewById(rootView, id);
            if (uncheckImageView == null) {
                break missingId;
            }

            // Reached only after all fifteen child lookups succeed; layout2 is the root passed a
            // second time.
            return new ZmMmDraftItemViewBinding((ConstraintLayout) rootView, avatarView,
                    checkImageView, contentTextview, datetimeTextview, editedTextview,
                    fileImageview, fileTextview, imgE2EFlag, layout2, menuImageButton,
                    progressIndicator, replytoTextview, rvAvatarLayout, sessionListItemTitleView,
                    uncheckImageView);
        }
        // getResourceName expands the numeric id to a name of the form package:id/entry, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
