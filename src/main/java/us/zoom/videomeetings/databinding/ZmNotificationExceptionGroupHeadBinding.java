/*
 * Binds the zm_notification_exception_group_head layout. It keeps its LinearLayout root and three
 * required children: a divider view, an add-group panel and a text view. Either inflate overload
 * leads to bind. bind looks the children up in a fixed order, then calls the private constructor,
 * or throws at the first missing one.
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

public final class ZmNotificationExceptionGroupHeadBinding implements ViewBinding {
    @NonNull
    public final View lineHeadDivider;
    @NonNull
    public final RelativeLayout panelAddGroup;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtExceptionGroups;

    @NonNull
    public static ZmNotificationExceptionGroupHeadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmNotificationExceptionGroupHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. Keeping attachment false makes the call
        // return this layout's root for bind.
        View root = layoutInflater.inflate(R.layout.zm_notification_exception_group_head, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmNotificationExceptionGroupHeadBinding(@NonNull LinearLayout rootView, @NonNull View lineHeadDivider, @NonNull RelativeLayout panelAddGroup, @NonNull TextView txtExceptionGroups) {
        this.rootView = rootView;
        this.lineHeadDivider = lineHeadDivider;
        this.panelAddGroup = panelAddGroup;
        this.txtExceptionGroups = txtExceptionGroups;
    }

    @NonNull
    public static ZmNotificationExceptionGroupHeadBinding bind(@NonNull View view) {
        // Lookups run divider, then panel, then text. If both the panel and the text are missing,
        // only the panel's id is reported, because the checks stop at the first null.
        int id = R.id.lineHeadDivider;
        View lineHeadDivider = ViewBindings.findChildViewById(view, id);
        if (lineHeadDivider != null) {
            id = R.id.panelAddGroup;
            RelativeLayout panelAddGroup = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (panelAddGroup != null) {
                id = R.id.txtExceptionGroups;
                TextView txtExceptionGroups = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtExceptionGroups != null) {
                    return new ZmNotificationExceptionGroupHeadBinding((LinearLayout) view, lineHeadDivider, panelAddGroup, txtExceptionGroups);
                }
            }
        }
        // id is the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
