/*
 * Binds the picker title bar layout to typed fields for its back button, send button and title
 * text. The root is a ZMIOSStyleTitlebarLayout, exposed both through getRoot and as panelTitleBar.
 * inflate builds the tree and bind looks up the three child views, throwing with the name of the
 * first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmPickerTitlebarBinding implements ViewBinding {
  @NonNull
  private final ZMIOSStyleTitlebarLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSend;

  /**
   * Holds the same object as rootView, because bind assigns the cast root rather than searching
   * for it; it is never a separate child.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Private; bind passes the root twice, once as rootView and once as panelTitleBar.
   */
  private ZmPickerTitlebarBinding(@NonNull ZMIOSStyleTitlebarLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnSend,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ZMIOSStyleTitlebarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPickerTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the title bar is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPickerTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater so the returned view, and
    // the one bound, is the title bar root; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.zm_picker_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPickerTitlebarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookup order is btnBack, btnSend, txtTitle. The panel step between them cannot fail, so
    // after a break id is always one of those three IDs.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root layout itself is the title bar panel.
      ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) rootView;

      // txtTitle must be a ZMDynTextSizeTextView or a subclass, or the assignment's cast throws
      // ClassCastException.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both root casts require the layout root to be a ZMIOSStyleTitlebarLayout; the panel cast
      // above would throw first if it is not.
      return new ZmPickerTitlebarBinding((ZMIOSStyleTitlebarLayout) rootView, btnBack, btnSend,
          panelTitleBar, txtTitle);
    }
    // Runs only on a break and names the missing view's resource in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
