/*
 * Wraps zm_extend_meeting_activity_bottom_sheet: a NestedScrollView root holding two buttons,
 * three text views and an image view, each as a public final field. Both inflate overloads inflate
 * the layout and pass the root to bind. bind resolves the six children one after another and
 * constructs the holder only after every lookup succeeds. A missing child stops the sequence at
 * once and becomes a NullPointerException naming its resource. Field names are the snake_case IDs
 * in camelCase, so zm_show_count_down becomes zmShowCountDown.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmExtendMeetingActivityBottomSheetBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView. bind casts to it, so the layout's top element must be one or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button zmMenuIconMoreCancelMeetingBtn;

  @NonNull
  public final Button zmMenuIconMoreExtendMeetingBtn;

  @NonNull
  public final TextView zmMenuIconMoreExtendMeetingDiscription;

  @NonNull
  public final ImageView zmMenuIconMoreExtendMeetingImg;

  @NonNull
  public final TextView zmShowAfterExtended;

  @NonNull
  public final TextView zmShowCountDown;

  /**
   * Takes views already checked non-null by bind, which is the only place this private constructor
   * is called.
   */
  private ZmExtendMeetingActivityBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button zmMenuIconMoreCancelMeetingBtn,
      @NonNull Button zmMenuIconMoreExtendMeetingBtn,
      @NonNull TextView zmMenuIconMoreExtendMeetingDiscription,
      @NonNull ImageView zmMenuIconMoreExtendMeetingImg, @NonNull TextView zmShowAfterExtended,
      @NonNull TextView zmShowCountDown) {
    this.rootView = rootView;
    this.zmMenuIconMoreCancelMeetingBtn = zmMenuIconMoreCancelMeetingBtn;
    this.zmMenuIconMoreExtendMeetingBtn = zmMenuIconMoreExtendMeetingBtn;
    this.zmMenuIconMoreExtendMeetingDiscription = zmMenuIconMoreExtendMeetingDiscription;
    this.zmMenuIconMoreExtendMeetingImg = zmMenuIconMoreExtendMeetingImg;
    this.zmShowAfterExtended = zmShowAfterExtended;
    this.zmShowCountDown = zmShowCountDown;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmExtendMeetingActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root carries no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmExtendMeetingActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false and addView below does the
    // attaching on request. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.zm_extend_meeting_activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmExtendMeetingActivityBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The six lookups run in the order shown and stop at the first null. If the first three exist
    // but the image view is missing, id equals R.id.zm_menu_icon_more_extend_meeting_Img at the
    // break, and that name goes into the message.
    missingId: {
      id = R.id.zm_menu_icon_more_cancel_meeting_btn;
      Button zmMenuIconMoreCancelMeetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (zmMenuIconMoreCancelMeetingBtn == null) {
        break missingId;
      }

      id = R.id.zm_menu_icon_more_extend_meeting_btn;
      Button zmMenuIconMoreExtendMeetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (zmMenuIconMoreExtendMeetingBtn == null) {
        break missingId;
      }

      id = R.id.zm_menu_icon_more_extend_meeting_discription;
      TextView zmMenuIconMoreExtendMeetingDiscription = ViewBindings.findChildViewById(rootView, id);
      if (zmMenuIconMoreExtendMeetingDiscription == null) {
        break missingId;
      }

      // This ID keeps its capital I, while the field is zmMenuIconMoreExtendMeetingImg; renaming
      // either side breaks the match.
      id = R.id.zm_menu_icon_more_extend_meeting_Img;
      ImageView zmMenuIconMoreExtendMeetingImg = ViewBindings.findChildViewById(rootView, id);
      if (zmMenuIconMoreExtendMeetingImg == null) {
        break missingId;
      }

      id = R.id.zm_show_after_extended;
      TextView zmShowAfterExtended = ViewBindings.findChildViewById(rootView, id);
      if (zmShowAfterExtended == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor below means all six views were found.
      id = R.id.zm_show_count_down;
      TextView zmShowCountDown = ViewBindings.findChildViewById(rootView, id);
      if (zmShowCountDown == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every child lookup has passed.
      return new ZmExtendMeetingActivityBottomSheetBinding((NestedScrollView) rootView,
          zmMenuIconMoreCancelMeetingBtn, zmMenuIconMoreExtendMeetingBtn,
          zmMenuIconMoreExtendMeetingDiscription, zmMenuIconMoreExtendMeetingImg,
          zmShowAfterExtended, zmShowCountDown);
    }
    // Every break leaves id at the failing lookup, and getResourceName turns it into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
