/*
 * Binds one chat-list row: a linear-layout root holding an avatar, status icons, a title view,
 * shared-space text, two view stubs, time and note text, and an unread marker. inflate creates the
 * row from its layout and passes it to bind. bind resolves thirteen children by ID in a fixed
 * order and builds the binding through the private constructor only if all are present. Otherwise
 * it throws, naming the first missing ID. Each instance refers to the views of exactly one
 * inflated row.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;

public final class ZmMmChatsListItemBinding implements ViewBinding {

    /**
     * First in lookup order; if it is missing, no other child is searched.
     */
    @NonNull
    public final AvatarView avatarView;

    /**
     * The three ImageView icons are checked in declaration order, bell, then E2E flag, then error,
     * which is also the order failures are reported in.
     */
    @NonNull
    public final ImageView imgBell;

    @NonNull
    public final ImageView imgE2EFlag;

    @NonNull
    public final ImageView imgErrorMessage;

    /**
     * Cast to this title view type in bind, so the layout must declare this class or a subclass
     * under sessionListItemTitleView.
     */
    @NonNull
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;

    /**
     * The text view itself; sharedSpaceLayer is the separate layout looked up right after it under
     * shared_space_layer.
     */
    @NonNull
    public final TextView sharedSpace;

    @NonNull
    public final LinearLayout sharedSpaceLayer;

    /**
     * Stored as the stub; once inflate() is called on it, the stub leaves the tree and this field
     * no longer refers to a view in the row.
     */
    @NonNull
    public final ViewStub subPresenceStateView;

    /**
     * Same stub rule as subPresenceStateView; the inflated content comes from the stub's inflate()
     * result, not from this field.
     */
    @NonNull
    public final ViewStub subtxtMessage;

    @NonNull
    public final TextView txtAt;

    @NonNull
    public final TextView txtNoteBubble;

    @NonNull
    public final TextView txtTime;

    /**
     * Declared as plain View and never cast in bind, so the layout may use any view class for it.
     */
    @NonNull
    public final View unreadBubble;

    /**
     * Declared last but assigned first; bind passes the row root as the first constructor
     * argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmMmChatsListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates a detached row; without a parent the root gets no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the container lets the row's root layout params be built for it while leaving
        // attachment to the caller or the step below.
        View view = layoutInflater.inflate(R.layout.zm_mm_chats_list_item, viewGroup, false);
        if (z) {
            // Appends the row only when z is true; viewGroup must then be non-null.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The argument order must match bind exactly; the three ImageViews, the five TextViews and the
     * two ViewStubs share types, so a swap would compile yet bind the wrong views.
     */
    private ZmMmChatsListItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull ImageView imgBell, @NonNull ImageView imgE2EFlag, @NonNull ImageView imgErrorMessage, @NonNull ZmSessionBriefInfoTitleView sessionListItemTitleView, @NonNull TextView sharedSpace, @NonNull LinearLayout sharedSpaceLayer, @NonNull ViewStub subPresenceStateView, @NonNull ViewStub subtxtMessage, @NonNull TextView txtAt, @NonNull TextView txtNoteBubble, @NonNull TextView txtTime, @NonNull View unreadBubble) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imgBell = imgBell;
        this.imgE2EFlag = imgE2EFlag;
        this.imgErrorMessage = imgErrorMessage;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.sharedSpace = sharedSpace;
        this.sharedSpaceLayer = sharedSpaceLayer;
        this.subPresenceStateView = subPresenceStateView;
        this.subtxtMessage = subtxtMessage;
        this.txtAt = txtAt;
        this.txtNoteBubble = txtNoteBubble;
        this.txtTime = txtTime;
        this.unreadBubble = unreadBubble;
    }

    @NonNull
    public static ZmMmChatsListItemBinding bind(@NonNull View view) {
        int id;
        // Lookup order is avatarView, imgBell, imgE2EFlag, imgErrorMessage,
        // sessionListItemTitleView, shared_space, shared_space_layer, subPresenceStateView,
        // subtxtMessage, txtAt, txtNoteBubble, txtTime, unreadBubble; the first null ends the
        // chain.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView != null) {
            ImageView imgBell = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBell);
            if (imgBell != null) {
                ImageView imgE2EFlag = (ImageView) ViewBindings.findChildViewById(view, R.id.imgE2EFlag);
                if (imgE2EFlag != null) {
                    ImageView imgErrorMessage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgErrorMessage);
                    if (imgErrorMessage != null) {
                        ZmSessionBriefInfoTitleView sessionListItemTitleView = (ZmSessionBriefInfoTitleView) ViewBindings.findChildViewById(view, R.id.sessionListItemTitleView);
                        if (sessionListItemTitleView != null) {
                            // The resource ID uses an underscore name while the field uses camel
                            // case; the two shared-space lookups are the only ones whose ID
                            // differs from the field name.
                            TextView sharedSpace = (TextView) ViewBindings.findChildViewById(view, R.id.shared_space);
                            if (sharedSpace != null) {
                                LinearLayout sharedSpaceLayer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shared_space_layer);
                                if (sharedSpaceLayer != null) {
                                    // Finds the stub only while it is uninflated, because
                                    // inflating a ViewStub removes it from the tree.
                                    ViewStub subPresenceStateView = (ViewStub) ViewBindings.findChildViewById(view, R.id.subPresenceStateView);
                                    if (subPresenceStateView != null) {
                                        ViewStub subtxtMessage = (ViewStub) ViewBindings.findChildViewById(view, R.id.subtxtMessage);
                                        if (subtxtMessage != null) {
                                            TextView txtAt = (TextView) ViewBindings.findChildViewById(view, R.id.txtAt);
                                            if (txtAt != null) {
                                                TextView txtNoteBubble = (TextView) ViewBindings.findChildViewById(view, R.id.txtNoteBubble);
                                                if (txtNoteBubble != null) {
                                                    TextView txtTime = (TextView) ViewBindings.findChildViewById(view, R.id.txtTime);
                                                    if (txtTime != null) {
                                                        // Taken as a bare View with no cast, so only its
                                                        // presence is checked.
                                                        View unreadBubble = ViewBindings.findChildViewById(view, R.id.unreadBubble);
                                                        if (unreadBubble != null) {
                                                            // The root cast happens only after all thirteen
                                                            // children are found, so a root of another type
                                                            // fails with ClassCastException rather than the
                                                            // missing-view error.
                                                            return new ZmMmChatsListItemBinding((LinearLayout) view, avatarView, imgBell, imgE2EFlag, imgErrorMessage, sessionListItemTitleView, sharedSpace, sharedSpaceLayer, subPresenceStateView, subtxtMessage, txtAt, txtNoteBubble, txtTime, unreadBubble);
                                                        }
                                                        id = R.id.unreadBubble;
                                                    } else {
                                                        id = R.id.txtTime;
                                                    }
                                                } else {
                                                    id = R.id.txtNoteBubble;
                                                }
                                            } else {
                                                id = R.id.txtAt;
                                            }
                                        } else {
                                            id = R.id.subtxtMessage;
                                        }
                                    } else {
                                        id = R.id.subPresenceStateView;
                                    }
                                } else {
                                    id = R.id.shared_space_layer;
                                }
                            } else {
                                id = R.id.shared_space;
                            }
                        } else {
                            id = R.id.sessionListItemTitleView;
                        }
                    } else {
                        id = R.id.imgErrorMessage;
                    }
                } else {
                    id = R.id.imgE2EFlag;
                }
            } else {
                id = R.id.imgBell;
            }
        } else {
            id = R.id.avatarView;
        }
        // If imgBell and txtTime are both missing, the chain stops at the second check, id is
        // R.id.imgBell, and the message ends in id/imgBell; txtTime is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
