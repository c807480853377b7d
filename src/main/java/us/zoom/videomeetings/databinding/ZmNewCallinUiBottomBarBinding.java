/*
 * Binds the zm_new_callin_ui_bottom_bar layout: a LinearLayout bar with accept and decline
 * buttons. Besides the inflate methods, ZmNewCallinBinding.bind calls bind directly on the
 * included bar it finds, so a failure here surfaces while the call-in screen is being bound. The
 * root carries its own id, which is why one field aliases it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNewCallinUiBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  /**
   * Same object as rootView, because the bar's id is on the layout root.
   */
  @NonNull
  public final LinearLayout panelBottomBar;

  @NonNull
  public static ZmNewCallinUiBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return ZmNewCallinUiBottomBarBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewCallinUiBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. It is added to parent afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_new_callin_ui_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZmNewCallinUiBottomBarBinding.bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmNewCallinUiBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnDecline,
      @NonNull LinearLayout panelBottomBar) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.panelBottomBar = panelBottomBar;
  }

  @NonNull
  public static ZmNewCallinUiBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Only the two buttons are looked up. On the first null, id still names that button for the
    // exception below.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given, so the root-level id is
      // satisfied by casting rootView instead of searching.
      LinearLayout panelBottomBar = (LinearLayout) rootView;

      return new ZmNewCallinUiBottomBarBinding((LinearLayout) rootView, btnAccept, btnDecline,
          panelBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
