/*
 * Wraps the guest mode tips layout, whose ConstraintLayout root holds a close button, a message
 * and a title, in an object with direct references to those three views. The inflate overloads
 * create the view tree and pass it to bind. bind looks up each required child by id and builds the
 * instance through the private constructor. bind can also be called on a tree that was inflated
 * elsewhere.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmLayoutGuestModeTipsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ZMTextButton btnClose;

    public final TextView message;

    public final TextView title;

    public static ZmLayoutGuestModeTipsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds
     * the root by hand when attachToParent is true. In that case viewGroup must not be null.
     */
    public static ZmLayoutGuestModeTipsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_layout_guest_mode_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutGuestModeTipsBinding(ConstraintLayout rootView, ZMTextButton btnClose, TextView message, TextView title) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.message = message;
        this.title = title;
    }

    public static ZmLayoutGuestModeTipsBinding bind(View view) {
        // id holds the id currently being looked up. If btnClose is found but message is not, the
        // exception names R.id.message rather than the first id.
        int id = R.id.btnClose;
        ZMTextButton btnClose = (ZMTextButton) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(view, id);
            if (message != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    return new ZmLayoutGuestModeTipsBinding((ConstraintLayout) view, btnClose, message, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
