/*
 * Binds the zm_popup_item_sso_cloud layout, a LinearLayout root holding one required text view.
 * The resource id zm_popup_item_text becomes the camel-case field zmPopupItemText. Both inflate
 * methods delegate to bind, which returns the binding or throws an exception naming the missing
 * id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * The type Zm popup item sso cloud binding.
 */
public final class ZmPopupItemSsoCloudBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Zm popup item text.
   */
  @NonNull
  public final ZMCommonTextView zmPopupItemText;

  /**
   * Only bind calls this, once the text view has been found.
   */
  private ZmPopupItemSsoCloudBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView zmPopupItemText) {
    this.rootView = rootView;
    this.zmPopupItemText = zmPopupItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate  from the given LayoutInflater.
   */
  @NonNull
  public static ZmPopupItemSsoCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate  from the given LayoutInflater, and optionally attach it
   */
  @NonNull
  public static ZmPopupItemSsoCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The caller's flag is applied by hand below, and parent
    // must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.zm_popup_item_sso_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Bind  from the given View.
   */
  @NonNull
  public static ZmPopupItemSsoCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the snake-case resource id, while the field uses the camel-case name.
      id = R.id.zm_popup_item_text;
      ZMCommonTextView zmPopupItemText = ViewBindings.findChildViewById(rootView, id);
      if (zmPopupItemText == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new ZmPopupItemSsoCloudBinding((LinearLayout) rootView, zmPopupItemText);
    }
    // Converts the failing id into its resource name so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
