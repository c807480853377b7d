/*
 * Binds a header layout to typed fields: three ZMPrismButton children plus the
 * ZMPrismConstraintLayout root. Both inflate overloads lead to bind. bind looks up each required
 * child in order and builds the binding only when all three are found. Otherwise it throws, naming
 * the first ID it could not find. The root is exposed twice, as rootView and as layoutTopBar.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.videomeetings.R;

public final class ZmLayoutPbxSmsHeaderNewNavBinding implements ViewBinding {
    private final ZMPrismConstraintLayout rootView;

    public final ZMPrismButton btnMore;

    public final ZMPrismButton ivNewChat;

    public final ZMPrismButton ivSearch;

    /**
     * The same object as rootView. bind casts the root instead of searching for it, because the
     * child lookup only covers views beneath the root.
     */
    public final ZMPrismConstraintLayout layoutTopBar;

    public static ZmLayoutPbxSmsHeaderNewNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to work out layout params, and attaching is done
     * separately by addView. So parent may be null only when attachToParent is false; otherwise
     * addView throws NullPointerException.
     */
    public static ZmLayoutPbxSmsHeaderNewNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_pbx_sms_header_new_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutPbxSmsHeaderNewNavBinding(ZMPrismConstraintLayout rootView, ZMPrismButton btnMore, ZMPrismButton ivNewChat, ZMPrismButton ivSearch, ZMPrismConstraintLayout layoutTopBar) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.ivNewChat = ivNewChat;
        this.ivSearch = ivSearch;
        this.layoutTopBar = layoutTopBar;
    }

    public static ZmLayoutPbxSmsHeaderNewNavBinding bind(View rootView) {
        // id is reassigned before each lookup, so the throw below reports the lookup that failed.
        // For example, if btnMore is found but ivNewChat is not, id still holds R.id.ivNewChat and
        // the message names that resource.
        int id = R.id.btnMore;
        ZMPrismButton btnMore = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnMore != null) {
            id = R.id.ivNewChat;
            ZMPrismButton ivNewChat = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (ivNewChat != null) {
                id = R.id.ivSearch;
                ZMPrismButton ivSearch = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
                if (ivSearch != null) {
                    // Throws ClassCastException if the inflated root is not a
                    // ZMPrismConstraintLayout.
                    ZMPrismConstraintLayout layoutTopBar = (ZMPrismConstraintLayout) rootView;
                    return new ZmLayoutPbxSmsHeaderNewNavBinding((ZMPrismConstraintLayout) rootView, btnMore, ivNewChat, ivSearch, layoutTopBar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
