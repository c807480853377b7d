/*
 * Binds the zm_container_dialog_fragment layout, whose root LinearLayout is itself the dialog
 * container. bind performs no child lookups: it checks for null and exposes the same root object
 * through both getRoot and dialogFragmentContainer.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmContainerDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogFragmentContainer;

  @NonNull
  public static ZmContainerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmContainerDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.zm_container_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmContainerDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogFragmentContainer) {
    this.rootView = rootView;
    this.dialogFragmentContainer = dialogFragmentContainer;
  }

  @NonNull
  public static ZmContainerDialogFragmentBinding bind(@NonNull View rootView) {
    // With no child IDs to search, a null root is the only failure reported, and the message names
    // the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the container field reference one object, so changes made through either are
    // visible through the other. A root that is not a LinearLayout fails this cast.
    LinearLayout dialogFragmentContainer = (LinearLayout) rootView;

    return new ZmContainerDialogFragmentBinding((LinearLayout) rootView,
        dialogFragmentContainer);
  }
}
