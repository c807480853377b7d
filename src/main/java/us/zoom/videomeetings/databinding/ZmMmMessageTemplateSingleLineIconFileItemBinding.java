/*
 * Wraps the single-line icon file item layout, a ConstraintLayout root with an icon image plus
 * title and subtitle texts. inflate builds the tree, optionally attaches it to a parent, and
 * passes it to bind. bind resolves icon, subTitle and title by id in that order and builds the
 * binding only when all three are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateSingleLineIconFileItemBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public static ZmMmMessageTemplateSingleLineIconFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateSingleLineIconFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attachToParent set to true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.zm_mm_message_template_single_line_icon_file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplateSingleLineIconFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public static ZmMmMessageTemplateSingleLineIconFileItemBinding bind(@NonNull View rootView) {
        int id = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // subTitle is checked before title, so if both are absent the exception names
            // subTitle.
            id = R.id.subTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    // The root must be a ConstraintLayout, matching the return type of getRoot, or
                    // this cast throws ClassCastException.
                    return new ZmMmMessageTemplateSingleLineIconFileItemBinding((ConstraintLayout) rootView, imageView, textView, textView2);
                }
            }
        }
        // id holds the failing lookup's id, which is turned into its resource name for the
        // message.
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }
}
