/*
 * Binds the single ZMCommonTextView txRuleHeader of the zm_schedule_p_header layout under its
 * LinearLayout root. The inflate overloads create the tree and pass it to bind, which throws if
 * txRuleHeader cannot be found.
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

public final class ZmSchedulePHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView txRuleHeader;

    private ZmSchedulePHeaderBinding(LinearLayout rootView, ZMCommonTextView txRuleHeader) {
        this.rootView = rootView;
        this.txRuleHeader = txRuleHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmSchedulePHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attachToRoot false so that bind always gets the inflated root; attaching happens
     * through addView, which requires parent to be non-null.
     */
    public static ZmSchedulePHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_schedule_p_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A single lookup; the labeled block still sets id before searching, so the error path works
     * the same way as for layouts with many children.
     */
    public static ZmSchedulePHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.txRuleHeader;
            ZMCommonTextView txRuleHeader = ViewBindings.findChildViewById(rootView, id);
            if (txRuleHeader != null) {
                return new ZmSchedulePHeaderBinding((LinearLayout) rootView, txRuleHeader);
            }
            break missingId;
        }
        // Only reached when txRuleHeader was not found, so id is always R.id.txRuleHeader at this
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
