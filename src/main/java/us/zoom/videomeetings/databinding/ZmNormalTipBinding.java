/*
 * Wraps the zm_normal_tip layout, a FrameLayout holding one TextView, so callers reach the tip
 * text view through a single lookup that bind performs after inflation.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNormalTipBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tip;

    public static ZmNormalTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmNormalTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so bind always gets the layout root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_normal_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNormalTipBinding(FrameLayout rootView, TextView tip) {
        this.rootView = rootView;
        this.tip = tip;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ZmNormalTipBinding bind(View rootView) {
        int id = R.id.tip;
        TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
        // If tip is absent, the exception below names the tip resource. If tip exists but the root
        // is not a FrameLayout, the cast throws ClassCastException instead.
        if (tip != null) {
            return new ZmNormalTipBinding((FrameLayout) rootView, tip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
