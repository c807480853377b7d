/*
 * Gives typed access to the views of the zm_item_call_queue_opt layout, whose ZMSettingsCategory
 * root holds a queue name, a checked text view, an opt-out reason text and an option container.
 * Both inflate overloads build the tree and pass it to bind. bind looks up the four children in
 * order and builds the binding, or throws naming the first one missing.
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

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmItemCallQueueOptBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ZMSettingsCategory through the cast in bind and returned by
   * getRoot.
   */
  @NonNull
  private final ZMSettingsCategory rootView;

  @NonNull
  public final TextView callQueueName;

  @NonNull
  public final ZMCheckedTextView chkReceiveCallsFromSpecificCallQueue;

  @NonNull
  public final TextView optOutReason;

  @NonNull
  public final LinearLayout optionView;

  @NonNull
  public static ZmItemCallQueueOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmItemCallQueueOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind casts; parent must
    // be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.zm_item_call_queue_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZMSettingsCategory getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, after all four children were found.
   */
  private ZmItemCallQueueOptBinding(@NonNull ZMSettingsCategory rootView,
      @NonNull TextView callQueueName,
      @NonNull ZMCheckedTextView chkReceiveCallsFromSpecificCallQueue, @NonNull TextView optOutReason,
      @NonNull LinearLayout optionView) {
    this.rootView = rootView;
    this.callQueueName = callQueueName;
    this.chkReceiveCallsFromSpecificCallQueue = chkReceiveCallsFromSpecificCallQueue;
    this.optOutReason = optOutReason;
    this.optionView = optionView;
  }

  @NonNull
  public static ZmItemCallQueueOptBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves the failing id in it. For example, if
    // callQueueName and the checked text view are found but optOutReason is missing, the exception
    // names optOutReason and optionView is not searched.
    int id;
    missingId: {
      id = R.id.callQueueName;
      TextView callQueueName = ViewBindings.findChildViewById(rootView, id);
      if (callQueueName == null) {
        break missingId;
      }

      id = R.id.chkReceiveCallsFromSpecificCallQueue;
      ZMCheckedTextView chkReceiveCallsFromSpecificCallQueue = ViewBindings.findChildViewById(rootView, id);
      if (chkReceiveCallsFromSpecificCallQueue == null) {
        break missingId;
      }

      id = R.id.optOutReason;
      TextView optOutReason = ViewBindings.findChildViewById(rootView, id);
      if (optOutReason == null) {
        break missingId;
      }

      id = R.id.optionView;
      LinearLayout optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ZMSettingsCategory.
      return new ZmItemCallQueueOptBinding((ZMSettingsCategory) rootView, callQueueName,
          chkReceiveCallsFromSpecificCallQueue, optOutReason, optionView);
    }
    // The failed id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
