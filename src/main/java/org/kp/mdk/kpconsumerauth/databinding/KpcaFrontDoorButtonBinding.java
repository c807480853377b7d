/*
 * Wraps the kpca_front_door_button layout, a LinearLayout root holding one MaterialButton, which
 * it exposes as buttonItem. Both inflate overloads end in bind, which throws if the button is not
 * found below the root, so a returned binding always holds a button.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontDoorButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonItem;

  private KpcaFrontDoorButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonItem) {
    this.rootView = rootView;
    this.buttonItem = buttonItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFrontDoorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFrontDoorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root itself. Attaching,
    // if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.kpca_front_door_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFrontDoorButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_item;
      MaterialButton buttonItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonItem == null) {
        break missingId;
      }

      return new KpcaFrontDoorButtonBinding((LinearLayout) rootView, buttonItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
