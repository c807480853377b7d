/*
 * Maps the views of the zm_meetings layout onto typed fields so callers can reach them without
 * doing their own lookups. Both inflate overloads build the view tree from the layout and hand its
 * root to bind. bind fetches each required child by ID in a fixed order and either returns an
 * immutable holder or throws, naming the first ID it could not find. The root is also used as the
 * llMeeting field, so the layout's top element has to be a LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMeetingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMeeting;

  @NonNull
  public final TextView tvMeeting;

  @NonNull
  public final TextView tvMeetingDate;

  @NonNull
  public final TextView tvMeetingNow;

  @NonNull
  public final TextView tvMeetingTime;

  private ZmMeetingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMeeting,
      @NonNull TextView tvMeeting, @NonNull TextView tvMeetingDate, @NonNull TextView tvMeetingNow,
      @NonNull TextView tvMeetingTime) {
    this.rootView = rootView;
    // llMeeting receives the same object as rootView, since bind passes the root for both.
    this.llMeeting = llMeeting;
    this.tvMeeting = tvMeeting;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingNow = tvMeetingNow;
    this.tvMeetingTime = tvMeetingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while attachment
    // stays under this method's control; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMeetingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout llMeeting = (LinearLayout) rootView;

      id = R.id.tv_meeting;
      TextView tvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvMeeting == null) {
        break missingId;
      }

      id = R.id.tv_meeting_date;
      TextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
        break missingId;
      }

      id = R.id.tv_meeting_now;
      TextView tvMeetingNow = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNow == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      return new ZmMeetingsBinding((LinearLayout) rootView, llMeeting, tvMeeting, tvMeetingDate,
          tvMeetingNow, tvMeetingTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; only the
    // first missing view is reported, because each check breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
