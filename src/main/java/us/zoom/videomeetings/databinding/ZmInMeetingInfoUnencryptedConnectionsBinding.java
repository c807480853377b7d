/*
 * Binds the three required child views of zm_in_meeting_info_unencrypted_connections, whose root
 * must be a LinearLayout, into final fields. Both inflate overloads create the root detached and
 * then call bind. bind finds back, txtVerifyHint and verifyCodeContainer in that order and
 * constructs the binding only when all are present. Otherwise it throws, naming the first view
 * that is missing.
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

public final class ZmInMeetingInfoUnencryptedConnectionsBinding implements ViewBinding {
  /**
   * The LinearLayout that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView back;

  @NonNull
  public final ZMCommonTextView txtVerifyHint;

  @NonNull
  public final LinearLayout verifyCodeContainer;

  private ZmInMeetingInfoUnencryptedConnectionsBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView back, @NonNull ZMCommonTextView txtVerifyHint,
      @NonNull LinearLayout verifyCodeContainer) {
    this.rootView = rootView;
    this.back = back;
    this.txtVerifyHint = txtVerifyHint;
    this.verifyCodeContainer = verifyCodeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInMeetingInfoUnencryptedConnectionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInMeetingInfoUnencryptedConnectionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it directly. Attaching, if requested,
    // happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_in_meeting_info_unencrypted_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmInMeetingInfoUnencryptedConnectionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is updated before each lookup; a failure on back leaves it at R.id.back, and the
      // error names that view.
      id = R.id.back;
      ZMCommonTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.txtVerifyHint;
      ZMCommonTextView txtVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyHint == null) {
        break missingId;
      }

      id = R.id.verifyCodeContainer;
      LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other type throws ClassCastException once the
      // three lookups succeed.
      return new ZmInMeetingInfoUnencryptedConnectionsBinding((LinearLayout) rootView, back,
          txtVerifyHint, verifyCodeContainer);
    }
    // Runs only after a break and turns the last assigned id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
