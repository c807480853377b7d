/*
 * Binds the buttons and the operations container of the grouped text menus layout. inflate places
 * the layout's views directly inside a required parent and binds that parent. bind looks up seven
 * views by id in a fixed order. If all are found, it builds the binding; otherwise it throws an
 * exception naming the first id that is absent. Two of the ids, btnCancelSchedule and
 * btnEditSchedule, are also looked up by ZmChatInputBinding, so the same ids are resolved in both
 * layouts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChatInputTextMenusGroupBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, not a view created by the layout.
   */
  private final View rootView;

  public final ImageButton btnCancelSchedule;

  public final ImageButton btnEditSchedule;

  public final ImageButton cancelEditButton;

  public final ImageButton confirmEditButton;

  /**
   * The only non-button view in this binding. The name is used exactly as it appears in the id.
   */
  public final LinearLayout opeartionParentLayout;

  public final ImageButton sendButton;

  public final ImageButton voiceButton;

  private ZmChatInputTextMenusGroupBinding(final View rootView,
      final ImageButton btnCancelSchedule, final ImageButton btnEditSchedule,
      final ImageButton cancelEditButton, final ImageButton confirmEditButton,
      final LinearLayout opeartionParentLayout, final ImageButton sendButton,
      final ImageButton voiceButton) {
    this.rootView = rootView;
    this.btnCancelSchedule = btnCancelSchedule;
    this.btnEditSchedule = btnEditSchedule;
    this.cancelEditButton = cancelEditButton;
    this.confirmEditButton = confirmEditButton;
    this.opeartionParentLayout = opeartionParentLayout;
    this.sendButton = sendButton;
    this.voiceButton = voiceButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null, because the views are inflated into it. A null parent throws
   * before the inflater is touched.
   */
  public static ZmChatInputTextMenusGroupBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation. This is why bind is given parent and why
    // getRoot returns the caller's ViewGroup.
    inflater.inflate(R.layout.zm_chat_input_text_menus_group, parent);
    return bind(parent);
  }

  /**
   * The lookups search only the children of rootView. The order is the schedule buttons, the edit
   * buttons, the container, then send and voice, so a layout missing several of these views
   * reports only the earliest one.
   */
  public static ZmChatInputTextMenusGroupBinding bind(final View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the exception that follows the
    // block.
    missingId: {
      id = R.id.btnCancelSchedule;
      final ImageButton btnCancelSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSchedule == null) {
        break missingId;
      }

      id = R.id.btnEditSchedule;
      final ImageButton btnEditSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSchedule == null) {
        break missingId;
      }

      id = R.id.cancelEditButton;
      final ImageButton cancelEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditButton == null) {
        break missingId;
      }

      id = R.id.confirmEditButton;
      final ImageButton confirmEditButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmEditButton == null) {
        break missingId;
      }

      id = R.id.opeartionParentLayout;
      final LinearLayout opeartionParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (opeartionParentLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      final ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      final ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every field of the binding is
      // non-null.
      return new ZmChatInputTextMenusGroupBinding(rootView, btnCancelSchedule, btnEditSchedule,
          cancelEditButton, confirmEditButton, opeartionParentLayout, sendButton, voiceButton);
    }
    // For example, if the first six views exist but voiceButton does not, the message ends with
    // :id/voiceButton.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
