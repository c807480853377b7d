/*
 * Binds a title row: a FrameLayout root with one TextView held in title. Callers get an instance
 * only through inflate or bind, both of which check that the TextView is present.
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

public final class ZmItemEncryptDataTitleItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView title;

    public static ZmItemEncryptDataTitleItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is used for layout params even when attachToParent is false; when it is true the
     * parent must be non-null so that addView can attach the root.
     */
    public static ZmItemEncryptDataTitleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_title_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataTitleItemBinding(FrameLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    /**
     * Searches below the root for R.id.title and throws NullPointerException with the resource
     * name if it is absent, so a binding is never returned with a null title.
     */
    public static ZmItemEncryptDataTitleItemBinding bind(View view) {
        int id = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ZmItemEncryptDataTitleItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
