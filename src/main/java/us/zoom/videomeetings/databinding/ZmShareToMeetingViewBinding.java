/*
 * Binds the zm_share_to_meeting_view layout: a LinearLayout root with an AvatarView icon and a
 * ZMCommonTextView label. Both inflate overloads route the new view into bind, which resolves the
 * icon and then the label, and returns a binding only when both are present. Snake-case IDs such
 * as zm_share_to_meeting_icon map to camel-case fields such as zmShareToMeetingIcon.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmShareToMeetingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView zmShareToMeetingIcon;

  @NonNull
  public final ZMCommonTextView zmShareToMeetingLabel;

  /**
   * Private; every instance comes from bind with both children already resolved.
   */
  private ZmShareToMeetingViewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView zmShareToMeetingIcon,
      @NonNull ZMCommonTextView zmShareToMeetingLabel) {
    this.rootView = rootView;
    this.zmShareToMeetingIcon = zmShareToMeetingIcon;
    this.zmShareToMeetingLabel = zmShareToMeetingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmShareToMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmShareToMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zm_share_to_meeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmShareToMeetingViewBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the label, so if both are missing the exception names
    // zm_share_to_meeting_icon, because the first break leaves id at that value.
    missingId: {
      id = R.id.zm_share_to_meeting_icon;
      AvatarView zmShareToMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (zmShareToMeetingIcon == null) {
        break missingId;
      }

      id = R.id.zm_share_to_meeting_label;
      ZMCommonTextView zmShareToMeetingLabel = ViewBindings.findChildViewById(rootView, id);
      if (zmShareToMeetingLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ZmShareToMeetingViewBinding((LinearLayout) rootView, zmShareToMeetingIcon,
          zmShareToMeetingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
