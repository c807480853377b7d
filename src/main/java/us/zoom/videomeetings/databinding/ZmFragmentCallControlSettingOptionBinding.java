/*
 * Binds a layout with a LinearLayout root to its RadioGroup and top bar. inflate creates the view
 * tree and calls bind, which finds both children by id and stores them through the private
 * constructor, throwing a NullPointerException naming the first child not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentCallControlSettingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  /**
   * Only bind creates instances, after both lookups succeed, so neither field is null.
   */
  private ZmFragmentCallControlSettingOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgOptions, @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.rgOptions = rgOptions;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentCallControlSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentCallControlSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.zm_fragment_call_control_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentCallControlSettingOptionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // rgOptions is looked up first, so if both views are missing, its id is the one reported.
      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ZmFragmentCallControlSettingOptionBinding((LinearLayout) rootView, rgOptions,
          topBar);
    }
    // id still holds the failed lookup's resource, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
