/*
 * Gives typed access to the views of the SMS chat input layout so callers avoid repeated lookups.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up each
 * required child by id, then either passes them all to the private constructor or throws on the
 * first one it cannot find. The root LinearLayout is kept as rootView, returned by getRoot, and is
 * also exposed as panelActions. An instance only holds references fixed in the constructor and
 * creates no views itself.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.toolbar.ZMRichTextToolbar;
import us.zoom.zphone.zpbx.ui.sms.SmsCommandEditText;

public final class ZmPbxChatInputBinding implements ViewBinding {
  /**
   * Same object as panelActions, because bind uses the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancelSchedule;

  @NonNull
  public final ImageButton btnEditSchedule;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final ImageButton btnMoreOpts;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final SmsCommandEditText edtMessage;

  @NonNull
  public final FrameLayout emojiPanel;

  @NonNull
  public final LinearLayout inputBox;

  /**
   * This field is not found by id: bind assigns the root view itself here, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout panelActions;

  @NonNull
  public final LinearLayout panelScheduleBtn;

  @NonNull
  public final LinearLayout panelSend;

  @NonNull
  public final RelativeLayout panelSendText;

  @NonNull
  public final LinearLayout panelSendbtns;

  @NonNull
  public final RecyclerView photoHorizontalRecycler;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final RecyclerView recyclerViewOpts;

  @NonNull
  public final ZMRichTextToolbar richTextToolbar;

  @NonNull
  public final RecyclerView smartReply;

  @NonNull
  public final LinearLayout toolbarGroup;

  @NonNull
  public final TextView txtCharatersLeft;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null as
   * annotated. The argument order must match the call in bind exactly. Several parameters share a
   * type, such as the five ImageButtons and the three RecyclerViews, so swapping two of them would
   * still compile and would bind the wrong views.
   */
  private ZmPbxChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancelSchedule, @NonNull ImageButton btnEditSchedule,
      @NonNull ImageButton btnEmoji, @NonNull ImageButton btnMoreOpts,
      @NonNull ImageButton btnSend, @NonNull FrameLayout confirmLayout,
      @NonNull SmsCommandEditText edtMessage, @NonNull FrameLayout emojiPanel,
      @NonNull LinearLayout inputBox, @NonNull LinearLayout panelActions,
      @NonNull LinearLayout panelScheduleBtn, @NonNull LinearLayout panelSend,
      @NonNull RelativeLayout panelSendText, @NonNull LinearLayout panelSendbtns,
      @NonNull RecyclerView photoHorizontalRecycler, @NonNull LinearLayout previewContainer,
      @NonNull RecyclerView recyclerViewOpts, @NonNull ZMRichTextToolbar richTextToolbar,
      @NonNull RecyclerView smartReply, @NonNull LinearLayout toolbarGroup,
      @NonNull TextView txtCharatersLeft) {
    this.rootView = rootView;
    this.btnCancelSchedule = btnCancelSchedule;
    this.btnEditSchedule = btnEditSchedule;
    this.btnEmoji = btnEmoji;
    this.btnMoreOpts = btnMoreOpts;
    this.btnSend = btnSend;
    this.confirmLayout = confirmLayout;
    this.edtMessage = edtMessage;
    this.emojiPanel = emojiPanel;
    this.inputBox = inputBox;
    this.panelActions = panelActions;
    this.panelScheduleBtn = panelScheduleBtn;
    this.panelSend = panelSend;
    this.panelSendText = panelSendText;
    this.panelSendbtns = panelSendbtns;
    this.photoHorizontalRecycler = photoHorizontalRecycler;
    this.previewContainer = previewContainer;
    this.recyclerViewOpts = recyclerViewOpts;
    this.richTextToolbar = richTextToolbar;
    this.smartReply = smartReply;
    this.toolbarGroup = toolbarGroup;
    this.txtCharatersLeft = txtCharatersLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays unattached.
   */
  @NonNull
  public static ZmPbxChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_pbx_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ZmPbxChatInputBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break, id still holds the id of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only a complete
    // set of views reaches the return. The lookups run in a fixed order, so when several views are
    // missing, the first one in this order is reported.
    missingId: {
      id = R.id.btnCancelSchedule;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but a different class fails
      // with ClassCastException.
      ImageButton btnCancelSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSchedule == null) {
        break missingId;
      }

      id = R.id.btnEditSchedule;
      ImageButton btnEditSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSchedule == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnMoreOpts;
      ImageButton btnMoreOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOpts == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      SmsCommandEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.emojiPanel;
      FrameLayout emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.inputBox;
      LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, because the child lookup skips
      // the root. If the root is not a LinearLayout, this throws ClassCastException.
      LinearLayout panelActions = (LinearLayout) rootView;

      id = R.id.panelScheduleBtn;
      LinearLayout panelScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (panelScheduleBtn == null) {
        break missingId;
      }

      id = R.id.panelSend;
      LinearLayout panelSend = ViewBindings.findChildViewById(rootView, id);
      if (panelSend == null) {
        break missingId;
      }

      id = R.id.panelSendText;
      RelativeLayout panelSendText = ViewBindings.findChildViewById(rootView, id);
      if (panelSendText == null) {
        break missingId;
      }

      id = R.id.panelSendbtns;
      LinearLayout panelSendbtns = ViewBindings.findChildViewById(rootView, id);
      if (panelSendbtns == null) {
        break missingId;
      }

      id = R.id.photoHorizontalRecycler;
      RecyclerView photoHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewOpts;
      RecyclerView recyclerViewOpts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpts == null) {
        break missingId;
      }

      id = R.id.richTextToolbar;
      ZMRichTextToolbar richTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (richTextToolbar == null) {
        break missingId;
      }

      id = R.id.smart_reply;
      RecyclerView smartReply = ViewBindings.findChildViewById(rootView, id);
      if (smartReply == null) {
        break missingId;
      }

      id = R.id.toolbarGroup;
      LinearLayout toolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.txtCharatersLeft;
      TextView txtCharatersLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCharatersLeft == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the rootView field, so it holds the same object
      // as panelActions.
      return new ZmPbxChatInputBinding((LinearLayout) rootView, btnCancelSchedule, btnEditSchedule,
          btnEmoji, btnMoreOpts, btnSend, confirmLayout, edtMessage, emojiPanel, inputBox,
          panelActions, panelScheduleBtn, panelSend, panelSendText, panelSendbtns,
          photoHorizontalRecycler, previewContainer, recyclerViewOpts, richTextToolbar, smartReply,
          toolbarGroup, txtCharatersLeft);
    }
    // getResourceName returns the full package:type/entry form of the missing id. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException for a layout that lacks a required view, and its
    // message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
