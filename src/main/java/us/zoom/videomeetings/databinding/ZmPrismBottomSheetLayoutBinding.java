/*
 * Holds typed references to a bottom sheet's views: a content frame, a drag handle, a top bar and
 * the linear-layout root, which is also exposed as drawer. inflate builds the layout and defers to
 * bind. bind looks up contentContainer, then dragHandleView, then topBar, and throws a
 * NullPointerException naming the first id that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDragHandleView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmPrismBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ZMPrismLinearLayout rootView;

  @NonNull
  public final ZMPrismFrameLayout contentContainer;

  @NonNull
  public final ZMPrismBottomSheetDragHandleView dragHandleView;

  /**
   * Same object as rootView, obtained by casting the root, not by lookup.
   */
  @NonNull
  public final ZMPrismLinearLayout drawer;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  private ZmPrismBottomSheetLayoutBinding(@NonNull ZMPrismLinearLayout rootView,
      @NonNull ZMPrismFrameLayout contentContainer,
      @NonNull ZMPrismBottomSheetDragHandleView dragHandleView, @NonNull ZMPrismLinearLayout drawer,
      @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dragHandleView = dragHandleView;
    this.drawer = drawer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ZMPrismLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.zm_prism_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentContainer;
      ZMPrismFrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dragHandleView;
      ZMPrismBottomSheetDragHandleView dragHandleView = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleView == null) {
        break missingId;
      }

      // This cast runs before the topBar lookup, so a root of the wrong type throws
      // ClassCastException even when topBar is missing, and id is not updated for it.
      ZMPrismLinearLayout drawer = (ZMPrismLinearLayout) rootView;

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ZmPrismBottomSheetLayoutBinding((ZMPrismLinearLayout) rootView, contentContainer,
          dragHandleView, drawer, topBar);
    }
    // Example: if contentContainer is found but dragHandleView is not, id is R.id.dragHandleView.
    // The drawer cast and topBar lookup are skipped, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
