/*
 * Binds the input menu item layout, exposing its LinearLayout root, a send button, a message text
 * field and the input box. Callers inflate the layout through either inflate overload or call bind
 * on a root that is already inflated. bind checks the three IDs in the order send, message, box,
 * and throws for the first one it cannot find, naming it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmInviteCallInputMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final LinearLayout inputBox;

  private ZmInviteCallInputMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSend, @NonNull EditText edtMessage, @NonNull LinearLayout inputBox) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtMessage = edtMessage;
    this.inputBox = inputBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInviteCallInputMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInviteCallInputMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the root by hand keeps the returned view as the item root
    // rather than the parent, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.zm_invite_call_input_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmInviteCallInputMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.inputBox;
      LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the root cast follows them, so a missing child
      // is reported before a wrong root type.
      return new ZmInviteCallInputMenuItemBinding((LinearLayout) rootView, btnSend, edtMessage,
          inputBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
