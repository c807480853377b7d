/*
 * Gives typed access to the views of the upcoming-meeting row variant: a start button plus meeting
 * id, time and topic text views inside a LinearLayout root. The inflate overloads build the view
 * tree and hand it to bind, which resolves the four children in a fixed order. If any child is
 * absent, bind stops at that child and throws. Holders keep the returned binding and read the
 * final fields instead of repeating lookups.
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

public final class ZmItemLatestZeUpcomingMeetingItemBinding implements ViewBinding {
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
   * Only bind calls this, after confirming all four child views exist.
   */
  private ZmItemLatestZeUpcomingMeetingItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart, @NonNull ZMCommonTextView txtMeetingId, @NonNull ZMCommonTextView txtTime, @NonNull ZMCommonTextView txtTopic) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.txtMeetingId = txtMeetingId;
    this.txtTime = txtTime;
    this.txtTopic = txtTopic;
  }
  
  @NonNull
  public static ZmItemLatestZeUpcomingMeetingItemBinding bind(@NonNull View view) {
    // The lookup order is btnStart, txtMeetingId, txtTime, txtTopic. id always tracks the view
    // currently being searched for.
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
          // Success needs all four lookups to return non-null; any null falls out of the nested
          // ifs to the throw below.
          if (topicView != null)
            return new ZmItemLatestZeUpcomingMeetingItemBinding((LinearLayout)view, button, meetingIdView, timeView, topicView); 
        } 
      } 
    } 
    // id still names the lookup that failed. If only txtTopic is missing, the exception mentions
    // R.id.txtTopic's resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemLatestZeUpcomingMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent. The root then receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemLatestZeUpcomingMeetingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; adding the view to it happens in the
    // next step, and only when asked.
    View view = inflater.inflate(R.layout.zm_item_latest_ze_upcoming_meeting_item, parent, false);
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
