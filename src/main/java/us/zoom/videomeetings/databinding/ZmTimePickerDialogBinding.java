/*
 * Wraps the R.layout.zm_time_picker_dialog tree, whose root is itself a TimePicker, so root and
 * timePicker are one object and bind does no id search. inflate builds the view and passes it to
 * bind, which also takes a view inflated elsewhere.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final TimePicker rootView;

  @NonNull
  public final TimePicker timePicker;

  private ZmTimePickerDialogBinding(@NonNull TimePicker rootView, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attachToParent true adds the root to it
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmTimePickerDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TimePicker.
    TimePicker timePicker = (TimePicker) rootView;

    return new ZmTimePickerDialogBinding((TimePicker) rootView, timePicker);
  }
}
