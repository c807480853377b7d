/*
 * Wraps a layout whose LinearLayout root holds one CheckBox and exposes both as final fields. Both
 * inflate overloads end in bind. bind looks the checkbox up under the root and builds the object
 * only if it is found; otherwise it throws, naming the missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSpeakingLangDialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox doNotAskAgainCheckbox;

  @NonNull
  public static ZmSpeakingLangDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSpeakingLangDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind gets the layout's own root rather than the parent
    // that an attaching inflate would return. A given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.zm_speaking_lang_dialog_checkbox, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmSpeakingLangDialogCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox doNotAskAgainCheckbox) {
    this.rootView = rootView;
    this.doNotAskAgainCheckbox = doNotAskAgainCheckbox;
  }

  @NonNull
  public static ZmSpeakingLangDialogCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, the throw below still names the view
      // that was not found.
      id = R.id.do_not_ask_again_checkbox;
      CheckBox doNotAskAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (doNotAskAgainCheckbox == null) {
        break missingId;
      }

      return new ZmSpeakingLangDialogCheckboxBinding((LinearLayout) rootView, doNotAskAgainCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
