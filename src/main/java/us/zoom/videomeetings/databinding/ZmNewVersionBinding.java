/*
 * Binds a version notice layout to typed references: current and new version title texts, a note
 * text and a RelativeLayout container, all under a LinearLayout root. inflate builds the tree and
 * bind resolves the four children in field order. It either returns the holder or throws, naming
 * the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNewVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Read from R.id.current_version_title; the layout's snake_case IDs map to camelCase fields,
     * so zm_update_version_layout becomes zmUpdateVersionLayout.
     */
    @NonNull
    public final TextView currentVersionTitle;

    @NonNull
    public final TextView newVersionTitle;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final RelativeLayout zmUpdateVersionLayout;

    /**
     * Detached inflation: no parent and no attach.
     */
    @NonNull
    public static ZmNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent only shapes the
     * root's layout params.
     */
    @NonNull
    public static ZmNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_new_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmNewVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView currentVersionTitle,
            @NonNull TextView newVersionTitle, @NonNull TextView txtNote,
            @NonNull RelativeLayout zmUpdateVersionLayout) {
        this.rootView = rootView;
        this.currentVersionTitle = currentVersionTitle;
        this.newVersionTitle = newVersionTitle;
        this.txtNote = txtNote;
        this.zmUpdateVersionLayout = zmUpdateVersionLayout;
    }

    @NonNull
    public static ZmNewVersionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Order is current_version_title, new_version_title, txtNote, zm_update_version_layout.
        // The first null result leaves that ID in id and jumps past the constructor.
        missingId: {
            id = R.id.current_version_title;
            TextView currentVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentVersionTitle == null) {
                break missingId;
            }

            id = R.id.new_version_title;
            TextView newVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (newVersionTitle == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.zm_update_version_layout;
            RelativeLayout zmUpdateVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (zmUpdateVersionLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups succeeded.
            return new ZmNewVersionBinding((LinearLayout) rootView, currentVersionTitle, newVersionTitle, txtNote,
                    zmUpdateVersionLayout);
        }
        // Resolves the failing ID to its resource name; for example, a missing note view yields a
        // message naming txtNote.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
