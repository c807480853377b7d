/*
 * Binds the cloud contacts screen layout, rooted at a ConstraintLayout, to typed references for
 * its title bar, back and close controls, refreshable list and empty-state text. inflate produces
 * the view tree and passes it to bind, which fetches each of eight required children by id in a
 * fixed order. Only when every lookup succeeds does the private constructor store them in final
 * fields. Callers then read the public fields, and getRoot returns the root already typed as
 * ConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmCloudContactsFragmentBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final RecyclerView cloudContactsRecyclerview;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final FrameLayout leftButton;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final SwipeRefreshLayout refreshContactsLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmMmCloudContactsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmCloudContactsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach false lets the inflater derive layout params from the
        // parent while the addView below does the attaching; attachToParent true with a null
        // viewGroup throws NullPointerException there.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_cloud_contacts_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only place instances are made, and every field is set once from
     * views that bind has already checked for null.
     */
    private ZmMmCloudContactsFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton, @NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull ZMIOSStyleTitlebarLayout titlebarLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZMDynTextSizeTextView titleTextView) {
        this.rootView = constraintLayout;
        this.btnBack = imageButton;
        this.btnClose = button;
        this.cloudContactsRecyclerview = recyclerView;
        this.emptyView = textView;
        this.leftButton = frameLayout;
        this.panelTitleBar = titlebarLayout;
        this.refreshContactsLayout = swipeRefreshLayout;
        this.txtTitle = titleTextView;
    }

    @NonNull
    public static ZmMmCloudContactsFragmentBinding bind(@NonNull View view) {
        // id is reassigned before every lookup and the chain stops at the first null, so after a
        // failure id still holds the first missing one; for example, with btnBack and btnClose
        // present but cloud_contacts_recyclerview absent, the message names that recycler view's
        // id.
        int id = R.id.btnBack;
        // Each cast must match the element class used in the layout, otherwise bind throws
        // ClassCastException instead of the missing-view NullPointerException.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.cloud_contacts_recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.emptyView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.leftButton;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                            if (titlebarLayout != null) {
                                id = R.id.refresh_contacts_layout;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (swipeRefreshLayout != null) {
                                    id = R.id.txtTitle;
                                    ZMDynTextSizeTextView titleTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                    if (titleTextView != null) {
                                        return new ZmMmCloudContactsFragmentBinding((ConstraintLayout) view, imageButton, button, recyclerView, textView, frameLayout, titlebarLayout, swipeRefreshLayout, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name, for instance one ending in
        // id/txtTitle when only the title text view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
