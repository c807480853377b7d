/*
 * Wraps one inflated layout so callers reach its title bar, back and more-options buttons, the two
 * side containers, the RecyclerView and both text views through typed final fields instead of
 * repeated lookups. Control enters through either inflate method, which inflates the layout and
 * passes the root to bind. bind resolves each child by ID in a fixed order and either builds the
 * binding or throws. Once built, the binding never changes, and getRoot returns the LinearLayout
 * under which every field was found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmCustomizeComposeShortcutsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final ImageButton moreOptionsBtn;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final LinearLayout rightLinear;

    @NonNull
    public final RecyclerView shortcutsRV;

    @NonNull
    public final ZMTextView txtDescription;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
     * itself.
     */
    @NonNull
    public static ZmCustomizeComposeShortcutsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmCustomizeComposeShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size layout params for parent
        // while leaving attachment to the branch below, so the view is added at most once.
        View root = inflater.inflate(R.layout.zm_customize_compose_shortcuts, parent, false);

        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind throws NullPointerException if any required child is missing, so a returned binding
        // has every field set.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ZmCustomizeComposeShortcutsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
                                               @NonNull FrameLayout leftButton, @NonNull ImageButton moreOptionsBtn,
                                               @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
                                               @NonNull LinearLayout rightLinear, @NonNull RecyclerView shortcutsRV,
                                               @NonNull ZMTextView txtDescription,
                                               @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.leftButton = leftButton;
        this.moreOptionsBtn = moreOptionsBtn;
        this.panelTitleBar = panelTitleBar;
        this.rightLinear = rightLinear;
        this.shortcutsRV = shortcutsRV;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    /**
     * rootView must be a LinearLayout containing children with all eight IDs, or the cast at
     * construction throws ClassCastException.
     */
    @NonNull
    public static ZmCustomizeComposeShortcutsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup and nests the next lookup inside a null
        // check. A null result falls out of this labeled block with id naming the view that was
        // not found. For example, if btnBack and leftButton resolve but moreOptionsBtn does not,
        // id holds R.id.moreOptionsBtn at the throw.
        missingId:
        {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.leftButton;
                FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
                if (leftButton != null) {
                    id = R.id.moreOptionsBtn;
                    ImageButton moreOptionsBtn = ViewBindings.findChildViewById(rootView, id);
                    if (moreOptionsBtn != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
                        if (panelTitleBar != null) {
                            id = R.id.rightLinear;
                            LinearLayout rightLinear = ViewBindings.findChildViewById(rootView, id);
                            if (rightLinear != null) {
                                id = R.id.shortcutsRV;
                                RecyclerView shortcutsRV = ViewBindings.findChildViewById(rootView, id);
                                if (shortcutsRV != null) {
                                    id = R.id.txtDescription;
                                    ZMTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
                                    if (txtDescription != null) {
                                        id = R.id.txtTitle;
                                        ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (txtTitle != null) {
                                            return new ZmCustomizeComposeShortcutsBinding((LinearLayout) rootView, btnBack,
                                                                                          leftButton, moreOptionsBtn,
                                                                                          panelTitleBar, rightLinear,
                                                                                          shortcutsRV, txtDescription,
                                                                                          txtTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID into its package:type/entry name, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
