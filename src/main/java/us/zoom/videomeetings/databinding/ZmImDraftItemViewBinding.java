/*
 * Binds the zm_im_draft_item_view layout to typed fields. The layout is a ConstraintLayout row
 * with an avatar, check and uncheck images, content, reply-to, date, edited and file views, a
 * progress indicator, an E2E flag image and a title view. inflate creates the view and hands it to
 * bind. bind resolves fourteen children in a fixed order through nested null checks and constructs
 * the binding only if every one is present. The first missing child stops the chain, and the
 * NullPointerException that follows names it. layout2 is not looked up; it receives the root view
 * itself.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmImDraftItemViewBinding implements ViewBinding {

    /**
     * Same instance as layout2, because bind passes the root for both constructor arguments.
     */
    private final ConstraintLayout rootView;

    public final AvatarView avatarView;

    /**
     * Container for the check images. bind requires it under check_box_layout, but it does not
     * verify that the two images sit inside it.
     */
    public final FrameLayout checkBoxLayout;

    /**
     * checkImageView and uncheckImageView are separate children, and both are required, so bind
     * fails if either one is absent from the layout.
     */
    public final ImageView checkImageView;

    public final CommonEmojiTextView contentTextview;

    public final TextView datetimeTextview;

    public final TextView editedTextview;

    public final ImageView fileImageview;

    public final TextView fileTextview;

    /**
     * Required like every other child, so a layout variant without the E2E flag image cannot be
     * bound by this class.
     */
    public final ImageView imgE2EFlag;

    /**
     * Not a child lookup: bind fills this field with the root view, so layout2 and getRoot()
     * return the same object, and changes to one affect the whole item.
     */
    public final ConstraintLayout layout2;

    /**
     * Material CircularProgressIndicator, looked up under progress_indicator. Its cast happens
     * only after the root cast a few lines earlier has succeeded.
     */
    public final CircularProgressIndicator progressIndicator;

    public final CommonEmojiTextView replytoTextview;

    public final RelativeLayout rvAvatarLayout;

    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;

    public final ImageView uncheckImageView;

    /**
     * With no parent, the inflater has no container from which to build layout params, so the
     * root's layout_ attributes are not turned into LayoutParams here.
     */
    public static ZmImDraftItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImDraftItemViewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the row itself rather than the
        // parent. This keeps bind working on the ConstraintLayout root.
        View view = layoutInflater.inflate(R.layout.zm_im_draft_item_view, viewGroup, false);
        if (attachToParent) {
            // Adding is done by hand after inflation. A null viewGroup with attachToParent true
            // throws NullPointerException here.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create an instance, and every field is non-null once it
     * returns.
     */
    private ZmImDraftItemViewBinding(ConstraintLayout rootView,
            AvatarView avatarView,
            FrameLayout checkBoxLayout,
            ImageView checkImageView,
            CommonEmojiTextView contentTextview,
            TextView datetimeTextview,
            TextView editedTextview,
            ImageView fileImageview,
            TextView fileTextview,
            ImageView imgE2EFlag,
            ConstraintLayout layout_2,
            CircularProgressIndicator progressIndicator,
            CommonEmojiTextView replytoTextview,
            RelativeLayout rvAvatarLayout,
            ZmSessionBriefInfoTitleView sessionListItemTitleView,
            ImageView uncheckImageView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.checkBoxLayout = checkBoxLayout;
        this.checkImageView = checkImageView;
        this.contentTextview = contentTextview;
        this.datetimeTextview = datetimeTextview;
        this.editedTextview = editedTextview;
        this.fileImageview = fileImageview;
        this.fileTextview = fileTextview;
        this.imgE2EFlag = imgE2EFlag;
        // Receives the root passed into bind, not a separately found child.
        this.layout2 = layout_2;
        this.progressIndicator = progressIndicator;
        this.replytoTextview = replytoTextview;
        this.rvAvatarLayout = rvAvatarLayout;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.uncheckImageView = uncheckImageView;
    }

    public static ZmImDraftItemViewBinding bind(View view) {
        // id tracks the lookup in progress. For example, if avatar_view is found but
        // check_box_layout is not, the throw below reports check_box_layout.
        int id = R.id.avatar_view;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.check_box_layout;
            FrameLayout checkBoxLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (checkBoxLayout != null) {
                id = R.id.check_image_view;
                ImageView checkImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (checkImageView != null) {
                    id = R.id.content_textview;
                    CommonEmojiTextView contentTextview = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                    if (contentTextview != null) {
                        id = R.id.datetime_textview;
                        TextView datetimeTextview = (TextView) ViewBindings.findChildViewById(view, id);
                        if (datetimeTextview != null) {
                            id = R.id.edited_textview;
                            TextView editedTextview = (TextView) ViewBindings.findChildViewById(view, id);
                            if (editedTextview != null) {
                                id = R.id.file_imageview;
                                ImageView fileImageview = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (fileImageview != null) {
                                    id = R.id.file_textview;
                                    TextView fileTextview = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (fileTextview != null) {
                                        id = R.id.imgE2EFlag;
                                        ImageView imgE2EFlag = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imgE2EFlag != null) {
                                            // The cast sits between the imgE2EFlag and
                                            // progress_indicator lookups. A root that is not a
                                            // ConstraintLayout therefore throws ClassCastException
                                            // only after the first nine children are found,
                                            // instead of a missing-view error.
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            id = R.id.progress_indicator;
                                            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                            if (progressIndicator != null) {
                                                id = R.id.replyto_textview;
                                                CommonEmojiTextView replytoTextview = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (replytoTextview != null) {
                                                    id = R.id.rvAvatarLayout;
                                                    RelativeLayout rvAvatarLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rvAvatarLayout != null) {
                                                        id = R.id.sessionListItemTitleView;
                                                        ZmSessionBriefInfoTitleView sessionListItemTitleView = (ZmSessionBriefInfoTitleView) ViewBindings.findChildViewById(view, id);
                                                        if (sessionListItemTitleView != null) {
                                                            id = R.id.uncheck_image_view;
                                                            ImageView uncheckImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (uncheckImageView != null) {
                                                                // rootLayout appears twice: first as rootView and
                                                                // again in the layout_2 position.
                                                                return new ZmImDraftItemViewBinding(rootLayout,
                                                                        avatarView,
                                                                        checkBoxLayout,
                                                                        checkImageView,
                                                                        contentTextview,
                                                                        datetimeTextview,
                                                                        editedTextview,
                                                                        fileImageview,
                                                                        fileTextview,
                                                                        imgE2EFlag,
                                                                        rootLayout,
                                                                        progressIndicator,
                                                                        replytoTextview,
                                                                        rvAvatarLayout,
                                                                        sessionListItemTitleView,
                                                                        uncheckImageView);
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
        // Reached only when some lookup returned null. getResourceName turns the stored int ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
