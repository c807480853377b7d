/*
 * Binds the zm_notification_exception_group layout, whose root is a LinearLayout. It keeps
 * references to the title bar, its back button, its title text, a view on the right side, and a
 * MMNotificationExceptionGroupListView. Inflation goes through bind, which checks the five ids in
 * a fixed order and throws at the first one that is missing. Only after all five are found does it
 * call the private constructor. Instances keep no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMNotificationExceptionGroupListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmNotificationExceptionGroupBinding implements ViewBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final MMNotificationExceptionGroupListView listView;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmNotificationExceptionGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmNotificationExceptionGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attachment stays false so the call returns this
        // layout's root for bind to search.
        View root = layoutInflater.inflate(R.layout.zm_notification_exception_group, viewGroup, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmNotificationExceptionGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull MMNotificationExceptionGroupListView listView, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.listView = listView;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmNotificationExceptionGroupBinding bind(@NonNull View view) {
        // Each lookup overwrites id first, so the exception after the nested checks names exactly
        // the first view that was not found.
        int id = R.id.btnBack;
        // Here btnBack is cast to Button, while the other bindings in this package cast the same
        // id name to ImageButton. The element in this layout must therefore be a Button or a
        // subclass.
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.listView;
            MMNotificationExceptionGroupListView listView = (MMNotificationExceptionGroupListView) ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                if (panelTitleBar != null) {
                    id = R.id.txtTitle;
                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                    if (txtTitle != null) {
                        id = R.id.viewRight;
                        View viewRight = ViewBindings.findChildViewById(view, id);
                        if (viewRight != null) {
                            // This is reached only when all five lookups succeed. The root cast to
                            // LinearLayout fails if the layout's root has any other type.
                            return new ZmNotificationExceptionGroupBinding((LinearLayout) view, btnBack, listView, panelTitleBar, txtTitle, viewRight);
                        }
                    }
                }
            }
        }
        // id is the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
