/*
 * Binds the zm_directory_cate_item layout, whose only named child is txtCateName. inflate builds
 * the tree, and bind finds that child and wraps it together with the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmDirectoryCateItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMSimpleEmojiTextView txtCateName;

    public static ZmDirectoryCateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied after inflation by calling parent.addView, so passing true with a
     * null parent throws.
     */
    public static ZmDirectoryCateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.zm_directory_cate_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmDirectoryCateItemBinding(@NonNull LinearLayout rootView, @NonNull ZMSimpleEmojiTextView txtCateName) {
        this.rootView = rootView;
        this.txtCateName = txtCateName;
    }

    @NonNull
    public static ZmDirectoryCateItemBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout with a txtCateName view below it. Otherwise this fails
        // with a ClassCastException, or with a NullPointerException whose message names
        // txtCateName.
        int id = R.id.txtCateName;
        ZMSimpleEmojiTextView txtCateName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
        if (txtCateName != null) {
            return new ZmDirectoryCateItemBinding((LinearLayout) rootView, txtCateName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
