/*
 * Gives typed access to the single title text view of the layout
 * zm_classification_label_custom_tag_item, whose root is a LinearLayout. inflate builds the tree
 * and passes its root to bind. bind looks up the title by id and either returns a binding holding
 * both references or throws a NullPointerException naming the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmClassificationLabelCustomTagItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtLevelCustomTagTitle;

    private ZmClassificationLabelCustomTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtLevelCustomTagTitle) {
        this.rootView = rootView;
        this.txtLevelCustomTagTitle = txtLevelCustomTagTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmClassificationLabelCustomTagItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmClassificationLabelCustomTagItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so layout params apply, but never attaches at this step.
        // Attachment follows only when asked, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_classification_label_custom_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmClassificationLabelCustomTagItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // With only one required view, id can only hold R.id.txt_level_custom_tag_title when a
            // break reaches the throw.
            id = R.id.txt_level_custom_tag_title;
            TextView txtLevelCustomTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLevelCustomTagTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ZmClassificationLabelCustomTagItemBinding((LinearLayout) rootView,
                    txtLevelCustomTagTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
