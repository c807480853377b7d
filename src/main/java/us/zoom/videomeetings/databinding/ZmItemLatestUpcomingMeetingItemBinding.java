/*
 * Binds the upcoming-meeting row layout to typed fields: a start button and three text views for
 * meeting id, time and topic, all under a LinearLayout root. Both inflate methods end in bind, and
 * callers may also pass an already inflated view straight to bind. bind looks up each child by
 * resource id and throws a NullPointerException naming the first id it cannot find. Once an
 * instance exists, every public field is therefore non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemLatestUpcomingMeetingItemBinding implements ViewBinding {
  @NonNull
  public final Button btnStart;
  
  @NonNull
  public final ZMCommonTextView txtMeetingId;
  
  @NonNull
  public final ZMCommonTextView txtTime;
  
  @NonNull
  public final ZMCommonTextView txtTopic;
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Private, so instances come only from bind, which has already null-checked every child view.
   */
  private ZmItemLatestUpcomingMeetingItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart, @NonNull ZMCommonTextView txtMeetingId, @NonNull ZMCommonTextView txtTime, @NonNull ZMCommonTextView txtTopic) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.txtMeetingId = txtMeetingId;
    this.txtTime = txtTime;
    this.txtTopic = txtTopic;
  }
  
  @NonNull
  public static ZmItemLatestUpcomingMeetingItemBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so after a failed lookup it still holds the id that
    // failed, and the error message below is built from it.
    int id = R.id.btnStart;
    Button button = (Button)ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.txtMeetingId;
      ZMCommonTextView meetingIdView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
      if (meetingIdView != null) {
        id = R.id.txtTime;
        ZMCommonTextView timeView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
        if (timeView != null) {
          id = R.id.txtTopic;
          ZMCommonTextView topicView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
          // The root itself is cast to LinearLayout. A layout with a different root type would
          // throw ClassCastException here instead of the NullPointerException below.
          if (topicView != null)
            return new ZmItemLatestUpcomingMeetingItemBinding((LinearLayout)view, button, meetingIdView, timeView, topicView); 
        } 
      } 
    } 
    // Reached only when some lookup returned null. For example, if btnStart and txtMeetingId are
    // found but txtTime is missing, id is R.id.txtTime and the message names that resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemLatestUpcomingMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemLatestUpcomingMeetingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was requested, so the parent only
    // supplies layout parameters. Attaching is done by hand below.
    View view = inflater.inflate(R.layout.zm_item_latest_upcoming_meeting_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
