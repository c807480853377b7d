/*
 * Binds the zm_simple_anim_close_view layout, whose root is itself a TextView with no required
 * children, so bind only checks for null and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSimpleAnimCloseViewBinding implements ViewBinding {
    public final TextView btnClose;
    private final TextView rootView;

    public static ZmSimpleAnimCloseViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSimpleAnimCloseViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_simple_anim_close_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ZmSimpleAnimCloseViewBinding bind(View view) {
        // No child lookup is done here: rootView and btnClose both refer to the same TextView
        // passed in. A null view throws NullPointerException with the message rootView, and a root
        // that is not a TextView throws ClassCastException.
        if (view != null) {
            return new ZmSimpleAnimCloseViewBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    private ZmSimpleAnimCloseViewBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.btnClose = textView2;
    }
}
