/*
 * Binds the zm_error_message_listview layout, a LinearLayout root containing the messageList
 * ListView. Both inflate overloads end in bind, which finds the list by ID and throws a
 * NullPointerException with the resource name if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmErrorMessageListviewBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind's cast requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView messageList;

  private ZmErrorMessageListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView messageList) {
    this.rootView = rootView;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmErrorMessageListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmErrorMessageListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the branch below, where a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.zm_error_message_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmErrorMessageListviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // With messageList as the only required view, the reported ID on failure is always
    // R.id.messageList.
    missingId: {
      id = R.id.messageList;
      ListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      return new ZmErrorMessageListviewBinding((LinearLayout) rootView, messageList);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
