/*
 * Holds typed references to the views of a dialog's action row: three buttons, a spacer and the
 * button-panel layout that is the row's root. Both inflate overloads inflate the row layout and
 * pass its root to bind. bind looks up each child by id in a fixed order, then either builds the
 * holder or throws a NullPointerException naming the first id it could not find. Instances come
 * only from bind, so every field is assigned once and is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.dialog.ZMPrismDialogButtonLayout;
import us.zoom.videomeetings.R;

public final class ZmPrismAlertDialogActionsBinding implements ViewBinding {
  @NonNull
  private final ZMPrismDialogButtonLayout rootView;

  @NonNull
  public final ZMPrismButton button1;

  @NonNull
  public final ZMPrismButton button2;

  @NonNull
  public final ZMPrismButton button3;

  /**
   * Holds the same object as rootView, since the panel is the layout's root.
   */
  @NonNull
  public final ZMPrismDialogButtonLayout buttonPanel;

  @NonNull
  public final Space spacer;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private ZmPrismAlertDialogActionsBinding(@NonNull ZMPrismDialogButtonLayout rootView,
      @NonNull ZMPrismButton button1, @NonNull ZMPrismButton button2,
      @NonNull ZMPrismButton button3, @NonNull ZMPrismDialogButtonLayout buttonPanel,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonPanel = buttonPanel;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ZMPrismDialogButtonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismAlertDialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismAlertDialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_prism_alert_dialog_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismAlertDialogActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = android.R.id.button1;
      ZMPrismButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = android.R.id.button2;
      ZMPrismButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = android.R.id.button3;
      ZMPrismButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      ZMPrismDialogButtonLayout buttonPanel = (ZMPrismDialogButtonLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ZmPrismAlertDialogActionsBinding((ZMPrismDialogButtonLayout) rootView, button1,
          button2, button3, buttonPanel, spacer);
    }
    // Example: if button1 and button2 are found but button3 is not, id still holds
    // android.R.id.button3. The message then names button3, and spacer is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
