/*
 * Binds a LinearLayout-rooted layout holding an error icon, a progress bar and a time text, and
 * exposes each as a final field. inflate builds the tree from its layout resource and then calls
 * bind. bind finds the three children by ID in the order error icon, progress bar, time text. The
 * first one missing stops the search and becomes an exception naming its resource, so a binding is
 * only built when all three are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateTimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView templateTimePickerError;

  @NonNull
  public final ProgressBar templateTimePickerProgress;

  @NonNull
  public final TextView templateTimeTxt;

  @NonNull
  public static ZmMmMessageTemplateTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still sizes the root's
    // layout parameters. Attaching happens only through addView, and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_mm_message_template_timepicker, parent, false);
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

  private ZmMmMessageTemplateTimepickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView templateTimePickerError,
      @NonNull ProgressBar templateTimePickerProgress, @NonNull TextView templateTimeTxt) {
    this.rootView = rootView;
    this.templateTimePickerError = templateTimePickerError;
    this.templateTimePickerProgress = templateTimePickerProgress;
    this.templateTimeTxt = templateTimeTxt;
  }

  @NonNull
  public static ZmMmMessageTemplateTimepickerBinding bind(@NonNull View rootView) {
    int id;
    // Because the lookups run in a fixed order, a layout missing both the progress bar and the
    // time text reports only the progress bar.
    missingId: {
      id = R.id.templateTimePickerError;
      ImageView templateTimePickerError = ViewBindings.findChildViewById(rootView, id);
      if (templateTimePickerError == null) {
        break missingId;
      }

      id = R.id.templateTimePickerProgress;
      ProgressBar templateTimePickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (templateTimePickerProgress == null) {
        break missingId;
      }

      id = R.id.templateTimeTxt;
      TextView templateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (templateTimeTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ZmMmMessageTemplateTimepickerBinding((LinearLayout) rootView,
          templateTimePickerError, templateTimePickerProgress, templateTimeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
