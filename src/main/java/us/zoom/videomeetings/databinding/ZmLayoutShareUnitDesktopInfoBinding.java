/*
 * Binds a LinearLayout-rooted layout whose only required child is the screen-info text view.
 * Inflation through either overload ends in bind. bind returns the binding when that child exists
 * and otherwise throws a NullPointerException carrying the child's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutShareUnitDesktopInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView txtScreenInfo;

    public static ZmLayoutShareUnitDesktopInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation but is attached to only through addView. That
     * makes a non-null parent a precondition when attachToParent is true.
     */
    public static ZmLayoutShareUnitDesktopInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_share_unit_desktop_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutShareUnitDesktopInfoBinding(LinearLayout rootView, ZMCommonTextView txtScreenInfo) {
        this.rootView = rootView;
        this.txtScreenInfo = txtScreenInfo;
    }

    public static ZmLayoutShareUnitDesktopInfoBinding bind(View rootView) {
        int id = R.id.txtScreenInfo;
        // The lookup covers only the root's descendants, so the root's own ID is never matched
        // here.
        ZMCommonTextView txtScreenInfo = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
        if (txtScreenInfo != null) {
            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new ZmLayoutShareUnitDesktopInfoBinding((LinearLayout) rootView, txtScreenInfo);
        }
        // getResourceName turns the numeric ID into its full resource name for the error message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
