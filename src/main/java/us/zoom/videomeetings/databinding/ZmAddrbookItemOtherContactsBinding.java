/*
 * Wraps the zm_addrbook_item_other_contacts layout and exposes its LinearLayout root, an ImageView
 * icon, and the TextViews txtNoteBubble and txtTitle. Both inflate overloads end in bind. bind
 * looks up the three children in a fixed order and builds the binding only after all of them are
 * found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAddrbookItemOtherContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtNoteBubble;

  @NonNull
  public final TextView txtTitle;

  private ZmAddrbookItemOtherContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView txtNoteBubble, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.txtNoteBubble = txtNoteBubble;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAddrbookItemOtherContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAddrbookItemOtherContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_addrbook_item_other_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAddrbookItemOtherContactsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    // For example, with icon present but txtNoteBubble absent, the exception names txtNoteBubble,
    // and txtTitle is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtNoteBubble;
      TextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteBubble == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to succeed; any other root type
      // throws ClassCastException instead of the missing-id error.
      return new ZmAddrbookItemOtherContactsBinding((LinearLayout) rootView, icon, txtNoteBubble,
          txtTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
