/*
 * Binds the large-screen layout, which is inflated straight into a caller-given parent that then
 * serves as its root. Its children include an avatar, a return button, a divider, chat and meeting
 * containers, a right panel and a left panel bound as a nested ZmImviewLeftBinding. inflate adds
 * the content to the parent and calls bind on it; bind finds each child by ID in a fixed order and
 * throws at the first missing one, so a returned binding has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmImviewLargeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AvatarView avatarViewRight;
    @NonNull
    public final Button btnReturnToConf2;
    /**
     * Typed as plain View because bind keeps the divider without casting it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout panelChat;
    @NonNull
    public final LinearLayout panelChatParent;
    /**
     * Held as a whole binding, not a single view, so the left panel's own child is reached through
     * panelLeft.panelBuddyList and its root through panelLeft.getRoot().
     */
    @NonNull
    public final ZmImviewLeftBinding panelLeft;
    @NonNull
    public final FrameLayout panelMeeting;
    @NonNull
    public final LinearLayout panelRight;

    private ZmImviewLargeBinding(@NonNull View view, @NonNull AvatarView avatarView, @NonNull Button button, @NonNull View view2, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ZmImviewLeftBinding zmImviewLeftBinding, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout2) {
        this.rootView = view;
        this.avatarViewRight = avatarView;
        this.btnReturnToConf2 = button;
        this.divider = view2;
        this.panelChat = frameLayout;
        this.panelChatParent = linearLayout;
        this.panelLeft = zmImviewLeftBinding;
        this.panelMeeting = frameLayout2;
        this.panelRight = linearLayout2;
    }

    @NonNull
    public static ZmImviewLargeBinding bind(@NonNull View view) {
        View dividerView;
        View panelLeftView;
        int id = R.id.avatarViewRight;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.btnReturnToConf2;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            // id is assigned inside the condition so that, if the button exists but the divider
            // does not, id already holds R.id.divider when the throw runs; if the button is
            // missing, the divider lookup is skipped by the short-circuit and id still names the
            // button.
            if (button != null && (dividerView = ViewBindings.findChildViewById(view, (id = R.id.divider))) != null) {
                id = R.id.panelChat;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.panelChatParent;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    // Same pattern as the divider: id is set to R.id.panelLeft within the
                    // condition, so a missing left panel is reported under its own ID.
                    if (linearLayout != null && (panelLeftView = ViewBindings.findChildViewById(view, (id = R.id.panelLeft))) != null) {
                        // The left panel's view is bound with ZmImviewLeftBinding.bind, which
                        // throws its own exception if panelBuddyList is missing; that exception
                        // leaves this method directly, so panelMeeting and panelRight are never
                        // looked up.
                        ZmImviewLeftBinding panelLeftBinding = ZmImviewLeftBinding.bind(panelLeftView);
                        id = R.id.panelMeeting;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = R.id.panelRight;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                // All lookups succeeded; the parent view is kept as the root
                                // without a cast.
                                return new ZmImviewLargeBinding(view, avatarView, button, dividerView, frameLayout, linearLayout, panelLeftBinding, frameLayout2, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmImviewLargeBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails with the message "parent", since the content has nowhere to go.
        if (viewGroup != null) {
            // The content is attached to viewGroup, so bind searches under viewGroup for every
            // child, the nested left panel included.
            layoutInflater.inflate(R.layout.zm_imview_large, viewGroup);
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
