/*
 * Binds one time-option row for the remind-me list: a LinearLayout root and a single text view.
 * bind looks up only one ID, for the text. It reuses the root itself as the layout field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRemindMeTimeItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  public final LinearLayout remindMeTimeLayout;

  public final TextView remindMeTimeText;

  private ZmRemindMeTimeItemBinding(LinearLayout rootView, LinearLayout remindMeTimeLayout,
      TextView remindMeTimeText) {
    this.rootView = rootView;
    this.remindMeTimeLayout = remindMeTimeLayout;
    this.remindMeTimeText = remindMeTimeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmRemindMeTimeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmRemindMeTimeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_remind_me_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmRemindMeTimeItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Taken from the root without a lookup. This cast cannot fail on a missing view, only on a
      // root that is not a LinearLayout, which throws ClassCastException before the text is
      // searched.
      LinearLayout remindMeTimeLayout = (LinearLayout) rootView;

      id = R.id.remind_me_time_text;
      TextView remindMeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindMeTimeText == null) {
        break missingId;
      }

      return new ZmRemindMeTimeItemBinding((LinearLayout) rootView, remindMeTimeLayout,
          remindMeTimeText);
    }
    // Only remind_me_time_text can reach here, since it is the sole ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
