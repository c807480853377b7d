/*
 * Holds typed references to the views of a dialog's body: the content, custom and custom-panel
 * frames, the list holder, and the ZMPrismDialogLayout root. inflate creates the layout and defers
 * to bind, which checks four child ids in order, stops at the first absent one, and then reuses
 * the root as parentPanel. A missing child yields a NullPointerException carrying that id's
 * resource name instead of a half-filled holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.dialog.ZMPrismDialogLayout;
import us.zoom.videomeetings.R;

public final class ZmPrismAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ZMPrismDialogLayout rootView;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final FrameLayout custom;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final View listViewHolder;

  /**
   * Same object as rootView, cast from the root rather than found among its children.
   */
  @NonNull
  public final ZMPrismDialogLayout parentPanel;

  private ZmPrismAlertDialogBinding(@NonNull ZMPrismDialogLayout rootView,
      @NonNull FrameLayout contentPanel, @NonNull FrameLayout custom,
      @NonNull FrameLayout customPanel, @NonNull View listViewHolder,
      @NonNull ZMPrismDialogLayout parentPanel) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.custom = custom;
    this.customPanel = customPanel;
    this.listViewHolder = listViewHolder;
    this.parentPanel = parentPanel;
  }

  @Override
  @NonNull
  public ZMPrismDialogLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the layout's root are not applied, since
   * LayoutInflater has no container to build them from.
   */
  @NonNull
  public static ZmPrismAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. When attachToParent is true it must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.zm_prism_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentPanel;
      FrameLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.custom;
      FrameLayout custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.listViewHolder;
      View listViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (listViewHolder == null) {
        break missingId;
      }

      // This cast and the one in the constructor call throw ClassCastException if the root is not
      // a ZMPrismDialogLayout. id is not updated for the cast, so that failure names no resource.
      ZMPrismDialogLayout parentPanel = (ZMPrismDialogLayout) rootView;

      return new ZmPrismAlertDialogBinding((ZMPrismDialogLayout) rootView, contentPanel, custom,
          customPanel, listViewHolder, parentPanel);
    }
    // Runs only after a break. For example, when contentPanel is found but custom is not, id is
    // R.id.custom and the later two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
