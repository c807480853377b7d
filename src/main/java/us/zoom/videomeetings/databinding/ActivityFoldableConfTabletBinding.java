/*
 * Wraps the views of the activity_foldable_conf_tablet layout in typed fields, so callers can
 * reach the conference container, the two ComposeView layers, the start and end panes and the four
 * edge containers without their own lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by id and builds the instance only when
 * every lookup succeeds; otherwise it throws. An instance only holds view references and keeps no
 * other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.ZmMainContentLayout;
import com.belrozo.videobox.conference.ui.view.ZmTabletMainControlLayout;

import us.zoom.uicommon.widget.view.ZmFoldableLayout;
import us.zoom.videomeetings.R;

public final class ActivityFoldableConfTabletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout bottomContainerLayout;
    @NonNull
    public final FrameLayout containerInConf;
    @NonNull
    public final ComposeView dialogLayerForCompose;
    @NonNull
    public final ZmTabletMainControlLayout endLayout;
    /**
     * Named after the id fodable_layout as it is spelled in the layout resource.
     */
    @NonNull
    public final ZmFoldableLayout fodableLayout;
    @NonNull
    public final LinearLayout leftContainerLayout;
    @NonNull
    public final LinearLayout rightContainerLayout;
    /**
     * Not found by id but taken from the root itself, so this field and getRoot refer to one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZmMainContentLayout startLayout;
    @NonNull
    public final ComposeView tipLayerForCompose;
    @NonNull
    public final LinearLayout topContainerLayout;

    @NonNull
    public static ActivityFoldableConfTabletBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFoldableConfTabletBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout's own root
        // rather than viewGroup, while viewGroup can still supply layout params. Attaching is done
        // by hand below, which needs a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_foldable_conf_tablet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The inflated root, not the parent, is what bind expects to receive.
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which passes every view after its null check.
     */
    private ActivityFoldableConfTabletBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomContainerLayout, @NonNull FrameLayout containerInConf, @NonNull ComposeView dialogLayerForCompose, @NonNull ZmTabletMainControlLayout endLayout, @NonNull ZmFoldableLayout fodableLayout, @NonNull LinearLayout leftContainerLayout, @NonNull LinearLayout rightContainerLayout, @NonNull ConstraintLayout rootLayout, @NonNull ZmMainContentLayout startLayout, @NonNull ComposeView tipLayerForCompose, @NonNull LinearLayout topContainerLayout) {
        this.rootView = rootView;
        this.bottomContainerLayout = bottomContainerLayout;
        this.containerInConf = containerInConf;
        this.dialogLayerForCompose = dialogLayerForCompose;
        this.endLayout = endLayout;
        this.fodableLayout = fodableLayout;
        this.leftContainerLayout = leftContainerLayout;
        this.rightContainerLayout = rightContainerLayout;
        this.rootLayout = rootLayout;
        this.startLayout = startLayout;
        this.tipLayerForCompose = tipLayerForCompose;
        this.topContainerLayout = topContainerLayout;
    }

    @NonNull
    public static ActivityFoldableConfTabletBinding bind(@NonNull View rootView) {
        int id = R.id.bottom_container_layout;
        LinearLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainerLayout != null) {
            id = R.id.container_in_conf;
            FrameLayout containerInConf = ViewBindings.findChildViewById(rootView, id);
            if (containerInConf != null) {
                id = R.id.dialog_layer_for_compose;
                ComposeView dialogLayerForCompose = ViewBindings.findChildViewById(rootView, id);
                if (dialogLayerForCompose != null) {
                    id = R.id.end_layout;
                    ZmTabletMainControlLayout endLayout = ViewBindings.findChildViewById(rootView, id);
                    if (endLayout != null) {
                        id = R.id.fodable_layout;
                        ZmFoldableLayout fodableLayout = ViewBindings.findChildViewById(rootView, id);
                        if (fodableLayout != null) {
                            id = R.id.left_container_layout;
                            LinearLayout leftContainerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (leftContainerLayout != null) {
                                id = R.id.right_container_layout;
                                LinearLayout rightContainerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (rightContainerLayout != null) {
                                    // No lookup happens here: the root itself serves as
                                    // rootLayout, and the cast throws ClassCastException if the
                                    // layout's root is not a ConstraintLayout. id is left
                                    // unchanged, and the next lookup sets it.
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    id = R.id.start_layout;
                                    ZmMainContentLayout startLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (startLayout != null) {
                                        id = R.id.tip_layer_for_compose;
                                        ComposeView tipLayerForCompose = ViewBindings.findChildViewById(rootView, id);
                                        if (tipLayerForCompose != null) {
                                            id = R.id.top_container_layout;
                                            LinearLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (topContainerLayout != null) {
                                                // Reached only when all ten lookups returned a view;
                                                // the root is passed twice, as rootView and as
                                                // rootLayout.
                                                return new ActivityFoldableConfTabletBinding((ConstraintLayout) rootView, bottomContainerLayout, containerInConf, dialogLayerForCompose, endLayout, fodableLayout, leftContainerLayout, rightContainerLayout, rootLayout, startLayout, tipLayerForCompose, topContainerLayout);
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
        // Any failed lookup ends up here; getResourceName turns the int id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
