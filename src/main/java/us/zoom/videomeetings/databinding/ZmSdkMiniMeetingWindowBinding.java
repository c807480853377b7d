/*
 * Binds the SDK mini meeting window layout, exposing its video view and waiting-title text under a
 * RelativeLayout root. Instances are built only through bind, either directly or via inflate. bind
 * checks bigVideoView first and txtWaitingTitle second, and stops at the first one that is
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.sdk.MinMeetingView;
import us.zoom.videomeetings.R;

public final class ZmSdkMiniMeetingWindowBinding implements ViewBinding {
  @NonNull
  public final MinMeetingView bigVideoView;

  @NonNull
  public final TextView txtWaitingTitle;

  @NonNull
  private final RelativeLayout rootView;

  private ZmSdkMiniMeetingWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull MinMeetingView bigVideoView, @NonNull TextView txtWaitingTitle) {
    this.rootView = rootView;
    this.bigVideoView = bigVideoView;
    this.txtWaitingTitle = txtWaitingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSdkMiniMeetingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no parent-derived layout params are
    // generated and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSdkMiniMeetingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sdk_mini_meeting_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSdkMiniMeetingWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: each null result breaks out past the return, which
    // leaves only the exception path.
    missingId: {
      id = R.id.bigVideoView;
      MinMeetingView bigVideoView = ViewBindings.findChildViewById(rootView, id);
      if (bigVideoView == null) {
        break missingId;
      }

      id = R.id.txtWaitingTitle;
      TextView txtWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, which getRoot's
      // return type requires.
      return new ZmSdkMiniMeetingWindowBinding((RelativeLayout) rootView, bigVideoView,
          txtWaitingTitle);
    }
    // Resolves the failed numeric id to its resource name so the message names the view, for
    // example the waiting-title id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
