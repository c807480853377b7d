/*
 * Binds an empty-state layout, exposing its image and its title and message text views on a
 * ZMPrismConstraintLayout root. The inflate overloads delegate to bind, which requires all three
 * children and throws naming the first absent one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPhoneTabListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ZMPrismConstraintLayout rootView;

  @NonNull
  public final ZMPrismImageView ivEmpty;

  @NonNull
  public final ZMPrismTextView tvMsg;

  @NonNull
  public final ZMPrismTextView tvTitle;

  /**
   * Only bind calls this, so the fields are never null once an object exists.
   */
  private ZmPhoneTabListEmptyViewBinding(@NonNull ZMPrismConstraintLayout rootView,
      @NonNull ZMPrismImageView ivEmpty, @NonNull ZMPrismTextView tvMsg,
      @NonNull ZMPrismTextView tvTitle) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPhoneTabListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPhoneTabListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves the view unattached
    // for the caller to add.
    View root = inflater.inflate(R.layout.zm_phone_tab_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPhoneTabListEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ivEmpty is checked first, then tvMsg, then tvTitle; the first one that findChildViewById
    // cannot locate below the root ends the block.
    missingId: {
      id = R.id.ivEmpty;
      ZMPrismImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      ZMPrismTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ZMPrismConstraintLayout for this cast to succeed.
      return new ZmPhoneTabListEmptyViewBinding((ZMPrismConstraintLayout) rootView, ivEmpty, tvMsg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
