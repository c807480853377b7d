/*
 * Holds typed references to the views of the zm_fragment_zoomtasks_main layout: a title bar, a
 * layout holding the titles, a close button, a title text, a FrameLayout container and a progress
 * bar. Either inflate overload builds the view tree and passes its root to bind. bind looks up all
 * six children by id and constructs the holder only when every one is found; otherwise it throws
 * with the name of the first id that was missing. Callers reach the root view through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentZoomtasksMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout txtTitlesLayout;

  @NonNull
  public final AppCompatButton zmTasksBtnClose;

  @NonNull
  public final AppCompatTextView zmTasksBtnTitle;

  @NonNull
  public final FrameLayout zoomtasksContainerWebview;

  @NonNull
  public final ProgressBar zoomtasksProgress;

  @NonNull
  public final ZMIOSStyleTitlebarLayout zoomtasksTitleBar;

  /**
   * Private, so bind is the only way to get an instance, which is what keeps every public field
   * non-null.
   */
  private ZmFragmentZoomtasksMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout txtTitlesLayout, @NonNull AppCompatButton zmTasksBtnClose,
      @NonNull AppCompatTextView zmTasksBtnTitle, @NonNull FrameLayout zoomtasksContainerWebview,
      @NonNull ProgressBar zoomtasksProgress, @NonNull ZMIOSStyleTitlebarLayout zoomtasksTitleBar) {
    this.rootView = rootView;
    this.txtTitlesLayout = txtTitlesLayout;
    this.zmTasksBtnClose = zmTasksBtnClose;
    this.zmTasksBtnTitle = zmTasksBtnTitle;
    this.zoomtasksContainerWebview = zoomtasksContainerWebview;
    this.zoomtasksProgress = zoomtasksProgress;
    this.zoomtasksTitleBar = zoomtasksTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentZoomtasksMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentZoomtasksMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand below. A non-null parent still
    // supplies layout params for the root, and bind receives the layout's own root rather than the
    // parent that inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.zm_fragment_zoomtasks_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentZoomtasksMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. Checks run in
    // field order, so when several views are missing, only the earliest one (txt_titles_layout
    // before zm_tasks_btn_close, and so on) is reported.
    missingId: {
      id = R.id.txt_titles_layout;
      LinearLayout txtTitlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlesLayout == null) {
        break missingId;
      }

      id = R.id.zm_tasks_btn_close;
      AppCompatButton zmTasksBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (zmTasksBtnClose == null) {
        break missingId;
      }

      id = R.id.zm_tasks_btn_title;
      AppCompatTextView zmTasksBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (zmTasksBtnTitle == null) {
        break missingId;
      }

      id = R.id.zoomtasks_container_webview;
      FrameLayout zoomtasksContainerWebview = ViewBindings.findChildViewById(rootView, id);
      if (zoomtasksContainerWebview == null) {
        break missingId;
      }

      id = R.id.zoomtasks_progress;
      ProgressBar zoomtasksProgress = ViewBindings.findChildViewById(rootView, id);
      if (zoomtasksProgress == null) {
        break missingId;
      }

      id = R.id.zoomtasks_title_bar;
      ZMIOSStyleTitlebarLayout zoomtasksTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomtasksTitleBar == null) {
        break missingId;
      }

      return new ZmFragmentZoomtasksMainBinding((FrameLayout) rootView, txtTitlesLayout,
          zmTasksBtnClose, zmTasksBtnTitle, zoomtasksContainerWebview, zoomtasksProgress,
          zoomtasksTitleBar);
    }
    // Example: if the close button is absent, id still equals R.id.zm_tasks_btn_close, so the
    // message ends with id/zm_tasks_btn_close in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
