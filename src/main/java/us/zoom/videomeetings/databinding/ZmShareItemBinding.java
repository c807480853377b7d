/*
 * Wraps an inflated zm_share_item layout so callers reach its three child views through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which builds the binding
 * only when all three children are found beneath the root, and otherwise throws naming the absent
 * ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMPresenceStateView imgPresence;

  @NonNull
  public final ZMSimpleEmojiTextView txtContactName;

  @NonNull
  public final TextView txtGroupType;

  /**
   * Private, so bind is the only route to an instance, which keeps every field non-null.
   */
  private ZmShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMPresenceStateView imgPresence, @NonNull ZMSimpleEmojiTextView txtContactName,
      @NonNull TextView txtGroupType) {
    this.rootView = rootView;
    this.imgPresence = imgPresence;
    this.txtContactName = txtContactName;
    this.txtGroupType = txtGroupType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the root yet; attaching
    // happens just below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zm_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmShareItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing child; with txtContactName absent, id holds R.id.txtContactName and txtGroupType is
    // never searched.
    missingId: {
      id = R.id.imgPresence;
      IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.txtContactName;
      ZMSimpleEmojiTextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = R.id.txtGroupType;
      TextView txtGroupType = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ZmShareItemBinding((LinearLayout) rootView, imgPresence, txtContactName,
          txtGroupType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
