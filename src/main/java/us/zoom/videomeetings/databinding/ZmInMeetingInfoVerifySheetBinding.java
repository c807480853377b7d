/*
 * Binds the 15 required views of zm_in_meeting_info_verify_sheet, whose root must be a
 * NestedScrollView, into public final fields: three LinearLayout containers and twelve
 * ZMCommonTextView views. Both inflate overloads create the root without attaching it during
 * inflation, optionally add it to a parent, and then call bind. bind looks up every child by id in
 * declaration order and calls the private constructor only when all are present. If any view is
 * missing, it throws a NullPointerException naming the first one absent. The class stores
 * references only and sets no content on them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmInMeetingInfoVerifySheetBinding implements ViewBinding {
  /**
   * The scroll view that was passed to bind; getRoot returns it with its concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ZMCommonTextView back;

  @NonNull
  public final LinearLayout firstLineCode;

  /**
   * num11 to num14 and num21 to num24 are eight separate text views, each looked up by its own id;
   * bind checks them in that numeric order.
   */
  @NonNull
  public final ZMCommonTextView num11;

  @NonNull
  public final ZMCommonTextView num12;

  @NonNull
  public final ZMCommonTextView num13;

  @NonNull
  public final ZMCommonTextView num14;

  @NonNull
  public final ZMCommonTextView num21;

  @NonNull
  public final ZMCommonTextView num22;

  @NonNull
  public final ZMCommonTextView num23;

  @NonNull
  public final ZMCommonTextView num24;

  @NonNull
  public final LinearLayout secondLineCode;

  @NonNull
  public final ZMCommonTextView time;

  @NonNull
  public final ZMCommonTextView txtVerifyHint;

  @NonNull
  public final LinearLayout verifyCodeContainer;

  @NonNull
  public final ZMCommonTextView verifyTitle;

  /**
   * Private, so that bind is the only way to build an instance. The eight num parameters share one
   * type, so their order must match the argument order in bind exactly.
   */
  private ZmInMeetingInfoVerifySheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ZMCommonTextView back, @NonNull LinearLayout firstLineCode,
      @NonNull ZMCommonTextView num11, @NonNull ZMCommonTextView num12,
      @NonNull ZMCommonTextView num13, @NonNull ZMCommonTextView num14,
      @NonNull ZMCommonTextView num21, @NonNull ZMCommonTextView num22,
      @NonNull ZMCommonTextView num23, @NonNull ZMCommonTextView num24,
      @NonNull LinearLayout secondLineCode, @NonNull ZMCommonTextView time,
      @NonNull ZMCommonTextView txtVerifyHint, @NonNull LinearLayout verifyCodeContainer,
      @NonNull ZMCommonTextView verifyTitle) {
    this.rootView = rootView;
    this.back = back;
    this.firstLineCode = firstLineCode;
    this.num11 = num11;
    this.num12 = num12;
    this.num13 = num13;
    this.num14 = num14;
    this.num21 = num21;
    this.num22 = num22;
    this.num23 = num23;
    this.num24 = num24;
    this.secondLineCode = secondLineCode;
    this.time = time;
    this.txtVerifyHint = txtVerifyHint;
    this.verifyCodeContainer = verifyCodeContainer;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInMeetingInfoVerifySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInMeetingInfoVerifySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent. The
    // parent, if given, is used to build the root's layout params.
    View root = inflater.inflate(R.layout.zm_in_meeting_info_verify_sheet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each of the 15 children in turn. The search covers the views below rootView rather than
   * rootView itself, so a required id placed on the root would not be found.
   */
  @NonNull
  public static ZmInMeetingInfoVerifySheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ZMCommonTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The field is firstLineCode but the id looked up is R.id.first_line_code. The same applies
      // to second_line_code, so each field name and its id constant are kept in step separately.
      id = R.id.first_line_code;
      LinearLayout firstLineCode = ViewBindings.findChildViewById(rootView, id);
      if (firstLineCode == null) {
        break missingId;
      }

      // If num11 and num24 are both missing, this check fails first and the error names num11,
      // since id still holds this value at the break.
      id = R.id.num11;
      ZMCommonTextView num11 = ViewBindings.findChildViewById(rootView, id);
      if (num11 == null) {
        break missingId;
      }

      id = R.id.num12;
      ZMCommonTextView num12 = ViewBindings.findChildViewById(rootView, id);
      if (num12 == null) {
        break missingId;
      }

      id = R.id.num13;
      ZMCommonTextView num13 = ViewBindings.findChildViewById(rootView, id);
      if (num13 == null) {
        break missingId;
      }

      id = R.id.num14;
      ZMCommonTextView num14 = ViewBindings.findChildViewById(rootView, id);
      if (num14 == null) {
        break missingId;
      }

      id = R.id.num21;
      ZMCommonTextView num21 = ViewBindings.findChildViewById(rootView, id);
      if (num21 == null) {
        break missingId;
      }

      id = R.id.num22;
      ZMCommonTextView num22 = ViewBindings.findChildViewById(rootView, id);
      if (num22 == null) {
        break missingId;
      }

      id = R.id.num23;
      ZMCommonTextView num23 = ViewBindings.findChildViewById(rootView, id);
      if (num23 == null) {
        break missingId;
      }

      id = R.id.num24;
      ZMCommonTextView num24 = ViewBindings.findChildViewById(rootView, id);
      if (num24 == null) {
        break missingId;
      }

      id = R.id.second_line_code;
      LinearLayout secondLineCode = ViewBindings.findChildViewById(rootView, id);
      if (secondLineCode == null) {
        break missingId;
      }

      // A view of another class under this id would fail with ClassCastException at the
      // assignment, not with the missing-view error, because findChildViewById is generic.
      id = R.id.time;
      ZMCommonTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtVerifyHint;
      ZMCommonTextView txtVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyHint == null) {
        break missingId;
      }

      id = R.id.verifyCodeContainer;
      LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      // This is the last of the 15 checks; only when it passes does control fall through to the
      // constructor call.
      id = R.id.verifyTitle;
      ZMCommonTextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. Any other root type passes all the lookups and
      // then throws ClassCastException here.
      return new ZmInMeetingInfoVerifySheetBinding((NestedScrollView) rootView, back, firstLineCode,
          num11, num12, num13, num14, num21, num22, num23, num24, secondLineCode, time,
          txtVerifyHint, verifyCodeContainer, verifyTitle);
    }
    // Reached only through a break. It turns the numeric id of the first missing view into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
