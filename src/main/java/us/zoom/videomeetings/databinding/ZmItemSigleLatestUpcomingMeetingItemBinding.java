/*
 * Binds the single upcoming-meeting item layout: a start button and four text views for host id,
 * meeting id, time and topic, inside a LinearLayout root. bind resolves the five children by id in
 * a fixed order, nesting one null check per child. It throws a NullPointerException naming the
 * first id it cannot find. Both inflate overloads produce the view tree and pass it to bind, so
 * any returned binding has all five views set.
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

public final class ZmItemSigleLatestUpcomingMeetingItemBinding implements ViewBinding {
  @NonNull
  public final Button btnStart;
  
  @NonNull
  public final ZMCommonTextView txtHostId;
  
  @NonNull
  public final ZMCommonTextView txtMeetingId;
  
  @NonNull
  public final ZMCommonTextView txtTime;
  
  @NonNull
  public final ZMCommonTextView txtTopic;
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Private, so the only way in is bind, which has already rejected any missing view.
   */
  private ZmItemSigleLatestUpcomingMeetingItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart, @NonNull ZMCommonTextView txtHostId, @NonNull ZMCommonTextView txtMeetingId, @NonNull ZMCommonTextView txtTime, @NonNull ZMCommonTextView txtTopic) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.txtHostId = txtHostId;
    this.txtMeetingId = txtMeetingId;
    this.txtTime = txtTime;
    this.txtTopic = txtTopic;
  }
  
  @NonNull
  public static ZmItemSigleLatestUpcomingMeetingItemBinding bind(@NonNull View view) {
    // Order is btnStart, txtHostId, txtMeetingId, txtTime, txtTopic. id is reassigned before each
    // lookup so the failing one is remembered.
    int id = R.id.btnStart;
    Button button = (Button)ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.txtHostId;
      ZMCommonTextView hostIdView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
      if (hostIdView != null) {
        id = R.id.txtMeetingId;
        ZMCommonTextView meetingIdView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
        if (meetingIdView != null) {
          id = R.id.txtTime;
          ZMCommonTextView timeView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
          if (timeView != null) {
            id = R.id.txtTopic;
            ZMCommonTextView topicView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
            // Only when all five lookups succeed is the binding built. The root is cast to
            // LinearLayout, which throws ClassCastException for another root type.
            if (topicView != null)
              return new ZmItemSigleLatestUpcomingMeetingItemBinding((LinearLayout)view, button, hostIdView, meetingIdView, timeView, topicView); 
          } 
        } 
      } 
    } 
    // For example, if btnStart and txtHostId are found but txtMeetingId is missing, id is
    // R.id.txtMeetingId and the message names that resource. Later lookups are never attempted.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemSigleLatestUpcomingMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemSigleLatestUpcomingMeetingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent only shapes layout parameters, and attaching happens
    // manually when requested.
    View view = inflater.inflate(R.layout.zm_item_sigle_latest_upcoming_meeting_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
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
