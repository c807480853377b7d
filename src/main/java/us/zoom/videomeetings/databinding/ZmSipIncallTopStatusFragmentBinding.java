/*
 * Binds the zm_sip_incall_top_status_fragment layout: a LinearLayout root holding a divider and
 * two ViewStubs whose content is inflated later. bind requires all three children, checked in a
 * fixed order, and reports the first missing id through a NullPointerException. The stubs are
 * stored as stubs, so inflating them and keeping the resulting views is up to the caller.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipIncallTopStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View monitorStatusVDivider;

  /**
   * A ViewStub can be inflated only once. After that it is gone from its parent, and a second
   * inflate through this field throws IllegalStateException. This field keeps pointing at the
   * stub, not at its content.
   */
  @NonNull
  public final ViewStub sipCallIndicatorStub;

  @NonNull
  public final ViewStub sipCallMonitorStatusStub;

  private ZmSipIncallTopStatusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View monitorStatusVDivider, @NonNull ViewStub sipCallIndicatorStub,
      @NonNull ViewStub sipCallMonitorStatusStub) {
    this.rootView = rootView;
    this.monitorStatusVDivider = monitorStatusVDivider;
    this.sipCallIndicatorStub = sipCallIndicatorStub;
    this.sipCallMonitorStatusStub = sipCallMonitorStatusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipIncallTopStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipIncallTopStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at the addView call that follows.
    View root = inflater.inflate(R.layout.zm_sip_incall_top_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipIncallTopStatusFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress so the error after this block can name it. For example, a
    // layout missing only sipCallMonitorStatusStub passes the first two checks and reports that
    // id.
    missingId: {
      id = R.id.monitorStatusVDivider;
      View monitorStatusVDivider = ViewBindings.findChildViewById(rootView, id);
      if (monitorStatusVDivider == null) {
        break missingId;
      }

      id = R.id.sipCallIndicatorStub;
      ViewStub sipCallIndicatorStub = ViewBindings.findChildViewById(rootView, id);
      if (sipCallIndicatorStub == null) {
        break missingId;
      }

      id = R.id.sipCallMonitorStatusStub;
      ViewStub sipCallMonitorStatusStub = ViewBindings.findChildViewById(rootView, id);
      if (sipCallMonitorStatusStub == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout, or ClassCastException is
      // thrown.
      return new ZmSipIncallTopStatusFragmentBinding((LinearLayout) rootView, monitorStatusVDivider,
          sipCallIndicatorStub, sipCallMonitorStatusStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form "Missing required view with ID: " followed by the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
