/*
 * Binds the R.layout.zm_layout_pair_room tree, a FrameLayout root holding a button, an image
 * button and a ProgressBar, to typed fields. inflate builds the tree and passes it to bind, which
 * checks the three children by id and then stores them together with the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.videomeetings.R;

public final class ZmLayoutPairRoomBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ZMPrismButton zmBtnPair;
    public final ZMPrismImageButton zmBtnPairInMeeting;
    /**
     * Same object as rootView: bind reuses the cast root instead of doing a lookup.
     */
    public final FrameLayout zmPairButtonFrameContainer;
    public final ProgressBar zmPairProcessbar;

    private ZmLayoutPairRoomBinding(FrameLayout rootView, ZMPrismButton zmBtnPair, ZMPrismImageButton zmBtnPairInMeeting, FrameLayout zmPairButtonFrameContainer, ProgressBar zmPairProcessbar) {
        this.rootView = rootView;
        this.zmBtnPair = zmBtnPair;
        this.zmBtnPairInMeeting = zmBtnPairInMeeting;
        this.zmPairButtonFrameContainer = zmPairButtonFrameContainer;
        this.zmPairProcessbar = zmPairProcessbar;
    }

    /**
     * Lookups run zm_btn_pair, zm_btn_pair_in_meeting, then zm_pair_processbar, and the first null
     * result stops the chain. The thrown message names that id, for example zm_btn_pair_in_meeting
     * when the image button is absent, even if the ProgressBar is missing too.
     */
    public static ZmLayoutPairRoomBinding bind(View view) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.zm_btn_pair;
        ZMPrismButton prismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (prismButton != null) {
            id = R.id.zm_btn_pair_in_meeting;
            ZMPrismImageButton prismImageButton = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (prismImageButton != null) {
                // Cast only after both buttons are found, so a root of another class fails here
                // with ClassCastException.
                FrameLayout frameLayout = (FrameLayout) view;
                id = R.id.zm_pair_processbar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    return new ZmLayoutPairRoomBinding(frameLayout, prismButton, prismImageButton, frameLayout, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmLayoutPairRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmLayoutPairRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z true needs a non-null viewGroup, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.zm_layout_pair_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
