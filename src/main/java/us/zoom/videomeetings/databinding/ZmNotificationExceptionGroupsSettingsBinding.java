/*
 * Binds the zm_notification_exception_groups_settings layout and keeps its LinearLayout root plus
 * fourteen required children. These are title bar buttons, two ZMSearchBar views, an EditText,
 * panels around a MMNotificationExceptionGroupSettingsListView, and the title text. Either inflate
 * overload leads to bind. bind resolves the ids one at a time in a fixed order and builds the
 * object through the private constructor only when none is null. Otherwise it throws, naming the
 * first id it could not resolve. Each instance wraps one inflated tree, and its fields are final.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMNotificationExceptionGroupSettingsListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmNotificationExceptionGroupsSettingsBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final ZMSearchBar edtSearch;
    /**
     * Declared as EditText, so any EditText subclass under this id passes the cast in bind.
     */
    @NonNull
    public final EditText edtUnVisible;
    @NonNull
    public final FrameLayout leftButton;
    @NonNull
    public final MMNotificationExceptionGroupSettingsListView listView;
    @NonNull
    public final FrameLayout panelListView;
    @NonNull
    public final RelativeLayout panelSearch;
    @NonNull
    public final RelativeLayout panelSearchBar;
    /**
     * This is a second ZMSearchBar under a different id from edtSearch. bind requires both, so
     * removing either from the layout makes bind throw.
     */
    @NonNull
    public final ZMSearchBar panelSearchBarReal;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * Private and exposed only by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmNotificationExceptionGroupsSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the parent requirement of the other overload does not
        // arise.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmNotificationExceptionGroupsSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that fit it.
        // Attachment stays false so the return value is this layout's root, which bind must search
        // rather than the parent.
        View root = layoutInflater.inflate(R.layout.zm_notification_exception_groups_settings, viewGroup, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so a non-null parent is required in that
            // case.
            viewGroup.addView(root);
        }
        // bind sees only the inflated root, so matching ids elsewhere in the parent cannot be
        // picked up.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after each of the fourteen children has been
     * checked non-null.
     */
    private ZmNotificationExceptionGroupsSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnCancel, @NonNull Button btnClose, @NonNull Button btnRight, @NonNull ZMSearchBar edtSearch, @NonNull EditText edtUnVisible, @NonNull FrameLayout leftButton, @NonNull MMNotificationExceptionGroupSettingsListView listView, @NonNull FrameLayout panelListView, @NonNull RelativeLayout panelSearch, @NonNull RelativeLayout panelSearchBar, @NonNull ZMSearchBar panelSearchBarReal, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnRight = btnRight;
        this.edtSearch = edtSearch;
        this.edtUnVisible = edtUnVisible;
        this.leftButton = leftButton;
        this.listView = listView;
        this.panelListView = panelListView;
        this.panelSearch = panelSearch;
        this.panelSearchBar = panelSearchBar;
        this.panelSearchBarReal = panelSearchBarReal;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmNotificationExceptionGroupsSettingsBinding bind(@NonNull View view) {
        // id is reset before every lookup, so after a failed one it still names that view for the
        // exception at the end.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                id = R.id.btnClose;
                Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.btnRight;
                    Button btnRight = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnRight != null) {
                        id = R.id.edtSearch;
                        ZMSearchBar edtSearch = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                        if (edtSearch != null) {
                            id = R.id.edtUnVisible;
                            EditText edtUnVisible = (EditText) ViewBindings.findChildViewById(view, id);
                            if (edtUnVisible != null) {
                                id = R.id.leftButton;
                                FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (leftButton != null) {
                                    id = R.id.listView;
                                    // The cast requires
                                    // MMNotificationExceptionGroupSettingsListView or a subclass
                                    // under this id. A different class throws ClassCastException
                                    // rather than the missing-view error.
                                    MMNotificationExceptionGroupSettingsListView listView = (MMNotificationExceptionGroupSettingsListView) ViewBindings.findChildViewById(view, id);
                                    if (listView != null) {
                                        id = R.id.panelListView;
                                        FrameLayout panelListView = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (panelListView != null) {
                                            id = R.id.panelSearch;
                                            RelativeLayout panelSearch = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelSearch != null) {
                                                // Example: if panelSearchBar is missing, the ten
                                                // views found before it are dropped. id keeps
                                                // panelSearchBar's id, the message names it, and the
                                                // last three lookups never run.
                                                id = R.id.panelSearchBar;
                                                RelativeLayout panelSearchBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (panelSearchBar != null) {
                                                    id = R.id.panelSearchBarReal;
                                                    ZMSearchBar panelSearchBarReal = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                                                    if (panelSearchBarReal != null) {
                                                        id = R.id.panelTitleBar;
                                                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                        if (panelTitleBar != null) {
                                                            id = R.id.txtTitle;
                                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtTitle != null) {
                                                                // This is reached only after all fourteen lookups
                                                                // succeed. The root is cast to LinearLayout, so a
                                                                // layout with another root type fails here.
                                                                return new ZmNotificationExceptionGroupsSettingsBinding((LinearLayout) view, btnBack, btnCancel, btnClose, btnRight, edtSearch, edtUnVisible, leftButton, listView, panelListView, panelSearch, panelSearchBar, panelSearchBarReal, panelTitleBar, txtTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
