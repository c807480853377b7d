/*
 * Binds the chat-list screen: a tracking linear-layout root that holds a title bar with avatar,
 * presence, title and action buttons, a connection alert panel, the chat list view and three view
 * stubs. inflate loads the layout and passes the root to bind. bind looks up fourteen children one
 * by one in a fixed order, stopping at the first missing one. Only when all are found does it cast
 * the root and call the private constructor, which stores every reference in a final field. A
 * missing child ends in an exception naming its resource ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.ZmTrackLinearLayout;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chatlist.MMChatListRecyclerView;
import us.zoom.zimmsg.view.IMMMConnectAlertView;
import us.zoom.zimmsg.view.IMPresenceStateView;

public final class ZmMmChatsListBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView btnAicPlus;

    @NonNull
    public final ImageButton btnNewChat;

    @NonNull
    public final ImageButton btnSearch;

    /**
     * This field keeps the list view's own subclass type, so callers can use its specific API
     * without casting.
     */
    @NonNull
    public final MMChatListRecyclerView chatsListView;

    /**
     * Holds the stub object, not the view it inflates. Calling inflate() on a ViewStub replaces it
     * in the hierarchy, so after that this field refers to a view that is no longer in the tree.
     */
    @NonNull
    public final ViewStub diskFullAlertViewStub;

    @NonNull
    public final IMMMConnectAlertView panelConnectionAlert;

    /**
     * Bound alongside its child panels; the binding keeps separate references, so callers need not
     * search inside the title bar themselves.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ConstraintLayout panelTitleLeft;

    @NonNull
    public final LinearLayout panelTitleRight;

    /**
     * Same rule as the other stubs: the reference stays the stub, and the inflated content must be
     * taken from the stub's inflate() return value.
     */
    @NonNull
    public final ViewStub personalNoteViewStub;

    /**
     * Set from the view given to bind, cast to the tracking linear layout, and returned by getRoot
     * with that type.
     */
    @NonNull
    private final ZmTrackLinearLayout rootView;

    /**
     * Third stub, also stored as the ViewStub itself.
     */
    @NonNull
    public final ViewStub startNewChatViewStub;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final AvatarView userAvatarView;

    /**
     * Last in lookup order, so it is reported only when every other child was found.
     */
    @NonNull
    public final IMPresenceStateView userImgPresence;

    @NonNull
    public static ZmMmChatsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates the screen unattached; a caller must add the root to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout-param resolution; attachment is handled separately
        // below so bind always receives the layout's root.
        View view = layoutInflater.inflate(R.layout.zm_mm_chats_list, viewGroup, false);
        if (z) {
            // With z true the root is appended to viewGroup, which must then be non-null.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZmTrackLinearLayout getRoot() {
        // The covariant return type lets callers use the tracking layout's own API without a cast.
        return this.rootView;
    }

    /**
     * Parameter order differs from field declaration order, and bind must pass arguments in
     * exactly this order; swapping two same-typed arguments, such as the two ImageButtons or the
     * three ViewStubs, would still compile but bind the wrong views.
     */
    private ZmMmChatsListBinding(@NonNull ZmTrackLinearLayout rootView, @NonNull AppCompatImageView btnAicPlus, @NonNull ImageButton btnNewChat, @NonNull ImageButton btnSearch, @NonNull MMChatListRecyclerView chatsListView, @NonNull ViewStub diskFullAlertViewStub, @NonNull IMMMConnectAlertView panelConnectionAlert, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ConstraintLayout panelTitleLeft, @NonNull LinearLayout panelTitleRight, @NonNull ViewStub personalNoteViewStub, @NonNull ViewStub startNewChatViewStub, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull AvatarView userAvatarView, @NonNull IMPresenceStateView userImgPresence) {
        this.rootView = rootView;
        this.btnAicPlus = btnAicPlus;
        this.btnNewChat = btnNewChat;
        this.btnSearch = btnSearch;
        this.chatsListView = chatsListView;
        this.diskFullAlertViewStub = diskFullAlertViewStub;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleLeft = panelTitleLeft;
        this.panelTitleRight = panelTitleRight;
        this.personalNoteViewStub = personalNoteViewStub;
        this.startNewChatViewStub = startNewChatViewStub;
        this.txtTitle = txtTitle;
        this.userAvatarView = userAvatarView;
        this.userImgPresence = userImgPresence;
    }

    @NonNull
    public static ZmMmChatsListBinding bind(@NonNull View view) {
        int id;
        // Lookup order is btnAicPlus, btnNewChat, btnSearch, chatsListView, diskFullAlertViewStub,
        // panelConnectionAlert, panelTitleBar, panelTitleLeft, panelTitleRight,
        // personalNoteViewStub, startNewChatViewStub, txtTitle, userAvatarView, userImgPresence;
        // each success opens the next nested check.
        AppCompatImageView btnAicPlus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnAicPlus);
        if (btnAicPlus != null) {
            ImageButton btnNewChat = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnNewChat);
            if (btnNewChat != null) {
                ImageButton btnSearch = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnSearch);
                if (btnSearch != null) {
                    // Reached only when all three buttons exist; if the list view is also missing,
                    // the reported ID is still the first missing button.
                    MMChatListRecyclerView chatsListView = (MMChatListRecyclerView) ViewBindings.findChildViewById(view, R.id.chatsListView);
                    if (chatsListView != null) {
                        // A ViewStub takes itself out of the tree when it is inflated, so this
                        // lookup finds the stub itself only while it is still uninflated; bind is
                        // meant for the freshly inflated layout.
                        ViewStub diskFullAlertViewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.diskFullAlertViewStub);
                        if (diskFullAlertViewStub != null) {
                            IMMMConnectAlertView panelConnectionAlert = (IMMMConnectAlertView) ViewBindings.findChildViewById(view, R.id.panelConnectionAlert);
                            if (panelConnectionAlert != null) {
                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                                if (panelTitleBar != null) {
                                    // The left and right title panels are both required even
                                    // though the individual controls are bound as well.
                                    ConstraintLayout panelTitleLeft = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.panelTitleLeft);
                                    if (panelTitleLeft != null) {
                                        LinearLayout panelTitleRight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelTitleRight);
                                        if (panelTitleRight != null) {
                                            // Same condition as the disk-full stub: found as a
                                            // ViewStub only before it has been inflated.
                                            ViewStub personalNoteViewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.personalNoteViewStub);
                                            if (personalNoteViewStub != null) {
                                                ViewStub startNewChatViewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.startNewChatViewStub);
                                                if (startNewChatViewStub != null) {
                                                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                    if (txtTitle != null) {
                                                        AvatarView userAvatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.userAvatarView);
                                                        if (userAvatarView != null) {
                                                            IMPresenceStateView userImgPresence = (IMPresenceStateView) ViewBindings.findChildViewById(view, R.id.userImgPresence);
                                                            if (userImgPresence != null) {
                                                                // The root cast comes last, so a root of another
                                                                // type causes ClassCastException only after all
                                                                // fourteen children were found.
                                                                return new ZmMmChatsListBinding((ZmTrackLinearLayout) view, btnAicPlus, btnNewChat, btnSearch, chatsListView, diskFullAlertViewStub, panelConnectionAlert, panelTitleBar, panelTitleLeft, panelTitleRight, personalNoteViewStub, startNewChatViewStub, txtTitle, userAvatarView, userImgPresence);
                                                            }
                                                            id = R.id.userImgPresence;
                                                        } else {
                                                            id = R.id.userAvatarView;
                                                        }
                                                    } else {
                                                        id = R.id.txtTitle;
                                                    }
                                                } else {
                                                    id = R.id.startNewChatViewStub;
                                                }
                                            } else {
                                                id = R.id.personalNoteViewStub;
                                            }
                                        } else {
                                            id = R.id.panelTitleRight;
                                        }
                                    } else {
                                        id = R.id.panelTitleLeft;
                                    }
                                } else {
                                    id = R.id.panelTitleBar;
                                }
                            } else {
                                id = R.id.panelConnectionAlert;
                            }
                        } else {
                            id = R.id.diskFullAlertViewStub;
                        }
                    } else {
                        id = R.id.chatsListView;
                    }
                } else {
                    id = R.id.btnSearch;
                }
            } else {
                id = R.id.btnNewChat;
            }
        } else {
            id = R.id.btnAicPlus;
        }
        // With every child present except txtTitle, the chain stops at the twelfth check, id
        // becomes R.id.txtTitle, and the message ends in id/txtTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
