/*
 * Wraps the kpca_fragment_stay_in_touch_v2 layout, whose root is a ScrollView, and gives typed
 * handles to its toolbar, its email and phone inputs with their labels and input layouts, its info
 * texts, and its confirm button. Callers either inflate the layout through one of the two inflate
 * methods or pass an already-inflated view to bind. Both paths end in bind, which looks up every
 * required child by ID and passes them all to the private constructor. If any child is absent,
 * bind throws instead of returning a partial object, so every public field of a returned instance
 * points at a view.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentStayInTouchV2Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot, which returns it already
   * typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmContactInfoButton;

  @NonNull
  public final TextInputEditText stayInTouchEmailInput;

  @NonNull
  public final TextInputLayout stayInTouchEmailInputLayout;

  @NonNull
  public final TextView stayInTouchEmailLabel;

  @NonNull
  public final TextView stayInTouchFieldInfo;

  /**
   * Typed as a LinearLayout, not a TextView, so it has no setText; any text shown here lives in
   * views inside this container.
   */
  @NonNull
  public final LinearLayout stayInTouchPhoneInfoText;

  @NonNull
  public final TextInputEditText stayInTouchPhoneInput;

  @NonNull
  public final TextInputLayout stayInTouchPhoneInputLayout;

  @NonNull
  public final TextView stayInTouchPhoneLabel;

  @NonNull
  public final TextView stayInTouchReviewInfoText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private KpcaFragmentStayInTouchV2Binding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirmContactInfoButton,
      @NonNull TextInputEditText stayInTouchEmailInput,
      @NonNull TextInputLayout stayInTouchEmailInputLayout,
      @NonNull TextView stayInTouchEmailLabel, @NonNull TextView stayInTouchFieldInfo,
      @NonNull LinearLayout stayInTouchPhoneInfoText,
      @NonNull TextInputEditText stayInTouchPhoneInput,
      @NonNull TextInputLayout stayInTouchPhoneInputLayout,
      @NonNull TextView stayInTouchPhoneLabel, @NonNull TextView stayInTouchReviewInfoText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmContactInfoButton = confirmContactInfoButton;
    this.stayInTouchEmailInput = stayInTouchEmailInput;
    this.stayInTouchEmailInputLayout = stayInTouchEmailInputLayout;
    this.stayInTouchEmailLabel = stayInTouchEmailLabel;
    this.stayInTouchFieldInfo = stayInTouchFieldInfo;
    this.stayInTouchPhoneInfoText = stayInTouchPhoneInfoText;
    this.stayInTouchPhoneInput = stayInTouchPhoneInput;
    this.stayInTouchPhoneInputLayout = stayInTouchPhoneInputLayout;
    this.stayInTouchPhoneLabel = stayInTouchPhoneLabel;
    this.stayInTouchReviewInfoText = stayInTouchReviewInfoText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static KpcaFragmentStayInTouchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than parent, while still building layout params from parent when one is given. The root
   * is then added by hand if attachToParent is true, which needs a non-null parent or addView
   * fails.
   */
  @NonNull
  public static KpcaFragmentStayInTouchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_stay_in_touch_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stores its ID in id before each lookup, so a
   * failed lookup leaves its own ID behind. ViewBindings.findChildViewById searches only below the
   * root and returns null when rootView is not a ViewGroup. The root is later cast to ScrollView,
   * so a root of any other class throws ClassCastException.
   */
  @NonNull
  public static KpcaFragmentStayInTouchV2Binding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block means a lookup returned null. Only the first missing
    // view is reported, because the lookups after it are never run.
    missingId: {
      id = R.id.confirm_contact_info_button;
      MaterialButton confirmContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmContactInfoButton == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_email_input;
      TextInputEditText stayInTouchEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchEmailInput == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_email_input_layout;
      TextInputLayout stayInTouchEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_email_label;
      TextView stayInTouchEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchEmailLabel == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_field_info;
      TextView stayInTouchFieldInfo = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchFieldInfo == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_phone_info_text;
      LinearLayout stayInTouchPhoneInfoText = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneInfoText == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_phone_input;
      TextInputEditText stayInTouchPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneInput == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_phone_input_layout;
      TextInputLayout stayInTouchPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_phone_label;
      TextView stayInTouchPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneLabel == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_review_info_text;
      TextView stayInTouchReviewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchReviewInfoText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new KpcaFragmentStayInTouchV2Binding((ScrollView) rootView, confirmContactInfoButton,
          stayInTouchEmailInput, stayInTouchEmailInputLayout, stayInTouchEmailLabel,
          stayInTouchFieldInfo, stayInTouchPhoneInfoText, stayInTouchPhoneInput,
          stayInTouchPhoneInputLayout, stayInTouchPhoneLabel, stayInTouchReviewInfoText, toolbar);
    }
    // Turns the last-assigned ID into its full package:type/name resource name. For example, if
    // only the toolbar is missing, id still equals R.id.toolbar and the message ends in the
    // package name followed by ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
