/*
 * Wraps the zm_mm_message_system_consolidation layout, a LinearLayout root with an arrow image, an
 * emoji-capable text view and two nested LinearLayouts. Either inflate overload produces a root
 * view and passes it to bind, which looks up historyArrow, subtxtMessage,
 * systemMessageButtonLayout and systemMessagesContainer in that order. The first missing id ends
 * the search with an exception naming it, so a constructed binding holds four non-null children
 * plus the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmMessageSystemConsolidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyArrow;

  /**
   * Declared with the CommonEmojiTextView type, so the view under subtxtMessage in the layout must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonEmojiTextView subtxtMessage;

  @NonNull
  public final LinearLayout systemMessageButtonLayout;

  @NonNull
  public final LinearLayout systemMessagesContainer;

  private ZmMmMessageSystemConsolidationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyArrow, @NonNull CommonEmojiTextView subtxtMessage,
      @NonNull LinearLayout systemMessageButtonLayout,
      @NonNull LinearLayout systemMessagesContainer) {
    this.rootView = rootView;
    this.historyArrow = historyArrow;
    this.subtxtMessage = subtxtMessage;
    this.systemMessageButtonLayout = systemMessageButtonLayout;
    this.systemMessagesContainer = systemMessagesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessageSystemConsolidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageSystemConsolidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.zm_mm_message_system_consolidation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmMessageSystemConsolidationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing systemMessagesContainer is detected only after the first three lookups succeed,
    // and id then holds R.id.systemMessagesContainer for the message.
    missingId: {
      id = R.id.historyArrow;
      ImageView historyArrow = ViewBindings.findChildViewById(rootView, id);
      if (historyArrow == null) {
        break missingId;
      }

      id = R.id.subtxtMessage;
      CommonEmojiTextView subtxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (subtxtMessage == null) {
        break missingId;
      }

      id = R.id.systemMessageButtonLayout;
      LinearLayout systemMessageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageButtonLayout == null) {
        break missingId;
      }

      id = R.id.systemMessagesContainer;
      LinearLayout systemMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (systemMessagesContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast fails if the layout root
      // is not a LinearLayout.
      return new ZmMmMessageSystemConsolidationBinding((LinearLayout) rootView, historyArrow,
          subtxtMessage, systemMessageButtonLayout, systemMessagesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
