/*
 * Binds the zm_join_waiting_layout layout, whose root is a ZMDialogRootLayout containing two
 * buttons and a title text view. The inflate methods inflate the layout without attaching it and
 * pass the root to bind. bind verifies the three child ids before it builds the instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDialogRootLayout;
import us.zoom.videomeetings.R;

public final class ZmJoinWaitingLayoutBinding implements ViewBinding {
  @NonNull
  private final ZMDialogRootLayout rootView;

  @NonNull
  public final Button joinLeftBtn;

  @NonNull
  public final Button joinRightBtn;

  @NonNull
  public final ZMCommonTextView joinTitle;

  /**
   * Same object as the private root, exposed publicly under its layout id while getRoot() also
   * returns it.
   */
  @NonNull
  public final ZMDialogRootLayout zmJoinLayout;

  private ZmJoinWaitingLayoutBinding(@NonNull ZMDialogRootLayout rootView,
      @NonNull Button joinLeftBtn, @NonNull Button joinRightBtn, @NonNull ZMCommonTextView joinTitle,
      @NonNull ZMDialogRootLayout zmJoinLayout) {
    this.rootView = rootView;
    this.joinLeftBtn = joinLeftBtn;
    this.joinRightBtn = joinRightBtn;
    this.joinTitle = joinTitle;
    this.zmJoinLayout = zmJoinLayout;
  }

  @Override
  @NonNull
  public ZMDialogRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_join_waiting_layout, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinWaitingLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    missingId: {
      // The checks run joinLeftBtn, joinRightBtn, joinTitle, and the first absent one is the one
      // named in the exception.
      id = R.id.joinLeftBtn;
      Button joinLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinLeftBtn == null) {
        break missingId;
      }

      id = R.id.joinRightBtn;
      Button joinRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinRightBtn == null) {
        break missingId;
      }

      id = R.id.joinTitle;
      ZMCommonTextView joinTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinTitle == null) {
        break missingId;
      }

      // Unlike the children, the root needs no lookup. This cast runs only after the three checks
      // pass, so a root of another type gets past the missing-view checks and then throws
      // ClassCastException.
      ZMDialogRootLayout zmJoinLayout = (ZMDialogRootLayout) rootView;

      return new ZmJoinWaitingLayoutBinding((ZMDialogRootLayout) rootView, joinLeftBtn,
          joinRightBtn, joinTitle, zmJoinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
