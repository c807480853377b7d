/*
 * Inflates the zm_my_profile_v2_subscription_view layout and binds a Button and a
 * ZMCommonTextView, both looked up by id, along with the ZMPrismLinearLayout root. The root is
 * bound twice, as the private rootView and as the public subscriptionLayout, so both fields hold
 * the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMyProfileV2SubscriptionViewBinding implements ViewBinding {
  @NonNull
  private final ZMPrismLinearLayout rootView;

  @NonNull
  public final Button btnSubscription;

  @NonNull
  public final ZMPrismLinearLayout subscriptionLayout;

  @NonNull
  public final ZMCommonTextView txtSubscription;

  private ZmMyProfileV2SubscriptionViewBinding(@NonNull ZMPrismLinearLayout rootView,
      @NonNull Button btnSubscription, @NonNull ZMPrismLinearLayout subscriptionLayout,
      @NonNull ZMCommonTextView txtSubscription) {
    this.rootView = rootView;
    this.btnSubscription = btnSubscription;
    this.subscriptionLayout = subscriptionLayout;
    this.txtSubscription = txtSubscription;
  }

  @Override
  @NonNull
  public ZMPrismLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMyProfileV2SubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMyProfileV2SubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.zm_my_profile_v2_subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMyProfileV2SubscriptionViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnSubscription;
      Button btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      // subscriptionLayout is the root itself, not a lookup. ViewBindings.findChildViewById
      // searches only the children of rootView, so a search for the root's own id would return
      // null. No null check is needed here.
      ZMPrismLinearLayout subscriptionLayout = (ZMPrismLinearLayout) rootView;

      id = R.id.txtSubscription;
      ZMCommonTextView txtSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscription == null) {
        break missingId;
      }

      // rootView and subscriptionLayout are the same instance here.
      return new ZmMyProfileV2SubscriptionViewBinding((ZMPrismLinearLayout) rootView,
          btnSubscription, subscriptionLayout, txtSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
