/*
 * Binds a dialog header layout that holds an app icon and a name text view inside a LinearLayout
 * root. The inflate factories build the view tree and hand it to bind, which resolves both
 * children by id and throws if either is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDrawableDialogHeaderBinding implements ViewBinding {
    public final ImageView appIcon;
    private final LinearLayout rootView;
    public final ZMCommonTextView txtName;

    public static ZmDrawableDialogHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false, so the returned view is the header itself. A true attachToParent
     * needs a non-null viewGroup for the manual addView.
     */
    public static ZmDrawableDialogHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_drawable_dialog_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmDrawableDialogHeaderBinding(LinearLayout linearLayout, ImageView imageView, ZMCommonTextView zMCommonTextView) {
        this.rootView = linearLayout;
        this.appIcon = imageView;
        this.txtName = zMCommonTextView;
    }

    /**
     * Checks appIcon before txtName. id tracks the current lookup, so the error message names
     * whichever child was absent. The root must be a LinearLayout, since it is cast when the
     * binding is built.
     */
    public static ZmDrawableDialogHeaderBinding bind(View view) {
        int id = R.id.appIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.txtName;
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                return new ZmDrawableDialogHeaderBinding((LinearLayout) view, imageView, zMCommonTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
