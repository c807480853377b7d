/*
 * Binds the default message dialog layout to three text views: a ZMTextView link and two
 * ZMCommonTextView fields for the message and the title. inflate builds the tree, bind finds each
 * view by ID, and the private constructor stores them with the LinearLayout root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmDialogDefaultMsgViewBinding implements ViewBinding {
  @NonNull
  public final ZMTextView txtLink;

  @NonNull
  public final ZMCommonTextView txtMsg;

  @NonNull
  public final ZMCommonTextView txtTitle;

  @NonNull
  private final LinearLayout rootView;

  private ZmDialogDefaultMsgViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZMTextView txtLink, @NonNull ZMCommonTextView txtMsg,
      @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.txtLink = txtLink;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmDialogDefaultMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but without attaching lets the root take layout params for parent.
   * addView attaches it only on request and needs a non-null parent.
   */
  @NonNull
  public static ZmDialogDefaultMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_dialog_default_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmDialogDefaultMsgViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order link, message, title; the first null ends the block with id naming
      // that view.
      id = R.id.txtLink;
      ZMTextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      ZMCommonTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new ZmDialogDefaultMsgViewBinding((LinearLayout) rootView, txtLink, txtMsg, txtTitle);
    }
    // Runs only after a break, because the block's return otherwise skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
