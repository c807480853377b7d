/*
 * Binds a LinearLayout root whose only required child is a MaterialCheckBox. inflate inflates the
 * layout and passes the root to bind. bind finds the check box by ID and either wraps it with the
 * root or throws NullPointerException naming the missing ID.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import us.zoom.videomeetings.R;

public final class ZmDailogSpotlightTitleViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public static ZmDailogSpotlightTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it after
     * inflation.
     */
    @NonNull
    public static ZmDailogSpotlightTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_dailog_spotlight_title_view, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmDailogSpotlightTitleViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    /**
     * If checkBox is absent, control leaves the labeled block with id still set to R.id.checkBox,
     * and the exception names it. A root that is not a LinearLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static ZmDailogSpotlightTitleViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.checkBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                return new ZmDailogSpotlightTitleViewBinding((LinearLayout) rootView, checkBox);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
