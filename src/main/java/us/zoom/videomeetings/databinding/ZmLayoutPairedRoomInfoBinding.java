/*
 * Binds the R.layout.zm_layout_paired_room_info tree, whose FrameLayout root is also exposed as
 * panelPairedZR, with tvPairedZR as the only child looked up by id. inflate creates the tree and
 * bind wires it into the fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutPairedRoomInfoBinding implements ViewBinding {
    public final FrameLayout panelPairedZR;
    private final FrameLayout rootView;
    public final ZMCommonTextView tvPairedZR;

    private ZmLayoutPairedRoomInfoBinding(FrameLayout rootView, FrameLayout panelPairedZR, ZMCommonTextView tvPairedZR) {
        this.rootView = rootView;
        this.panelPairedZR = panelPairedZR;
        this.tvPairedZR = tvPairedZR;
    }

    public static ZmLayoutPairedRoomInfoBinding bind(View view) {
        // The cast comes before any lookup, so a root of another class fails with
        // ClassCastException even when tvPairedZR exists.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.tvPairedZR;
        ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // frameLayout is passed twice, as rootView and as panelPairedZR, so those fields are
            // one object.
            return new ZmLayoutPairedRoomInfoBinding(frameLayout, frameLayout, textView);
        }
        // With a single lookup, the message always names tvPairedZR.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmLayoutPairedRoomInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmLayoutPairedRoomInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_layout_paired_room_info, viewGroup, false);
        // z true needs a non-null viewGroup, since addView is called on it.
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
