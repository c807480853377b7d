/*
 * Gives typed access to the views of the zm_conf_title_bar layout, so callers need no id lookups
 * of their own. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind finds the thirteen named child views by id and hands them, with the root, to the
 * private constructor. The result is a binding whose every field is non-null, or else an exception
 * naming the first id that could not be found. The fields are final and set once, so a binding
 * stays tied to the tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmConfTitleBarBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed LinearLayout because bind casts the given view to that
   * type, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final Button btnQA;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final ImageView encryption;

  @NonNull
  public final ImageView imgAudioSource;

  @NonNull
  public final ImageView imgMinimize;

  @NonNull
  public final LinearLayout meetingTitle;

  @NonNull
  public final FrameLayout rlQa;

  @NonNull
  public final ZMCommonTextView txtMeetingNumber;

  @NonNull
  public final ZMCommonTextView txtQAOpenNumber;

  @NonNull
  public final LinearLayout viewLeft;

  @NonNull
  public final PListNameRoleLayout viewRight;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ZmConfTitleBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeave,
      @NonNull Button btnQA, @NonNull ImageView btnSwitchCamera, @NonNull ImageView dropDown,
      @NonNull ImageView encryption, @NonNull ImageView imgAudioSource,
      @NonNull ImageView imgMinimize, @NonNull LinearLayout meetingTitle,
      @NonNull FrameLayout rlQa, @NonNull ZMCommonTextView txtMeetingNumber,
      @NonNull ZMCommonTextView txtQAOpenNumber, @NonNull LinearLayout viewLeft,
      @NonNull PListNameRoleLayout viewRight) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnQA = btnQA;
    this.btnSwitchCamera = btnSwitchCamera;
    this.dropDown = dropDown;
    this.encryption = encryption;
    this.imgAudioSource = imgAudioSource;
    this.imgMinimize = imgMinimize;
    this.meetingTitle = meetingTitle;
    this.rlQa = rlQa;
    this.txtMeetingNumber = txtMeetingNumber;
    this.txtQAOpenNumber = txtQAOpenNumber;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmConfTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater take the root's layout
    // parameters from parent without adding it. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.zm_conf_title_bar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmConfTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, with id still holding
    // the id that failed. If all thirteen lookups succeed, the method returns from inside the
    // block instead.
    missingId: {
      id = R.id.btnLeave;
      // The search covers the views beneath rootView, so each id must belong to a descendant of
      // the root rather than the root itself.
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnQA;
      Button btnQA = ViewBindings.findChildViewById(rootView, id);
      if (btnQA == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.encryption;
      ImageView encryption = ViewBindings.findChildViewById(rootView, id);
      if (encryption == null) {
        break missingId;
      }

      id = R.id.imgAudioSource;
      ImageView imgAudioSource = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioSource == null) {
        break missingId;
      }

      id = R.id.imgMinimize;
      ImageView imgMinimize = ViewBindings.findChildViewById(rootView, id);
      if (imgMinimize == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      LinearLayout meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.rlQa;
      FrameLayout rlQa = ViewBindings.findChildViewById(rootView, id);
      if (rlQa == null) {
        break missingId;
      }

      id = R.id.txtMeetingNumber;
      ZMCommonTextView txtMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingNumber == null) {
        break missingId;
      }

      id = R.id.txtQAOpenNumber;
      ZMCommonTextView txtQAOpenNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtQAOpenNumber == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      LinearLayout viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      PListNameRoleLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout, even if every child
      // was found.
      return new ZmConfTitleBarBinding((LinearLayout) rootView, btnLeave, btnQA, btnSwitchCamera,
          dropDown, encryption, imgAudioSource, imgMinimize, meetingTitle, rlQa, txtMeetingNumber,
          txtQAOpenNumber, viewLeft, viewRight);
    }
    // Only reached after a break. getResourceName turns the failed id into its full package, type
    // and entry name. For example, if btnLeave is present but btnQA is not, the message ends with
    // the name whose entry is btnQA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
