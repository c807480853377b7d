/*
 * Binds the file item layout, rooted in a RelativeLayout, to typed fields for an icon plus title
 * and subtitle text views. The inflate overloads inflate zm_mm_message_template_file_item and call
 * bind. bind finds the three children in the order icon, subTitle, title and throws for the first
 * one it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateFileItemBinding implements ViewBinding {

    /**
     * Held as a RelativeLayout; bind casts the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public static ZmMmMessageTemplateFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params. Attaching happens below if requested.
        View root = inflater.inflate(R.layout.zm_mm_message_template_file_item, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ZmMmMessageTemplateFileItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Lookup order is icon, subTitle, title. If only title is absent, id is R.id.title at the
     * break and the error names it.
     */
    @NonNull
    public static ZmMmMessageTemplateFileItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached with all three children found. The root must be a RelativeLayout.
            return new ZmMmMessageTemplateFileItemBinding((RelativeLayout) rootView, icon, subTitle,
                    title);
        }
        // Resource name for the id left in place by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
