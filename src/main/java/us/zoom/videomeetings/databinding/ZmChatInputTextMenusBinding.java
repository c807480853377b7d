/*
 * Binds the four image buttons of the chat input text menus layout. inflate adds the layout's
 * views straight into a required parent and then binds that parent. bind looks up the buttons in a
 * fixed order and throws, naming the first id it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * The root is a plain View because, when built through inflate, it is the caller's parent rather
 * than a view created by this layout.
 */
public final class ZmChatInputTextMenusBinding implements ViewBinding {
  private final View rootView;

  public final ImageButton emojiPanelBtn;

  public final ImageButton mentionPanelBtn;

  public final ImageButton moreMenuBtn;

  public final ImageButton richTextPanelBtn;

  private ZmChatInputTextMenusBinding(final View rootView,
      final ImageButton emojiPanelBtn, final ImageButton mentionPanelBtn,
      final ImageButton moreMenuBtn, final ImageButton richTextPanelBtn) {
    this.rootView = rootView;
    this.emojiPanelBtn = emojiPanelBtn;
    this.mentionPanelBtn = mentionPanelBtn;
    this.moreMenuBtn = moreMenuBtn;
    this.richTextPanelBtn = richTextPanelBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails before any inflation, because the layout's views can only be placed inside
   * an existing parent.
   */
  public static ZmChatInputTextMenusBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the inflated views to parent. bind below therefore searches the parent's
    // children, and getRoot later returns the parent.
    inflater.inflate(R.layout.zm_chat_input_text_menus, parent);
    return bind(parent);
  }

  /**
   * rootView can be any view whose children include all four buttons. The lookups run in the order
   * emoji, mention, more, rich text, so the first missing one is reported.
   */
  public static ZmChatInputTextMenusBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.emojiPanelBtn;
      final ImageButton emojiPanelBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelBtn == null) {
        break missingId;
      }

      id = R.id.mentionPanelBtn;
      final ImageButton mentionPanelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mentionPanelBtn == null) {
        break missingId;
      }

      id = R.id.moreMenuBtn;
      final ImageButton moreMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuBtn == null) {
        break missingId;
      }

      id = R.id.richTextPanelBtn;
      final ImageButton richTextPanelBtn = ViewBindings.findChildViewById(rootView, id);
      if (richTextPanelBtn == null) {
        break missingId;
      }

      // Reached only when all four buttons were found.
      return new ZmChatInputTextMenusBinding(rootView, emojiPanelBtn, mentionPanelBtn, moreMenuBtn,
          richTextPanelBtn);
    }
    // getResourceName turns the failing id into its package:id/entry name. For example, if
    // moreMenuBtn is missing, the name ends with id/moreMenuBtn.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
