/*
 * Gives typed access to the nine required child views of a contact list item layout, whose root is
 * a LinearLayout. The child views are an avatar, a check mark, an image flag, a presence view, a
 * progress bar, a title view, two text views and a ViewStub. The inflate overloads feed the new
 * view tree into bind. bind looks up each child by ID in order and builds the binding only when
 * all of them are found. Otherwise it throws a NullPointerException with the name of the first
 * missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleSlimView;

public final class ZmMmSelectContactsListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final ZMCheckedTextView check;

    public final ImageView imgE2EFlag;

    public final IMPresenceStateView presenceStateView;

    /**
     * bind fills this from a local named progressBar, which is the view found under the
     * progressBarLoading ID.
     */
    public final ProgressBar progressBarLoading;

    public final ZmSessionBriefInfoTitleSlimView sessionListItemTitleView;

    public final ZMSimpleEmojiTextView txtContactsDescrption;

    public final TextView txtEmail;

    /**
     * Holds the ViewStub itself, not the view it inflates. Android removes a ViewStub from its
     * parent when it is inflated, so after that this reference no longer points to an attached
     * view.
     */
    public final ViewStub viewStubFolder;

    /**
     * Inflates without a parent, so the root's layout_ attributes have no container to produce
     * LayoutParams.
     */
    public static ZmMmSelectContactsListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSelectContactsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for LayoutParams, because attachToRoot is false. Attaching is a
        // separate addView call, which needs a non-null viewGroup whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_mm_select_contacts_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create an instance, and bind passes only non-null views.
     */
    private ZmMmSelectContactsListItemBinding(LinearLayout rootView, AvatarView avatarView, ZMCheckedTextView check, ImageView imgE2EFlag, IMPresenceStateView presenceStateView, ProgressBar progressBarLoading, ZmSessionBriefInfoTitleSlimView sessionListItemTitleView, ZMSimpleEmojiTextView txtContactsDescrption, TextView txtEmail, ViewStub viewStubFolder) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.check = check;
        this.imgE2EFlag = imgE2EFlag;
        this.presenceStateView = presenceStateView;
        this.progressBarLoading = progressBarLoading;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.txtContactsDescrption = txtContactsDescrption;
        this.txtEmail = txtEmail;
        this.viewStubFolder = viewStubFolder;
    }

    /**
     * id is set before each lookup, so when a check fails, the throw at the end reports exactly
     * that ID. A view of the wrong class under a matching ID fails its cast instead.
     */
    public static ZmMmSelectContactsListItemBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.check;
            ZMCheckedTextView check = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (check != null) {
                id = R.id.imgE2EFlag;
                ImageView imgE2EFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgE2EFlag != null) {
                    id = R.id.presenceStateView;
                    IMPresenceStateView presenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(rootView, id);
                    if (presenceStateView != null) {
                        id = R.id.progressBarLoading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.sessionListItemTitleView;
                            ZmSessionBriefInfoTitleSlimView sessionListItemTitleView = (ZmSessionBriefInfoTitleSlimView) ViewBindings.findChildViewById(rootView, id);
                            if (sessionListItemTitleView != null) {
                                id = R.id.txtContactsDescrption;
                                ZMSimpleEmojiTextView txtContactsDescrption = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtContactsDescrption != null) {
                                    id = R.id.txtEmail;
                                    TextView txtEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtEmail != null) {
                                        id = R.id.viewStubFolder;
                                        // This lookup needs the stub to still be in the tree. Once
                                        // the stub has been inflated, it is gone from the tree,
                                        // and this step succeeds only if some other view still
                                        // carries the viewStubFolder ID.
                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                        if (viewStub != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // root must be a LinearLayout, or the cast throws
                                            // ClassCastException.
                                            return new ZmMmSelectContactsListItemBinding((LinearLayout) rootView, avatarView, check, imgE2EFlag, presenceStateView, progressBar, sessionListItemTitleView, txtContactsDescrption, txtEmail, viewStub);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID that failed into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
