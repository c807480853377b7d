/*
 * Binds a LinearLayout holding a title TextView, an AvatarView and a CheckBox. Both inflate
 * methods end in bind. bind finds the three children in the order alertTitle, avatarView, checkBox
 * and constructs the binding only when all three exist. Otherwise it throws NullPointerException
 * with the resource name of the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmDailogPermissionRecordTitleViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public static ZmDailogPermissionRecordTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater. The root is attached separately and only
     * when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ZmDailogPermissionRecordTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_dailog_permission_record_title_view, parent, false);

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

    /**
     * Private; bind is the only path that creates instances, after each view has been checked.
     */
    private ZmDailogPermissionRecordTitleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
                                                     @NonNull AvatarView avatarView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.avatarView = avatarView;
        this.checkBox = checkBox;
    }

    /**
     * The root must be a LinearLayout for the cast at construction to succeed.
     */
    @NonNull
    public static ZmDailogPermissionRecordTitleViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups are nested, so a later one runs only if every earlier one succeeded. If
        // alertTitle resolves but avatarView does not, checkBox is never searched and id stays
        // R.id.avatarView for the error message.
        missingId:
        {
            id = R.id.alertTitle;
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle != null) {
                id = R.id.avatarView;
                AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
                if (avatarView != null) {
                    id = R.id.checkBox;
                    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                    if (checkBox != null) {
                        return new ZmDailogPermissionRecordTitleViewBinding((LinearLayout) rootView, alertTitle,
                                                                            avatarView, checkBox);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
