/*
 * Wraps a layout whose root view is itself a material switch, so the binding has no child fields
 * and getRoot returns the switch. inflate builds the layout and calls bind, which only checks for
 * null and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateTogglebuttonBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  @NonNull
  public static ZmMmMessageTemplateTogglebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateTogglebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_message_template_togglebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return rootView;
  }

  private ZmMmMessageTemplateTogglebuttonBinding(@NonNull SwitchMaterial rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZmMmMessageTemplateTogglebuttonBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the switch is the root. A root of any other type throws
    // ClassCastException.
    return new ZmMmMessageTemplateTogglebuttonBinding((SwitchMaterial) rootView);
  }
}
