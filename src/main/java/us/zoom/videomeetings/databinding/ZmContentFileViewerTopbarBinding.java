/*
 * Binds the zm_content_file_viewer_topbar layout, whose root is a ZMPrismDefaultTopBar holding one
 * required ZMPrismButton. inflate creates the root detached, attaches it by hand when asked, and
 * passes it to bind, which throws NullPointerException with the resource name if btnMoreOption is
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmContentFileViewerTopbarBinding implements ViewBinding {
  private final ZMPrismDefaultTopBar rootView;

  public final ZMPrismButton btnMoreOption;

  /**
   * Same object as rootView: the top element is exposed under this name through a cast, since it
   * is the root itself and is not searched for among its children.
   */
  public final ZMPrismDefaultTopBar viewTopBar;

  private ZmContentFileViewerTopbarBinding(ZMPrismDefaultTopBar rootView,
      ZMPrismButton btnMoreOption, ZMPrismDefaultTopBar viewTopBar) {
    this.rootView = rootView;
    this.btnMoreOption = btnMoreOption;
    this.viewTopBar = viewTopBar;
  }

  @Override
  public ZMPrismDefaultTopBar getRoot() {
    return rootView;
  }

  public static ZmContentFileViewerTopbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static ZmContentFileViewerTopbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_content_file_viewer_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmContentFileViewerTopbarBinding bind(View rootView) {
    int id = R.id.btnMoreOption;
    ZMPrismButton btnMoreOption = ViewBindings.findChildViewById(rootView, id);
    if (btnMoreOption == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ZMPrismDefaultTopBar viewTopBar = (ZMPrismDefaultTopBar) rootView;

    return new ZmContentFileViewerTopbarBinding((ZMPrismDefaultTopBar) rootView, btnMoreOption,
        viewTopBar);
  }
}
