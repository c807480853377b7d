/*
 * Exposes the views of the zm_chat_video_app_titlebar layout as typed fields: a FrameLayout root
 * with a title bar, a cancel button, a title block, two text views and a right-side image. inflate
 * creates the tree and defers to bind, which resolves six IDs in turn and throws naming the first
 * one it cannot find. Only a full set of views produces an instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmChatVideoAppTitlebarBinding implements ViewBinding {
  /**
   * Not a looked-up child: this is the view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ZMDynTextSizeTextView tvTitle;

  @NonNull
  public final ImageView viewRight;

  /**
   * Private, so the only path to an instance is through bind after all six lookups succeed.
   */
  private ZmChatVideoAppTitlebarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cancelBtn, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull LinearLayout title, @NonNull TextView tvSubTitle,
      @NonNull ZMDynTextSizeTextView tvTitle, @NonNull ImageView viewRight) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.panelTitleBar = panelTitleBar;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmChatVideoAppTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmChatVideoAppTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater never attaches it. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zm_chat_video_app_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmChatVideoAppTitlebarBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the thrown message names the view that failed.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZMDynTextSizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      ImageView viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ZmChatVideoAppTitlebarBinding((FrameLayout) rootView, cancelBtn, panelTitleBar,
          title, tvSubTitle, tvTitle, viewRight);
    }
    // For example, a missing tv_sub_title leaves id at R.id.tv_sub_title, and getResourceName
    // resolves it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
