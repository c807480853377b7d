/*
 * Binds the two buttons of the zm_pmc_bubble_bottom_view layout to fields, with a LinearLayout as
 * root. Inflation goes through bind, which checks btnGot before btnLearnMore and throws for
 * whichever is absent first.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPmcBubbleBottomViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnGot;

  public final Button btnLearnMore;

  public static ZmPmcBubbleBottomViewBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the view comes back detached, and the XML layout params on the root
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  public static ZmPmcBubbleBottomViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_pmc_bubble_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPmcBubbleBottomViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnGot;
      Button btnGot = ViewBindings.findChildViewById(rootView, id);
      if (btnGot == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      Button btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      return new ZmPmcBubbleBottomViewBinding((LinearLayout) rootView, btnGot, btnLearnMore);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. If the
    // ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZmPmcBubbleBottomViewBinding(LinearLayout rootView, Button btnGot, Button btnLearnMore) {
    this.rootView = rootView;
    this.btnGot = btnGot;
    this.btnLearnMore = btnLearnMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
