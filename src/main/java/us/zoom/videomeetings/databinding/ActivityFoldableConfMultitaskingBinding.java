/*
 * Binds the activity_foldable_conf_multitasking layout, which adds a CoordinatorLayout child, a
 * bottom-sheet container, an advisory message container and a thumbnail panel to the foldable
 * conference views. The ConstraintLayout root is bound twice, as the private root and as
 * zmMeetingLayoutRoot, while rootLayout is a separate child found by ID. inflate builds the tree
 * and calls bind. bind checks eleven children in order and either returns the holder or throws
 * naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.ZmMainContentLayout;
import com.belrozo.videobox.conference.ui.view.ZmMobileMainControlLayout;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;

import us.zoom.meeting.advisory.view.AdvisoryMessageDisplayContainer;
import us.zoom.meeting.multitasking.controller.ui.ZmMultitaskingViewContainer;
import us.zoom.uicommon.widget.view.ZmFoldableLayout;
import us.zoom.videomeetings.R;

public final class ActivityFoldableConfMultitaskingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvisoryMessageDisplayContainer advisoryMessageCenterContainerInMultitasking;

  @NonNull
  public final ZmMultitaskingViewContainer bottomSheetContainer;

  @NonNull
  public final FrameLayout containerInConf;

  @NonNull
  public final ComposeView dialogLayerForCompose;

  @NonNull
  public final ZmMobileMainControlLayout endLayout;

  @NonNull
  public final ZmFoldableLayout fodableLayout;

  @NonNull
  public final CoordinatorLayout multitaskingRoot;

  @NonNull
  public final ZmThumbnailRenderViewPanel panelThumbnail;

  /**
   * Unlike zmMeetingLayoutRoot, this is a descendant of the root found by R.id.rootLayout, so it
   * is a different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZmMainContentLayout startLayout;

  @NonNull
  public final ComposeView tipLayerForCompose;

  /**
   * The same object as the private rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout zmMeetingLayoutRoot;

  private ActivityFoldableConfMultitaskingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvisoryMessageDisplayContainer advisoryMessageCenterContainerInMultitasking,
      @NonNull ZmMultitaskingViewContainer bottomSheetContainer,
      @NonNull FrameLayout containerInConf, @NonNull ComposeView dialogLayerForCompose,
      @NonNull ZmMobileMainControlLayout endLayout, @NonNull ZmFoldableLayout fodableLayout,
      @NonNull CoordinatorLayout multitaskingRoot,
      @NonNull ZmThumbnailRenderViewPanel panelThumbnail, @NonNull ConstraintLayout rootLayout,
      @NonNull ZmMainContentLayout startLayout, @NonNull ComposeView tipLayerForCompose,
      @NonNull ConstraintLayout zmMeetingLayoutRoot) {
    this.rootView = rootView;
    this.advisoryMessageCenterContainerInMultitasking = advisoryMessageCenterContainerInMultitasking;
    this.bottomSheetContainer = bottomSheetContainer;
    this.containerInConf = containerInConf;
    this.dialogLayerForCompose = dialogLayerForCompose;
    this.endLayout = endLayout;
    this.fodableLayout = fodableLayout;
    this.multitaskingRoot = multitaskingRoot;
    this.panelThumbnail = panelThumbnail;
    this.rootLayout = rootLayout;
    this.startLayout = startLayout;
    this.tipLayerForCompose = tipLayerForCompose;
    this.zmMeetingLayoutRoot = zmMeetingLayoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoldableConfMultitaskingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoldableConfMultitaskingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind needs. The view is added by hand only when asked, and a null parent with attachToParent
    // true throws on addView.
    View root = inflater.inflate(R.layout.activity_foldable_conf_multitasking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoldableConfMultitaskingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each check, so after a break it holds exactly the ID whose lookup
      // returned null.
      id = R.id.advisoryMessageCenterContainerInMultitasking;
      // A found view of the wrong class throws ClassCastException at this assignment, since the
      // generic result is cast to the variable type; only an absent view leads to the break.
      AdvisoryMessageDisplayContainer advisoryMessageCenterContainerInMultitasking = ViewBindings.findChildViewById(rootView, id);
      if (advisoryMessageCenterContainerInMultitasking == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      ZmMultitaskingViewContainer bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.container_in_conf;
      FrameLayout containerInConf = ViewBindings.findChildViewById(rootView, id);
      if (containerInConf == null) {
        break missingId;
      }

      id = R.id.dialog_layer_for_compose;
      ComposeView dialogLayerForCompose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayerForCompose == null) {
        break missingId;
      }

      id = R.id.end_layout;
      ZmMobileMainControlLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.fodable_layout;
      ZmFoldableLayout fodableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fodableLayout == null) {
        break missingId;
      }

      id = R.id.multitasking_root;
      // multitasking_root is searched beneath the root like every other child, so this
      // CoordinatorLayout must be nested in the layout, not be its root.
      CoordinatorLayout multitaskingRoot = ViewBindings.findChildViewById(rootView, id);
      if (multitaskingRoot == null) {
        break missingId;
      }

      id = R.id.panelThumbnail;
      ZmThumbnailRenderViewPanel panelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (panelThumbnail == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // The search covers only descendants, so this finds a nested view with the rootLayout ID. If
      // only the root carried that ID, the lookup would fail and bind would throw.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.start_layout;
      ZmMainContentLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tip_layer_for_compose;
      ComposeView tipLayerForCompose = ViewBindings.findChildViewById(rootView, id);
      if (tipLayerForCompose == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so zmMeetingLayoutRoot is taken by cast; a
      // root of another type throws ClassCastException.
      ConstraintLayout zmMeetingLayoutRoot = (ConstraintLayout) rootView;

      // Reached after all eleven lookups succeed; rootView is passed twice, as the root and as
      // zmMeetingLayoutRoot.
      return new ActivityFoldableConfMultitaskingBinding((ConstraintLayout) rootView,
          advisoryMessageCenterContainerInMultitasking, bottomSheetContainer, containerInConf,
          dialogLayerForCompose, endLayout, fodableLayout, multitaskingRoot, panelThumbnail,
          rootLayout, startLayout, tipLayerForCompose, zmMeetingLayoutRoot);
    }
    // Reached only by a break. For example, if the advisory container was found but
    // bottom_sheet_container was not, getResourceName turns that stored ID into the
    // bottom_sheet_container resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
