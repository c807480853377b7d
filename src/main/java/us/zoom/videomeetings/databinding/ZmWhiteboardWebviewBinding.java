/*
 * Holds typed references to the seven required views of the R.layout.zm_whiteboard_webview layout,
 * whose root is a LinearLayout. These include an error tip view, a progress bar, a pair-room
 * panel, a button, a container frame, a chip tab layout and a top bar. Both inflate overloads feed
 * the inflated root to bind, which finds each child by id in field order. bind either builds an
 * immutable set of references or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.webwb.view.WebWbErrorTipView;
import com.belrozo.videobox.zr.view.ZmPairRoomPanel;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

/** @noinspection unused*/
public final class ZmWhiteboardWebviewBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebWbErrorTipView mErrorTipView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ZmPairRoomPanel panelPairRoom;

  @NonNull
  public final ZMPrismButton ptwbBtnAicPlus;

  @NonNull
  public final FrameLayout realContainerWebview;

  @NonNull
  public final ZMPrismChipTabLayout subNavigationLayout;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  private ZmWhiteboardWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebWbErrorTipView mErrorTipView, @NonNull ProgressBar mProgressBar,
      @NonNull ZmPairRoomPanel panelPairRoom, @NonNull ZMPrismButton ptwbBtnAicPlus,
      @NonNull FrameLayout realContainerWebview,
      @NonNull ZMPrismChipTabLayout subNavigationLayout, @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.mErrorTipView = mErrorTipView;
    this.mProgressBar = mProgressBar;
    this.panelPairRoom = panelPairRoom;
    this.ptwbBtnAicPlus = ptwbBtnAicPlus;
    this.realContainerWebview = realContainerWebview;
    this.subNavigationLayout = subNavigationLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmWhiteboardWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmWhiteboardWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // that parent while leaving the attaching to the addView call below.
    View root = inflater.inflate(R.layout.zm_whiteboard_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmWhiteboardWebviewBinding bind(@NonNull View rootView) {
    // `id` holds the id of the view being looked up, so a missing one can be named below.
    int id;
    // Every null lookup breaks to the throw after this block. The constructor runs only when all
    // seven views were found under the root.
    missingId: {
      id = R.id.mErrorTipView;
      WebWbErrorTipView mErrorTipView = ViewBindings.findChildViewById(rootView, id);
      if (mErrorTipView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.panelPairRoom;
      ZmPairRoomPanel panelPairRoom = ViewBindings.findChildViewById(rootView, id);
      if (panelPairRoom == null) {
        break missingId;
      }

      // The snake_case ids map to camel-case fields: ptwb_btn_aic_plus to ptwbBtnAicPlus,
      // real_container_webview to realContainerWebview, and sub_navigation_layout to
      // subNavigationLayout.
      id = R.id.ptwb_btn_aic_plus;
      ZMPrismButton ptwbBtnAicPlus = ViewBindings.findChildViewById(rootView, id);
      if (ptwbBtnAicPlus == null) {
        break missingId;
      }

      id = R.id.real_container_webview;
      FrameLayout realContainerWebview = ViewBindings.findChildViewById(rootView, id);
      if (realContainerWebview == null) {
        break missingId;
      }

      id = R.id.sub_navigation_layout;
      ZMPrismChipTabLayout subNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (subNavigationLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ZmWhiteboardWebviewBinding((LinearLayout) rootView, mErrorTipView, mProgressBar,
          panelPairRoom, ptwbBtnAicPlus, realContainerWebview, subNavigationLayout, topBar);
    }
    // Because id is assigned before each lookup, it holds the id of the view that failed, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
