/*
 * Gives typed access to the zm_meeting_info_card layout, whose root is a ConstraintLayout. The
 * inflate overloads create the tree and pass its root to bind. bind looks up two LinearLayout
 * panels and five text views, then freezes them in final public fields for callers to fill in. The
 * seven lookups are all required. The first one that returns null stops binding with a
 * NullPointerException that carries the resource name of that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMeetingInfoCardBinding implements ViewBinding {
  /**
   * Root of the card; the type is fixed by the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout panelAvatars;

  public final LinearLayout panelMembers;

  public final ZMCommonTextView txtMeetingChat;

  public final ZMCommonTextView txtMeetingRecord;

  public final ZMCommonTextView txtMeetingTime;

  public final ZMCommonTextView txtMeetingTitle;

  public final ZMCommonTextView txtMoreCount;

  private ZmMeetingInfoCardBinding(ConstraintLayout rootView, LinearLayout panelAvatars,
      LinearLayout panelMembers, ZMCommonTextView txtMeetingChat, ZMCommonTextView txtMeetingRecord,
      ZMCommonTextView txtMeetingTime, ZMCommonTextView txtMeetingTitle,
      ZMCommonTextView txtMoreCount) {
    this.rootView = rootView;
    this.panelAvatars = panelAvatars;
    this.panelMembers = panelMembers;
    this.txtMeetingChat = txtMeetingChat;
    this.txtMeetingRecord = txtMeetingRecord;
    this.txtMeetingTime = txtMeetingTime;
    this.txtMeetingTitle = txtMeetingTitle;
    this.txtMoreCount = txtMoreCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmMeetingInfoCardBinding inflate(LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller attaches the card later, or
    // never.
    return inflate(inflater, null, false);
  }

  public static ZmMeetingInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card root itself; the optional attach
    // is done below.
    View root = inflater.inflate(R.layout.zm_meeting_info_card, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmMeetingInfoCardBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A labeled block lets every failed lookup jump to one shared error path with the offending id
    // already recorded.
    missingId: {
      id = R.id.panelAvatars;
      LinearLayout panelAvatars = ViewBindings.findChildViewById(rootView, id);
      if (panelAvatars == null) {
        break missingId;
      }

      id = R.id.panelMembers;
      LinearLayout panelMembers = ViewBindings.findChildViewById(rootView, id);
      if (panelMembers == null) {
        break missingId;
      }

      id = R.id.txtMeetingChat;
      // The title, time, chat, record and more-count views are all typed as the same text view
      // class, so only their ids tell them apart. Swapping two ids in the layout would bind
      // without error but fill the wrong views.
      ZMCommonTextView txtMeetingChat = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingChat == null) {
        break missingId;
      }

      id = R.id.txtMeetingRecord;
      ZMCommonTextView txtMeetingRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingRecord == null) {
        break missingId;
      }

      id = R.id.txtMeetingTime;
      ZMCommonTextView txtMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTime == null) {
        break missingId;
      }

      id = R.id.txtMeetingTitle;
      ZMCommonTextView txtMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTitle == null) {
        break missingId;
      }

      id = R.id.txtMoreCount;
      ZMCommonTextView txtMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreCount == null) {
        break missingId;
      }

      // Runs only after all seven views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ZmMeetingInfoCardBinding((ConstraintLayout) rootView, panelAvatars, panelMembers,
          txtMeetingChat, txtMeetingRecord, txtMeetingTime, txtMeetingTitle, txtMoreCount);
    }
    // Turns the numeric id into its resource name so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
