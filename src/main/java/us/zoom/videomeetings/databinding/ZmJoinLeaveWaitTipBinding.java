/*
 * Binds zm_join_leave_wait_tip, whose root element is itself the only bound view, so bind does no
 * lookup by id and just casts the given view to ZMCommonTextView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmJoinLeaveWaitTipBinding implements ViewBinding {
  @NonNull
  private final ZMCommonTextView rootView;

  @NonNull
  public final ZMCommonTextView txtMessage;

  private ZmJoinLeaveWaitTipBinding(@NonNull ZMCommonTextView rootView,
      @NonNull ZMCommonTextView txtMessage) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ZMCommonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinLeaveWaitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinLeaveWaitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_join_leave_wait_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinLeaveWaitTipBinding bind(@NonNull View rootView) {
    // No id search can fail here, so a null root is the only case checked, and it gets a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtMessage and the root are one object, so changes made through either reference show in the
    // other; a root of another class throws ClassCastException.
    ZMCommonTextView txtMessage = (ZMCommonTextView) rootView;

    return new ZmJoinLeaveWaitTipBinding((ZMCommonTextView) rootView, txtMessage);
  }
}
