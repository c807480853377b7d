/*
 * Wraps the zm_message_cmc_meeting_system_msg layout, a ConstraintLayout root with a single
 * ZMDynTextSizeTextView, as a typed binding. inflate builds a new tree, may add it to a parent,
 * and passes the root to bind. bind looks up the text view and throws, naming its id, if it is
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmMessageCmcMeetingSystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZMDynTextSizeTextView txtSysMessage;

  private ZmMessageCmcMeetingSystemMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZMDynTextSizeTextView txtSysMessage) {
    this.rootView = rootView;
    this.txtSysMessage = txtSysMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageCmcMeetingSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMessageCmcMeetingSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The addView below does the attaching instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_message_cmc_meeting_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMessageCmcMeetingSystemMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reports txtSysMessage.
      id = R.id.txtSysMessage;
      ZMDynTextSizeTextView txtSysMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSysMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with a ClassCastException.
      return new ZmMessageCmcMeetingSystemMsgBinding((ConstraintLayout) rootView, txtSysMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
