/*
 * Wraps the reorder-gallery layout: a LinearLayout root with a title bar, a close button, title
 * text and a RecyclerView. bind looks up the four children in alphabetical order of their ids. The
 * private constructor stores them once in public final fields for the caller to wire up.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentReorderGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * The lookup result is cast on assignment in bind, so a layout declaring another class under
   * panelTitleBar fails there with ClassCastException.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  private ZmFragmentReorderGalleryBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull RecyclerView recyclerView,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.panelTitleBar = panelTitleBar;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentReorderGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentReorderGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent supplies only layout
    // params here.
    View root = inflater.inflate(R.layout.zm_fragment_reorder_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentReorderGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // txtTitle is checked last. If only it is missing, the three earlier views were found but no
      // binding is made.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All four children exist at this point; the LinearLayout cast is the remaining check, on
      // the root.
      return new ZmFragmentReorderGalleryBinding((LinearLayout) rootView, btnClose, panelTitleBar,
          recyclerView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
