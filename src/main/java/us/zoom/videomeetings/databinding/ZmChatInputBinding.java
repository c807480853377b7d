/*
 * Holds typed references to the views of the chat input layout so callers can reach them without
 * repeated id lookups. A binding is made in one of two ways. inflate builds the layout from the
 * resource and then hands the new root to bind. bind can also be given an already built view tree,
 * and it looks up each required child by id in a fixed order. If every lookup succeeds, bind
 * passes all the views to the private constructor. The first lookup that comes back null stops the
 * sequence, and bind throws an exception naming that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZmChatInputDraggableView;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.fragment.textmenu.TextMenusGroupView;

/**
 * Every public field is final and non-null once built, because only bind calls the constructor,
 * and it does so only after every lookup has succeeded.
 */
public final class ZmChatInputBinding implements ViewBinding {
  /**
   * The same object as panelActions, because bind uses the root itself for that field instead of
   * looking it up.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnCancelSchedule;

  public final ImageButton btnEditMsgCancel;

  public final ImageButton btnEditMsgDone;

  public final ImageButton btnEditSchedule;

  public final ImageButton btnEmoji;

  public final ImageButton btnMoreOpts;

  public final ImageButton btnSend;

  public final ImageButton btnSetModeVoice;

  public final ZmChatInputDraggableView chatInputDraggableView;

  public final FrameLayout draggableComposeLayout;

  public final ConstraintLayout draggableRoot;

  public final FrameLayout emojiPanel;

  public final LinearLayout inputBox;

  public final ZMPrismTextView messageLengthCounterTextView;

  public final View moreOptionsDivederView;

  /**
   * Not a separate child: it refers to the root ConstraintLayout, so layout changes made through
   * it affect the whole input area.
   */
  public final ConstraintLayout panelActions;

  public final LinearLayout panelActionsBottom;

  public final LinearLayout panelActionsTop;

  public final ConstraintLayout panelSend;

  public final FrameLayout panelSendLeftButton;

  public final LinearLayout panelSendText;

  public final RecyclerView photoHorizontalRecycler;

  public final LinearLayout previewContainer;

  public final RecyclerView recyclerViewOpts;

  public final RecyclerView smartReply;

  /**
   * Held as a stub. After the stub is inflated it removes itself from the hierarchy, so this
   * reference no longer points at the shown content; use the view that inflate returns instead.
   */
  public final ViewStub subCommandEditText;

  public final ViewStub subVoiceTalkView;

  public final TextMenusGroupView textMenusGroupView;

  public final View topPaddingView;

  public final TextView txtCharatersLeft;

  public final View upholderView;

  /**
   * Only stores its arguments, with no checks. The non-null guarantee rests on bind, which is the
   * only caller.
   */
  private ZmChatInputBinding(final ConstraintLayout rootView,
      final ImageButton btnCancelSchedule, final ImageButton btnEditMsgCancel,
      final ImageButton btnEditMsgDone, final ImageButton btnEditSchedule,
      final ImageButton btnEmoji, final ImageButton btnMoreOpts,
      final ImageButton btnSend, final ImageButton btnSetModeVoice,
      final ZmChatInputDraggableView chatInputDraggableView,
      final FrameLayout draggableComposeLayout,
      final ConstraintLayout draggableRoot, final FrameLayout emojiPanel,
      final LinearLayout inputBox,
      final ZMPrismTextView messageLengthCounterTextView,
      final View moreOptionsDivederView, final ConstraintLayout panelActions,
      final LinearLayout panelActionsBottom, final LinearLayout panelActionsTop,
      final ConstraintLayout panelSend,
      final FrameLayout panelSendLeftButton, final LinearLayout panelSendText,
      final RecyclerView photoHorizontalRecycler,
      final LinearLayout previewContainer, final RecyclerView recyclerViewOpts,
      final RecyclerView smartReply, final ViewStub subCommandEditText,
      final ViewStub subVoiceTalkView,
      final TextMenusGroupView textMenusGroupView, final View topPaddingView,
      final TextView txtCharatersLeft, final View upholderView) {
    this.rootView = rootView;
    this.btnCancelSchedule = btnCancelSchedule;
    this.btnEditMsgCancel = btnEditMsgCancel;
    this.btnEditMsgDone = btnEditMsgDone;
    this.btnEditSchedule = btnEditSchedule;
    this.btnEmoji = btnEmoji;
    this.btnMoreOpts = btnMoreOpts;
    this.btnSend = btnSend;
    this.btnSetModeVoice = btnSetModeVoice;
    this.chatInputDraggableView = chatInputDraggableView;
    this.draggableComposeLayout = draggableComposeLayout;
    this.draggableRoot = draggableRoot;
    this.emojiPanel = emojiPanel;
    this.inputBox = inputBox;
    this.messageLengthCounterTextView = messageLengthCounterTextView;
    this.moreOptionsDivederView = moreOptionsDivederView;
    this.panelActions = panelActions;
    this.panelActionsBottom = panelActionsBottom;
    this.panelActionsTop = panelActionsTop;
    this.panelSend = panelSend;
    this.panelSendLeftButton = panelSendLeftButton;
    this.panelSendText = panelSendText;
    this.photoHorizontalRecycler = photoHorizontalRecycler;
    this.previewContainer = previewContainer;
    this.recyclerViewOpts = recyclerViewOpts;
    this.smartReply = smartReply;
    this.subCommandEditText = subCommandEditText;
    this.subVoiceTalkView = subVoiceTalkView;
    this.textMenusGroupView = textMenusGroupView;
    this.topPaddingView = topPaddingView;
    this.txtCharatersLeft = txtCharatersLeft;
    this.upholderView = upholderView;
  }

  /**
   * Returns the ConstraintLayout that bind received. It is also exposed as panelActions.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the layout_ attributes of the root element
   * against, so they are dropped. The caller must supply layout params when adding the root
   * somewhere.
   */
  public static ZmChatInputBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  public static ZmChatInputBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent without adding the view. The add is then done explicitly below, so bind always gets
    // the layout's own root rather than the parent.
    final View root = inflater.inflate(R.layout.zm_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, because the root is cast to
   * that type. That cast happens only after every child lookup has passed.
   */
  public static ZmChatInputBinding bind(final View rootView) {
    // Holds the id of the lookup currently being tried. When a lookup fails, id still names that
    // view, and the error message is built from it.
    int id;
    // Any break skips the return at the end of the block and falls through to the exception below.
    // The lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.btnCancelSchedule;
      final ImageButton btnCancelSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSchedule == null) {
        break missingId;
      }

      id = R.id.btnEditMsgCancel;
      final ImageButton btnEditMsgCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMsgCancel == null) {
        break missingId;
      }

      id = R.id.btnEditMsgDone;
      final ImageButton btnEditMsgDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMsgDone == null) {
        break missingId;
      }

      id = R.id.btnEditSchedule;
      final ImageButton btnEditSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSchedule == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      final ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnMoreOpts;
      final ImageButton btnMoreOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOpts == null) {
        break missingId;
      }

      id = R.id.btnSend;
      final ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSetModeVoice;
      final ImageButton btnSetModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.chat_input_draggable_view;
      final ZmChatInputDraggableView chatInputDraggableView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputDraggableView == null) {
        break missingId;
      }

      id = R.id.draggable_compose_layout;
      final FrameLayout draggableComposeLayout = ViewBindings.findChildViewById(rootView, id);
      if (draggableComposeLayout == null) {
        break missingId;
      }

      id = R.id.draggable_root;
      final ConstraintLayout draggableRoot = ViewBindings.findChildViewById(rootView, id);
      if (draggableRoot == null) {
        break missingId;
      }

      id = R.id.emojiPanel;
      final FrameLayout emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.inputBox;
      final LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.message_length_counter_text_view;
      final ZMPrismTextView messageLengthCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageLengthCounterTextView == null) {
        break missingId;
      }

      id = R.id.moreOptionsDivederView;
      final View moreOptionsDivederView = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsDivederView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of the root, never the root
      // itself, so the root is taken by a cast instead of an id lookup.
      final ConstraintLayout panelActions = (ConstraintLayout) rootView;

      id = R.id.panelActionsBottom;
      final LinearLayout panelActionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelActionsBottom == null) {
        break missingId;
      }

      id = R.id.panelActionsTop;
      final LinearLayout panelActionsTop = ViewBindings.findChildViewById(rootView, id);
      if (panelActionsTop == null) {
        break missingId;
      }

      id = R.id.panelSend;
      final ConstraintLayout panelSend = ViewBindings.findChildViewById(rootView, id);
      if (panelSend == null) {
        break missingId;
      }

      id = R.id.panelSendLeftButton;
      final FrameLayout panelSendLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (panelSendLeftButton == null) {
        break missingId;
      }

      id = R.id.panelSendText;
      final LinearLayout panelSendText = ViewBindings.findChildViewById(rootView, id);
      if (panelSendText == null) {
        break missingId;
      }

      id = R.id.photoHorizontalRecycler;
      final RecyclerView photoHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.preview_container;
      final LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewOpts;
      final RecyclerView recyclerViewOpts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpts == null) {
        break missingId;
      }

      id = R.id.smart_reply;
      final RecyclerView smartReply = ViewBindings.findChildViewById(rootView, id);
      if (smartReply == null) {
        break missingId;
      }

      id = R.id.subCommandEditText;
      final ViewStub subCommandEditText = ViewBindings.findChildViewById(rootView, id);
      if (subCommandEditText == null) {
        break missingId;
      }

      id = R.id.subVoiceTalkView;
      final ViewStub subVoiceTalkView = ViewBindings.findChildViewById(rootView, id);
      if (subVoiceTalkView == null) {
        break missingId;
      }

      id = R.id.textMenusGroupView;
      final TextMenusGroupView textMenusGroupView = ViewBindings.findChildViewById(rootView, id);
      if (textMenusGroupView == null) {
        break missingId;
      }

      id = R.id.top_padding_view;
      final View topPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingView == null) {
        break missingId;
      }

      id = R.id.txtCharatersLeft;
      final TextView txtCharatersLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCharatersLeft == null) {
        break missingId;
      }

      id = R.id.upholder_view;
      final View upholderView = ViewBindings.findChildViewById(rootView, id);
      if (upholderView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ZmChatInputBinding((ConstraintLayout) rootView, btnCancelSchedule,
          btnEditMsgCancel, btnEditMsgDone, btnEditSchedule, btnEmoji, btnMoreOpts, btnSend,
          btnSetModeVoice, chatInputDraggableView, draggableComposeLayout, draggableRoot, emojiPanel,
          inputBox, messageLengthCounterTextView, moreOptionsDivederView, panelActions,
          panelActionsBottom, panelActionsTop, panelSend, panelSendLeftButton, panelSendText,
          photoHorizontalRecycler, previewContainer, recyclerViewOpts, smartReply, subCommandEditText,
          subVoiceTalkView, textMenusGroupView, topPaddingView, txtCharatersLeft, upholderView);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, if every view
    // up to btnEmoji is found but btnMoreOpts is missing, the message ends with the package name
    // followed by :id/btnMoreOpts.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
