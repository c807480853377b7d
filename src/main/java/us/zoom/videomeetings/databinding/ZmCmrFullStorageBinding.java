/*
 * Binds the layout zm_cmr_full_storage: a LinearLayout root with two LinearLayout children,
 * llClose and llGoToWeb, and two text views. inflate builds the tree and passes it to bind. bind
 * finds all four children by id in order and returns the binding, or throws a NullPointerException
 * naming the first missing id.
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

public final class ZmCmrFullStorageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout rather than a Button, and no listener is set on it here; any click handling
     * must be added by the code using this binding.
     */
    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llGoToWeb;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    private ZmCmrFullStorageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
            @NonNull LinearLayout llGoToWeb, @NonNull TextView txtSubTitle,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.llClose = llClose;
        this.llGoToWeb = llGoToWeb;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmCmrFullStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmCmrFullStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but with attach false lets the parent's layout params apply, while
        // the returned view stays the root itself.
        View root = inflater.inflate(R.layout.zm_cmr_full_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmCmrFullStorageBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // The lookup order is llClose, llGoToWeb, txtSubTitle, txtTitle. The first null ends
            // the search and its id is reported.
            id = R.id.llClose;
            LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.llGoToWeb;
            LinearLayout llGoToWeb = ViewBindings.findChildViewById(rootView, id);
            if (llGoToWeb == null) {
                break missingId;
            }

            id = R.id.txtSubTitle;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // All four children are non-null here, and the root must be a LinearLayout for the
            // cast to succeed.
            return new ZmCmrFullStorageBinding((LinearLayout) rootView, llClose, llGoToWeb,
                    txtSubTitle, txtTitle);
        }
        // If getResourceName cannot resolve id, it throws Resources.NotFoundException, which then
        // takes the place of this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
