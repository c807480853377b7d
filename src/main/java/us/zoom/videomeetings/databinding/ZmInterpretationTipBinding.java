/*
 * Binds the interpretation tip layout R.layout.zm_interpretation_tip: a FrameLayout root with one
 * required TextView, showInfo. inflate builds the tree, bind resolves the text view, and binding
 * fails if it is missing.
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

public final class ZmInterpretationTipBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView showInfo;

    public static ZmInterpretationTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmInterpretationTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_interpretation_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmInterpretationTipBinding(FrameLayout rootView, TextView showInfo) {
        this.rootView = rootView;
        this.showInfo = showInfo;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a single required child there is no missingId variable; the id in the exception message
     * is always R.id.showInfo. The root is cast to FrameLayout only after showInfo is found, so a
     * root of another type throws ClassCastException instead of the missing-view message.
     */
    public static ZmInterpretationTipBinding bind(View view) {
        TextView showInfo = (TextView) ViewBindings.findChildViewById(view, R.id.showInfo);
        if (showInfo != null) {
            return new ZmInterpretationTipBinding((FrameLayout) view, showInfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.showInfo)));
    }
}
