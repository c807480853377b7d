/*
 * Exposes the single text view txtOrTag of the layout zm_classification_label_tag_item together
 * with its LinearLayout root. inflate creates the tree and passes it to bind. bind fails with a
 * NullPointerException naming the id if txtOrTag is absent, and with ClassCastException if the
 * root is not a LinearLayout.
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

public final class ZmClassificationLabelTagItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtOrTag;

    private ZmClassificationLabelTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtOrTag) {
        this.rootView = rootView;
        this.txtOrTag = txtOrTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmClassificationLabelTagItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the root's layout
        // attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmClassificationLabelTagItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_classification_label_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmClassificationLabelTagItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // Looked up by R.id.txtOrTag, so a layout whose text view uses another id fails here
            // even if a TextView is present.
            id = R.id.txtOrTag;
            TextView txtOrTag = ViewBindings.findChildViewById(rootView, id);
            if (txtOrTag == null) {
                break missingId;
            }

            return new ZmClassificationLabelTagItemBinding((LinearLayout) rootView,
                    txtOrTag);
        }
        // Converts the failing id to its resource name, so the message shows a readable name
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
