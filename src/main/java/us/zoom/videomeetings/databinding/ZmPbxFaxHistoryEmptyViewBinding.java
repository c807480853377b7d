/*
 * Wraps the inflated zm_pbx_fax_history_empty_view layout, a LinearLayout root with one ImageView
 * and two TextViews, in a typed holder. Both inflate overloads inflate that layout and pass the
 * root to bind. bind finds the three children by id and either builds the binding through the
 * private constructor or throws.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxFaxHistoryEmptyViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivImg;
    public final TextView tvMsg;
    public final TextView tvTitle;

    public static ZmPbxFaxHistoryEmptyViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmPbxFaxHistoryEmptyViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, and any attaching is done by hand afterwards;
        // with attachToParent true, viewGroup must be non-null or addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_fax_history_empty_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxFaxHistoryEmptyViewBinding(LinearLayout rootView, ImageView ivImg, TextView tvMsg, TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    public static ZmPbxFaxHistoryEmptyViewBinding bind(View view) {
        int id = R.id.ivImg;
        ImageView ivImg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivImg != null) {
            id = R.id.tvMsg;
            TextView tvMsg = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMsg != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new ZmPbxFaxHistoryEmptyViewBinding((LinearLayout) view, ivImg, tvMsg, tvTitle);
                }
            }
        }
        // Reached when any lookup returns null, and id still holds that lookup's id, so the
        // message names the first missing child: for example tvMsg when ivImg was found but tvMsg
        // was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
