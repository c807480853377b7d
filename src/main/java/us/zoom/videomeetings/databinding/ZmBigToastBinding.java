/*
 * Binds the big toast layout: a FrameLayout root with a LinearLayout content area, an icon
 * ImageView and a message TextView. inflate expands the layout and passes the root to bind. bind
 * requires contentView, imgIcon and tvMessage in that order, then casts the root to FrameLayout
 * and builds the instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBigToastBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public static ZmBigToastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBigToastBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false so layout params come from viewGroup without adding the view; a true
        // attachToParent adds it below and needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zm_big_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBigToastBinding bind(@NonNull View view) {
        // id is updated before each lookup. If contentView and imgIcon exist but tvMessage does
        // not, the exception names tvMessage.
        int id = R.id.contentView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.imgIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tvMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The FrameLayout cast runs only after all three children are found, so a
                    // wrong root type surfaces as ClassCastException rather than a missing-view
                    // error.
                    return new ZmBigToastBinding((FrameLayout) view, linearLayout, imageView, textView);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmBigToastBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.contentView = linearLayout;
        this.imgIcon = imageView;
        this.tvMessage = textView;
    }
}
