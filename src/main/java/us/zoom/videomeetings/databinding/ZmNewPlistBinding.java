/*
 * Binds the participant-list layout zm_new_plist, with a LinearLayout root and eleven required
 * children: back, invite, mute-all and more controls, the emoji reaction counts panel, the list
 * container and ZmPListRecyclerView, the action and title-bar panels, and the title text. inflate
 * builds the view tree and hands it to bind, which fetches each child by ID and returns a binding
 * only when none is missing. All references are final and set once in the private constructor, so
 * a binding keeps pointing at the views it was created with.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.plist.newplist.view.ZmPListRecyclerView;
import us.zoom.plist.view.ZmPListEmojiReactionCountsPanel;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmNewPlistBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnInvite;
    /**
     * Typed and cast as ImageView, not Button, so the cast in bind fails with ClassCastException
     * if the layout gives btnMore a type that is not an ImageView.
     */
    public final ImageView btnMore;
    public final Button btnMuteAll;
    public final ZmPListEmojiReactionCountsPanel emojiCounts;
    public final FrameLayout listContainer;
    public final LinearLayout panelActions;
    public final FrameLayout panelForBtnChatWithAllOnTitleBar;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZmPListRecyclerView plistView;
    private final LinearLayout rootView;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Same as the three-argument overload with a null parent and no attach; the returned root has
     * no parent.
     */
    public static ZmNewPlistBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false in every case; attachToParent decides whether addView runs, and that
     * call needs a non-null viewGroup.
     */
    public static ZmNewPlistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_new_plist, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Several arguments share a type (three Buttons, two FrameLayouts, two LinearLayouts), so
     * swapping them in the call from bind would still compile but point fields at the wrong views.
     */
    private ZmNewPlistBinding(LinearLayout linearLayout, Button button, Button button2, ImageView imageView, Button button3, ZmPListEmojiReactionCountsPanel zmPListEmojiReactionCountsPanel, FrameLayout frameLayout, LinearLayout linearLayout2, FrameLayout frameLayout2, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZmPListRecyclerView zmPListRecyclerView, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.btnInvite = button2;
        this.btnMore = imageView;
        this.btnMuteAll = button3;
        this.emojiCounts = zmPListEmojiReactionCountsPanel;
        this.listContainer = frameLayout;
        this.panelActions = linearLayout2;
        this.panelForBtnChatWithAllOnTitleBar = frameLayout2;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.plistView = zmPListRecyclerView;
        this.txtTitle = zMDynTextSizeTextView;
    }

    /**
     * Each lookup sets id first and the first null stops the chain, so the message names exactly
     * one view: the earliest missing one in this order.
     */
    public static ZmNewPlistBinding bind(View view) {
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnInvite;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.btnMore;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.btnMuteAll;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button3 != null) {
                        id = R.id.emojiCounts;
                        ZmPListEmojiReactionCountsPanel zmPListEmojiReactionCountsPanel = (ZmPListEmojiReactionCountsPanel) ViewBindings.findChildViewById(view, id);
                        if (zmPListEmojiReactionCountsPanel != null) {
                            id = R.id.listContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.panelActions;
                                // This local is the panelActions child, not the root; the root
                                // LinearLayout is view itself, cast only when the binding is
                                // constructed.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.panelForBtnChatWithAllOnTitleBar;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout2 != null) {
                                        id = R.id.panelTitleBar;
                                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                        if (zMIOSStyleTitlebarLayout != null) {
                                            id = R.id.plistView;
                                            ZmPListRecyclerView zmPListRecyclerView = (ZmPListRecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (zmPListRecyclerView != null) {
                                                id = R.id.txtTitle;
                                                ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                if (zMDynTextSizeTextView != null) {
                                                    return new ZmNewPlistBinding((LinearLayout) view, button, button2, imageView, button3, zmPListEmojiReactionCountsPanel, frameLayout, linearLayout, frameLayout2, zMIOSStyleTitlebarLayout, zmPListRecyclerView, zMDynTextSizeTextView);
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
        // Example: a layout that lacks txtTitle passes the ten earlier checks and leaves id at
        // R.id.txtTitle, so the NullPointerException names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
