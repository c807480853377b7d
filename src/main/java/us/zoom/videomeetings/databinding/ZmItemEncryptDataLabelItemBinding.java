/*
 * Binds a label row: a FrameLayout root holding one TextView, exposed as label. Both inflate
 * overloads go through bind, which requires the TextView to be present before the private
 * constructor stores it.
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

public final class ZmItemEncryptDataLabelItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView label;

    public static ZmItemEncryptDataLabelItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The viewGroup parameter only supplies layout params unless attachToParent is true, in which
     * case it must be non-null so addView can attach the root.
     */
    public static ZmItemEncryptDataLabelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_label_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataLabelItemBinding(FrameLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    /**
     * With one required child, id never changes, so a failure message always names R.id.label. A
     * root that is not a FrameLayout fails the cast after the lookup succeeds.
     */
    public static ZmItemEncryptDataLabelItemBinding bind(View view) {
        int id = R.id.label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ZmItemEncryptDataLabelItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
