/*
 * Gives typed access to the buttons of the zm_conf_toolbar layout, whose root is a
 * ZMToolbarLayout. An inflate overload builds the tree and passes its root to bind. bind looks up
 * thirteen buttons by id, ten typed ToolbarButton and three typed PListButton, and the private
 * constructor stores them in final fields. Callers get either a fully populated binding or an
 * exception, never a binding with a null button.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.plist.view.PListButton;
import us.zoom.uicommon.widget.view.ZMToolbarLayout;
import us.zoom.videomeetings.R;

/**
 * This class references following views:
 *   <ul>
 *     <li>{@link ToolbarButton btnAVSettings}
 *     <li>{@link ToolbarButton btnAudio}
 *     <li>{@link PListButton btnChats}
 *     <li>{@link ToolbarButton btnLowerHand}
 *     <li>{@link PListButton btnMore}
 *     <li>{@link PListButton btnPList}
 *     <li>{@link ToolbarButton btnQA}
 *     <li>{@link ToolbarButton btnRaiseHand}
 *     <li>{@link ToolbarButton btnReactions}
 *     <li>{@link ToolbarButton btnShare}
 *     <li>{@link ToolbarButton btnStopShare}
 *     <li>{@link ToolbarButton btnVideo}
 *     <li>{@link ToolbarButton btnZRC}
 *   </ul>
 */
public final class ZmConfToolbarBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to ZMToolbarLayout to fill it, and getRoot
   * returns it.
   */
  @NonNull
  private final ZMToolbarLayout rootView;

  @NonNull
  public final ToolbarButton btnAVSettings;

  @NonNull
  public final ToolbarButton btnAudio;

  @NonNull
  public final PListButton btnChats;

  @NonNull
  public final ToolbarButton btnLowerHand;

  @NonNull
  public final PListButton btnMore;

  @NonNull
  public final PListButton btnPList;

  @NonNull
  public final ToolbarButton btnQA;

  @NonNull
  public final ToolbarButton btnRaiseHand;

  @NonNull
  public final ToolbarButton btnReactions;

  @NonNull
  public final ToolbarButton btnShare;

  @NonNull
  public final ToolbarButton btnStopShare;

  @NonNull
  public final ToolbarButton btnVideo;

  @NonNull
  public final ToolbarButton btnZRC;

  /**
   * Private, so a binding exists only after bind has found every button.
   */
  private ZmConfToolbarBinding(@NonNull ZMToolbarLayout rootView,
      @NonNull ToolbarButton btnAVSettings, @NonNull ToolbarButton btnAudio,
      @NonNull PListButton btnChats, @NonNull ToolbarButton btnLowerHand,
      @NonNull PListButton btnMore, @NonNull PListButton btnPList, @NonNull ToolbarButton btnQA,
      @NonNull ToolbarButton btnRaiseHand, @NonNull ToolbarButton btnReactions,
      @NonNull ToolbarButton btnShare, @NonNull ToolbarButton btnStopShare,
      @NonNull ToolbarButton btnVideo, @NonNull ToolbarButton btnZRC) {
    this.rootView = rootView;
    this.btnAVSettings = btnAVSettings;
    this.btnAudio = btnAudio;
    this.btnChats = btnChats;
    this.btnLowerHand = btnLowerHand;
    this.btnMore = btnMore;
    this.btnPList = btnPList;
    this.btnQA = btnQA;
    this.btnRaiseHand = btnRaiseHand;
    this.btnReactions = btnReactions;
    this.btnShare = btnShare;
    this.btnStopShare = btnStopShare;
    this.btnVideo = btnVideo;
    this.btnZRC = btnZRC;
  }

  @Override
  @NonNull
  public ZMToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmConfToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is inflated without container layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to work out the root's layout parameters. Adding to the parent
    // is left to the branch below so it happens only on request.
    View root = inflater.inflate(R.layout.zm_conf_toolbar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmConfToolbarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first one to fail exits this block. So if both btnAudio
    // and btnVideo are absent, only btnAudio is reported, because id still holds its value when
    // the break happens.
    missingId: {
      id = R.id.btnAVSettings;
      // The declared type only steers the generic lookup. If the view with this id is not a
      // ToolbarButton, the assignment fails with ClassCastException rather than the missing-view
      // error.
      ToolbarButton btnAVSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAVSettings == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      ToolbarButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnChats;
      // These lookups expect PListButton, unlike the ToolbarButton lookups around them. The view
      // bearing each id must be of the declared type.
      PListButton btnChats = ViewBindings.findChildViewById(rootView, id);
      if (btnChats == null) {
        break missingId;
      }

      id = R.id.btnLowerHand;
      ToolbarButton btnLowerHand = ViewBindings.findChildViewById(rootView, id);
      if (btnLowerHand == null) {
        break missingId;
      }

      id = R.id.btnMore;
      PListButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPList;
      PListButton btnPList = ViewBindings.findChildViewById(rootView, id);
      if (btnPList == null) {
        break missingId;
      }

      id = R.id.btnQA;
      ToolbarButton btnQA = ViewBindings.findChildViewById(rootView, id);
      if (btnQA == null) {
        break missingId;
      }

      id = R.id.btnRaiseHand;
      ToolbarButton btnRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseHand == null) {
        break missingId;
      }

      id = R.id.btnReactions;
      ToolbarButton btnReactions = ViewBindings.findChildViewById(rootView, id);
      if (btnReactions == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ToolbarButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStopShare;
      ToolbarButton btnStopShare = ViewBindings.findChildViewById(rootView, id);
      if (btnStopShare == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ToolbarButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btnZRC;
      ToolbarButton btnZRC = ViewBindings.findChildViewById(rootView, id);
      if (btnZRC == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a ZMToolbarLayout.
      return new ZmConfToolbarBinding((ZMToolbarLayout) rootView, btnAVSettings, btnAudio, btnChats,
          btnLowerHand, btnMore, btnPList, btnQA, btnRaiseHand, btnReactions, btnShare,
          btnStopShare, btnVideo, btnZRC);
    }
    // Only reached after a failed lookup. getResourceName yields the full package, type and entry
    // name, so the message points at the exact missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
