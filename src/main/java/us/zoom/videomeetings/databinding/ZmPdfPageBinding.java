/*
 * Binds a page layout made of a LinearLayout root that holds a single TouchImageView, exposed as
 * imageview. Both inflate overloads end in bind, which requires that one child to be present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.TouchImageView;
import us.zoom.videomeetings.R;

public final class ZmPdfPageBinding implements ViewBinding {

    @NonNull
    public final TouchImageView imageview;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPdfPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, not the parent; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.zm_pdf_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPdfPageBinding(@NonNull LinearLayout rootView, @NonNull TouchImageView imageview) {
        this.rootView = rootView;
        this.imageview = imageview;
    }

    @NonNull
    public static ZmPdfPageBinding bind(@NonNull View rootView) {
        // With only one required child there is no running id variable, and the failure message
        // names R.id.imageview directly.
        TouchImageView imageview = (TouchImageView) ViewBindings.findChildViewById(rootView, R.id.imageview);
        if (imageview != null) {
            // The root is cast to LinearLayout only after the lookup succeeds, so a wrong root
            // type surfaces as a ClassCastException here.
            return new ZmPdfPageBinding((LinearLayout) rootView, imageview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageview)));
    }
}
