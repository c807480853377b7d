/*
 * Binds a loading row: a FrameLayout root with one ImageView, kept in ivListLoading. The inflate
 * overloads create the row from its layout and pass the root to bind, which is the only path to
 * the private constructor and so ensures the image view is never null in a returned binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemEncryptDataLoadingItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivListLoading;

    public static ZmItemEncryptDataLoadingItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The root is inflated detached and then added by hand, so the result is the same whether or
     * not it is attached; attachToParent true needs a non-null parent.
     */
    public static ZmItemEncryptDataLoadingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_loading_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataLoadingItemBinding(FrameLayout rootView, ImageView ivListLoading) {
        this.rootView = rootView;
        this.ivListLoading = ivListLoading;
    }

    /**
     * The lookup searches the root's descendants only; if no ImageView carries R.id.ivListLoading,
     * the method throws NullPointerException with its resource name instead of returning null.
     */
    public static ZmItemEncryptDataLoadingItemBinding bind(View view) {
        int id = R.id.ivListLoading;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            return new ZmItemEncryptDataLoadingItemBinding((FrameLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
