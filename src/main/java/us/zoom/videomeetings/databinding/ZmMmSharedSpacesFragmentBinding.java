/*
 * Binds R.layout.zm_mm_shared_spaces_fragment to typed references for seven child views under a
 * ConstraintLayout root. Both inflate overloads hand the inflated tree to bind. bind looks up each
 * id in a fixed order and, only if every lookup succeeds, builds the binding through the private
 * constructor. The first missing id stops the sequence and is reported in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmSharedSpacesFragmentBinding
  implements ViewBinding
{

  /**
   * The root passed to bind; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  /**
   * A LinearLayout here, so code that treats this empty-state view as a TextView does not fit this
   * binding.
   */
  @NonNull
  public final LinearLayout emptySharedSpacesView;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final RecyclerView sharedSpacesChannelsRecyclerview;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public static ZmMmSharedSpacesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSharedSpacesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent, and attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.zm_mm_shared_spaces_fragment, parent, false);
    // parent must be non-null in this branch, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmMmSharedSpacesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnClose,
      @NonNull LinearLayout emptySharedSpacesView, @NonNull FrameLayout leftButton,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull RecyclerView sharedSpacesChannelsRecyclerview,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.emptySharedSpacesView = emptySharedSpacesView;
    this.leftButton = leftButton;
    this.panelTitleBar = panelTitleBar;
    this.sharedSpacesChannelsRecyclerview = sharedSpacesChannelsRecyclerview;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ZmMmSharedSpacesFragmentBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that view's id, which the message below turns into a
    // name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.empty_shared_spaces_view;
      LinearLayout emptySharedSpacesView = ViewBindings.findChildViewById(rootView, id);
      if (emptySharedSpacesView == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      // This layout uses the same id name for its list as the shared-space channels layout, so the
      // field and lookup match that binding's.
      id = R.id.shared_spaces_channels_recyclerview;
      RecyclerView sharedSpacesChannelsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sharedSpacesChannelsRecyclerview == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block. The root must be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ZmMmSharedSpacesFragmentBinding((ConstraintLayout) rootView, btnBack, btnClose,
          emptySharedSpacesView, leftButton, panelTitleBar, sharedSpacesChannelsRecyclerview,
          txtTitle);
    }
    // Example: if R.id.panelTitleBar is the first id not found, the lookups after it are skipped
    // and this resolves its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
